/*
 * Builds typed references to the views of the activity_deposite_fund layout, so screens can use
 * them without looking each one up by id. Callers get an instance from inflate, which creates the
 * layout and hands its root to bind, or by calling bind on a view tree they already have. bind
 * finds each required child by id in a fixed order, then either passes every view to the private
 * constructor or throws naming the first view it could not find. The resulting object holds only
 * final references and exposes the tree's top view through getRoot.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityDepositeFundBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind passes this same object as depositFundRoot as well, so both
   * names refer to one view.
   */
  private final RelativeLayout rootView;

  public final ImageView backBt;

  public final CardView cardDepositMessage;

  public final LinearLayout cardSecureInfo;

  public final RelativeLayout depositFundRoot;

  public final EditText etAmount;

  public final LinearLayout headerRow;

  public final LinearLayout llRecentDeposits;

  public final TextView rs1000;

  public final TextView rs10000;

  public final TextView rs500;

  public final TextView rs5000;

  public final LinearLayout submitBtn;

  public final TextView tvAvailableBalance;

  public final LinearLayout tvHeaderBalance;

  public final TextView tvHeaderBalanceAmount;

  public final TextView tvUserMobile;

  public final TextView tvUserName;

  public final WebView webView;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup succeeded;
   * no argument is null here.
   */
  private ActivityDepositeFundBinding(RelativeLayout rootView, ImageView backBt,
      CardView cardDepositMessage, LinearLayout cardSecureInfo,
      RelativeLayout depositFundRoot, EditText etAmount,
      LinearLayout headerRow, LinearLayout llRecentDeposits,
      TextView rs1000, TextView rs10000, TextView rs500,
      TextView rs5000, LinearLayout submitBtn,
      TextView tvAvailableBalance, LinearLayout tvHeaderBalance,
      TextView tvHeaderBalanceAmount, TextView tvUserMobile,
      TextView tvUserName, WebView webView) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.cardDepositMessage = cardDepositMessage;
    this.cardSecureInfo = cardSecureInfo;
    this.depositFundRoot = depositFundRoot;
    this.etAmount = etAmount;
    this.headerRow = headerRow;
    this.llRecentDeposits = llRecentDeposits;
    this.rs1000 = rs1000;
    this.rs10000 = rs10000;
    this.rs500 = rs500;
    this.rs5000 = rs5000;
    this.submitBtn = submitBtn;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvHeaderBalance = tvHeaderBalance;
    this.tvHeaderBalanceAmount = tvHeaderBalanceAmount;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent until a caller
   * adds it somewhere.
   */
  public static ActivityDepositeFundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDepositeFundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater itself never attaches; with true it would return the
    // parent instead of the new layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_deposite_fund, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDepositeFundBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBt;
      // findChildViewById returns null when no view with this id lies under rootView; the first
      // null jumps past the return with id still holding that view's id.
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cardDepositMessage;
      CardView cardDepositMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardDepositMessage == null) {
        break missingId;
      }

      id = R.id.cardSecureInfo;
      LinearLayout cardSecureInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardSecureInfo == null) {
        break missingId;
      }

      // Not a child lookup: the root itself is cast, so id is not updated and this step never
      // takes the break. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout depositFundRoot = (RelativeLayout) rootView;

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.llRecentDeposits;
      LinearLayout llRecentDeposits = ViewBindings.findChildViewById(rootView, id);
      if (llRecentDeposits == null) {
        break missingId;
      }

      id = R.id.rs1000;
      TextView rs1000 = ViewBindings.findChildViewById(rootView, id);
      if (rs1000 == null) {
        break missingId;
      }

      id = R.id.rs10000;
      TextView rs10000 = ViewBindings.findChildViewById(rootView, id);
      if (rs10000 == null) {
        break missingId;
      }

      id = R.id.rs500;
      TextView rs500 = ViewBindings.findChildViewById(rootView, id);
      if (rs500 == null) {
        break missingId;
      }

      id = R.id.rs5000;
      TextView rs5000 = ViewBindings.findChildViewById(rootView, id);
      if (rs5000 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvHeaderBalance;
      LinearLayout tvHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBalance == null) {
        break missingId;
      }

      id = R.id.tvHeaderBalanceAmount;
      TextView tvHeaderBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvUserMobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups found a view.
      return new ActivityDepositeFundBinding((RelativeLayout) rootView, backBt, cardDepositMessage,
          cardSecureInfo, depositFundRoot, etAmount, headerRow, llRecentDeposits, rs1000, rs10000,
          rs500, rs5000, submitBtn, tvAvailableBalance, tvHeaderBalance, tvHeaderBalanceAmount,
          tvUserMobile, tvUserName, webView);
    }
    // id holds the first missing id in lookup order; for example, if backBt and cardDepositMessage
    // exist but cardSecureInfo does not, R.id.cardSecureInfo is turned into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
