/*
 * Binds the sixteen required views of the activity_my_bids layout to public final fields, covering
 * the header, a set of CardView entries, a bottom bar of LinearLayout items and a TextView named
 * walletBalance. inflate builds the view tree from the layout, can attach it to a parent, and
 * always finishes by calling bind on the root. bind resolves the IDs one after another in a single
 * labeled block, and the first ID with no matching view aborts the whole bind with an exception
 * that carries that ID's resource name. A returned instance therefore never holds a null field,
 * and getRoot gives back the RelativeLayout root for display.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityMyBidsBinding implements ViewBinding {
  /**
   * Not public; getRoot returns it, and it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final CardView bidHistory;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout funds;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final CardView jackpotBidHistory;

  @NonNull
  public final CardView jackpotResultHistory;

  @NonNull
  public final LinearLayout layWallet;

  @NonNull
  public final CardView llMoreGame;

  @NonNull
  public final LinearLayout myBids;

  @NonNull
  public final LinearLayout passbook;

  @NonNull
  public final CardView starlineBidHistory;

  @NonNull
  public final CardView starlineResultHistory;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final CardView winningHistory;

  private ActivityMyBidsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBt,
      @NonNull CardView bidHistory, @NonNull LinearLayout bottomBar, @NonNull LinearLayout funds,
      @NonNull LinearLayout headerRow, @NonNull CardView jackpotBidHistory,
      @NonNull CardView jackpotResultHistory, @NonNull LinearLayout layWallet,
      @NonNull CardView llMoreGame, @NonNull LinearLayout myBids, @NonNull LinearLayout passbook,
      @NonNull CardView starlineBidHistory, @NonNull CardView starlineResultHistory,
      @NonNull LinearLayout support, @NonNull TextView walletBalance,
      @NonNull CardView winningHistory) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.bidHistory = bidHistory;
    this.bottomBar = bottomBar;
    this.funds = funds;
    this.headerRow = headerRow;
    this.jackpotBidHistory = jackpotBidHistory;
    this.jackpotResultHistory = jackpotResultHistory;
    this.layWallet = layWallet;
    this.llMoreGame = llMoreGame;
    this.myBids = myBids;
    this.passbook = passbook;
    this.starlineBidHistory = starlineBidHistory;
    this.starlineResultHistory = starlineResultHistory;
    this.support = support;
    this.walletBalance = walletBalance;
    this.winningHistory = winningHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the caller receives a free-standing root
    // without parent-derived layout params and must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false no matter what attachToParent says; parent is used only
    // for layout params, and attaching is done by addView below, which throws NullPointerException
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_bids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBidsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so breaking out keeps the ID of the view that
    // failed; with sixteen lookups, reaching the return means all sixteen were found.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bidHistory;
      CardView bidHistory = ViewBindings.findChildViewById(rootView, id);
      if (bidHistory == null) {
        break missingId;
      }

      // The ID here is R.id.bottom_bar, while the field is bottomBar; the same pattern applies to
      // ll_more_game and my_bids, so a search by field name will not match the ID in the layout.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.funds;
      LinearLayout funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.jackpotBidHistory;
      CardView jackpotBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (jackpotBidHistory == null) {
        break missingId;
      }

      id = R.id.jackpotResultHistory;
      CardView jackpotResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (jackpotResultHistory == null) {
        break missingId;
      }

      id = R.id.layWallet;
      LinearLayout layWallet = ViewBindings.findChildViewById(rootView, id);
      if (layWallet == null) {
        break missingId;
      }

      // This view is looked up as a CardView, unlike the other bottom-bar entries such as funds,
      // passbook and support, which are LinearLayout; a layout element of a type that does not
      // match will not fit this field.
      id = R.id.ll_more_game;
      CardView llMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (llMoreGame == null) {
        break missingId;
      }

      // R.id.my_bids feeds the myBids field; the check order follows the constructor's parameter
      // order, so the first missing view in this sequence is the one reported.
      id = R.id.my_bids;
      LinearLayout myBids = ViewBindings.findChildViewById(rootView, id);
      if (myBids == null) {
        break missingId;
      }

      id = R.id.passbook;
      LinearLayout passbook = ViewBindings.findChildViewById(rootView, id);
      if (passbook == null) {
        break missingId;
      }

      id = R.id.starlineBidHistory;
      CardView starlineBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (starlineBidHistory == null) {
        break missingId;
      }

      id = R.id.starlineResultHistory;
      CardView starlineResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (starlineResultHistory == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      // The only TextView among the sixteen; it is looked up and null-checked the same way as the
      // containers around it.
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.winningHistory;
      CardView winningHistory = ViewBindings.findChildViewById(rootView, id);
      if (winningHistory == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityMyBidsBinding((RelativeLayout) rootView, backBt, bidHistory, bottomBar,
          funds, headerRow, jackpotBidHistory, jackpotResultHistory, layWallet, llMoreGame, myBids,
          passbook, starlineBidHistory, starlineResultHistory, support, walletBalance,
          winningHistory);
    }
    // Example: if R.id.layWallet is absent, the break leaves id at that value, and the message
    // ends with its full name in package:type/entry form instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
