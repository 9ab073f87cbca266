/*
 * Builds typed references to the views of the activity_funds layout: a back button, several
 * CardView entries, LinearLayout rows and a wallet balance TextView. inflate creates the layout
 * without attaching it, optionally adds it to the parent, and hands the root to bind. bind can
 * also be called directly on an existing tree. bind resolves fifteen required children by id in
 * declaration order and throws on the first one it cannot find, so an instance it returns has no
 * null fields.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityFundsBinding implements ViewBinding {
  /**
   * Unlike the deposit binding, the root has no public field of its own; it is reachable only
   * through getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView backBt;

  public final LinearLayout bottomBar;

  public final CardView cardAddFund;

  public final CardView cardBankDetail;

  public final CardView cardWithdrawFund;

  public final CardView cardWithdrawHistory;

  public final CardView carddepositeHistory;

  public final LinearLayout funds;

  public final LinearLayout headerRow;

  public final LinearLayout layWallet;

  public final CardView llMoreGame;

  public final LinearLayout myBids;

  public final LinearLayout passbook;

  public final LinearLayout support;

  public final TextView walletBalance;

  /**
   * Private, so every instance comes from bind after all fifteen views have been found.
   */
  private ActivityFundsBinding(RelativeLayout rootView, ImageView backBt,
      LinearLayout bottomBar, CardView cardAddFund,
      CardView cardBankDetail, CardView cardWithdrawFund,
      CardView cardWithdrawHistory, CardView carddepositeHistory,
      LinearLayout funds, LinearLayout headerRow,
      LinearLayout layWallet, CardView llMoreGame, LinearLayout myBids,
      LinearLayout passbook, LinearLayout support,
      TextView walletBalance) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.bottomBar = bottomBar;
    this.cardAddFund = cardAddFund;
    this.cardBankDetail = cardBankDetail;
    this.cardWithdrawFund = cardWithdrawFund;
    this.cardWithdrawHistory = cardWithdrawHistory;
    this.carddepositeHistory = carddepositeHistory;
    this.funds = funds;
    this.headerRow = headerRow;
    this.layWallet = layWallet;
    this.llMoreGame = llMoreGame;
    this.myBids = myBids;
    this.passbook = passbook;
    this.support = support;
    this.walletBalance = walletBalance;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached.
   */
  public static ActivityFundsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFundsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFundsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      // Some ids differ from the field names: bottom_bar, ll_more_game and my_bids fill bottomBar,
      // llMoreGame and myBids. Renaming an id in the layout means changing it in this lookup too.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cardAddFund;
      CardView cardAddFund = ViewBindings.findChildViewById(rootView, id);
      if (cardAddFund == null) {
        break missingId;
      }

      id = R.id.cardBankDetail;
      CardView cardBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardBankDetail == null) {
        break missingId;
      }

      id = R.id.cardWithdrawFund;
      CardView cardWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawFund == null) {
        break missingId;
      }

      id = R.id.cardWithdrawHistory;
      CardView cardWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.carddepositeHistory;
      CardView carddepositeHistory = ViewBindings.findChildViewById(rootView, id);
      if (carddepositeHistory == null) {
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

      id = R.id.layWallet;
      LinearLayout layWallet = ViewBindings.findChildViewById(rootView, id);
      if (layWallet == null) {
        break missingId;
      }

      id = R.id.ll_more_game;
      // The generic result is cast to CardView at this assignment, so the view with this id must
      // be a CardView or a ClassCastException is thrown.
      CardView llMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (llMoreGame == null) {
        break missingId;
      }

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

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a RelativeLayout root; any other root type
      // throws ClassCastException even when all fifteen children are present.
      return new ActivityFundsBinding((RelativeLayout) rootView, backBt, bottomBar, cardAddFund,
          cardBankDetail, cardWithdrawFund, cardWithdrawHistory, carddepositeHistory, funds,
          headerRow, layWallet, llMoreGame, myBids, passbook, support, walletBalance);
    }
    // For example, if backBt and bottom_bar are found but cardAddFund is not, id is
    // R.id.cardAddFund, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
