/*
 * Holds typed references to the views of the activity_withdraw_fund layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind, which can also be called directly on a tree inflated elsewhere. bind
 * resolves each child id in a fixed order, stops at the first one that is absent and throws, and
 * otherwise passes every view to the private constructor, which stores them in final fields. The
 * instance keeps no other state, and getRoot returns the same root object that bind received.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityWithdrawFundBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and withdrawRoot refers to
   * the very same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, and bind only builds an instance
   * after every lookup returned a view, so no field is null on a returned binding.
   */
  @NonNull
  public final ImageView backBt;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout cardCallUs;

  @NonNull
  public final LinearLayout cardWhatsapp;

  @NonNull
  public final CardView cardWithdrawMessage;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankHolderName;

  @NonNull
  public final EditText etBankIfsc;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etUpiNumber;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout llRecentWithdrawals;

  @NonNull
  public final LinearLayout rowBank;

  @NonNull
  public final FrameLayout rowBankCircle;

  @NonNull
  public final LinearLayout rowGooglePay;

  @NonNull
  public final FrameLayout rowGooglePayCircle;

  @NonNull
  public final LinearLayout rowPaytm;

  @NonNull
  public final FrameLayout rowPaytmCircle;

  @NonNull
  public final LinearLayout rowPhonePe;

  @NonNull
  public final FrameLayout rowPhonePeCircle;

  @NonNull
  public final LinearLayout sectionBank;

  @NonNull
  public final LinearLayout sectionUpi;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBankLabel;

  @NonNull
  public final TextView tvGooglePayLabel;

  @NonNull
  public final TextView tvHeaderBalanceAmount;

  @NonNull
  public final TextView tvMaxWithdraw;

  @NonNull
  public final TextView tvMinWithdraw;

  @NonNull
  public final TextView tvPaytmLabel;

  @NonNull
  public final TextView tvPhonePeLabel;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout tvrequestWithdraw;

  @NonNull
  public final WebView webView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is always the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout withdrawRoot;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores references and does no checks of its own.
   */
  private ActivityWithdrawFundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBt,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout cardCallUs,
      @NonNull LinearLayout cardWhatsapp, @NonNull CardView cardWithdrawMessage,
      @NonNull EditText etAmount, @NonNull EditText etBankAccount, @NonNull EditText etBankHolderName,
      @NonNull EditText etBankIfsc, @NonNull EditText etBankName, @NonNull EditText etUpiNumber,
      @NonNull LinearLayout headerRow, @NonNull LinearLayout llRecentWithdrawals,
      @NonNull LinearLayout rowBank, @NonNull FrameLayout rowBankCircle,
      @NonNull LinearLayout rowGooglePay, @NonNull FrameLayout rowGooglePayCircle,
      @NonNull LinearLayout rowPaytm, @NonNull FrameLayout rowPaytmCircle,
      @NonNull LinearLayout rowPhonePe, @NonNull FrameLayout rowPhonePeCircle,
      @NonNull LinearLayout sectionBank, @NonNull LinearLayout sectionUpi,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvBankLabel,
      @NonNull TextView tvGooglePayLabel, @NonNull TextView tvHeaderBalanceAmount,
      @NonNull TextView tvMaxWithdraw, @NonNull TextView tvMinWithdraw,
      @NonNull TextView tvPaytmLabel, @NonNull TextView tvPhonePeLabel,
      @NonNull TextView tvUserMobile, @NonNull TextView tvUserName,
      @NonNull LinearLayout tvrequestWithdraw, @NonNull WebView webView,
      @NonNull RelativeLayout withdrawRoot) {
    // Plain assignment by parameter position, so when bind passes arguments, two views of the same
    // type in swapped order would end up in swapped fields without any type error.
    this.rootView = rootView;
    this.backBt = backBt;
    this.bottomBar = bottomBar;
    this.cardCallUs = cardCallUs;
    this.cardWhatsapp = cardWhatsapp;
    this.cardWithdrawMessage = cardWithdrawMessage;
    this.etAmount = etAmount;
    this.etBankAccount = etBankAccount;
    this.etBankHolderName = etBankHolderName;
    this.etBankIfsc = etBankIfsc;
    this.etBankName = etBankName;
    this.etUpiNumber = etUpiNumber;
    this.headerRow = headerRow;
    this.llRecentWithdrawals = llRecentWithdrawals;
    this.rowBank = rowBank;
    this.rowBankCircle = rowBankCircle;
    this.rowGooglePay = rowGooglePay;
    this.rowGooglePayCircle = rowGooglePayCircle;
    this.rowPaytm = rowPaytm;
    this.rowPaytmCircle = rowPaytmCircle;
    this.rowPhonePe = rowPhonePe;
    this.rowPhonePeCircle = rowPhonePeCircle;
    this.sectionBank = sectionBank;
    this.sectionUpi = sectionUpi;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBankLabel = tvBankLabel;
    this.tvGooglePayLabel = tvGooglePayLabel;
    this.tvHeaderBalanceAmount = tvHeaderBalanceAmount;
    this.tvMaxWithdraw = tvMaxWithdraw;
    this.tvMinWithdraw = tvMinWithdraw;
    this.tvPaytmLabel = tvPaytmLabel;
    this.tvPhonePeLabel = tvPhonePeLabel;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
    this.tvrequestWithdraw = tvrequestWithdraw;
    this.webView = webView;
    this.withdrawRoot = withdrawRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; parent is still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_withdraw_fund, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawFundBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // absent.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below and skips the constructor
    // call; only passing all checks reaches the return.
    missingId: {
      id = R.id.backBt;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id; a view with the right id but an incompatible class fails the assignment with a
      // ClassCastException instead of returning null.
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first missing id wins: with backBt present but
      // bottomBar absent, id holds R.id.bottomBar at the break and no later id is checked.
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cardCallUs;
      LinearLayout cardCallUs = ViewBindings.findChildViewById(rootView, id);
      if (cardCallUs == null) {
        break missingId;
      }

      id = R.id.cardWhatsapp;
      LinearLayout cardWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatsapp == null) {
        break missingId;
      }

      id = R.id.cardWithdrawMessage;
      CardView cardWithdrawMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawMessage == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.etBankHolderName;
      EditText etBankHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etBankHolderName == null) {
        break missingId;
      }

      id = R.id.etBankIfsc;
      EditText etBankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etBankIfsc == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etUpiNumber;
      EditText etUpiNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUpiNumber == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.llRecentWithdrawals;
      LinearLayout llRecentWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (llRecentWithdrawals == null) {
        break missingId;
      }

      id = R.id.rowBank;
      LinearLayout rowBank = ViewBindings.findChildViewById(rootView, id);
      if (rowBank == null) {
        break missingId;
      }

      id = R.id.rowBankCircle;
      FrameLayout rowBankCircle = ViewBindings.findChildViewById(rootView, id);
      if (rowBankCircle == null) {
        break missingId;
      }

      id = R.id.rowGooglePay;
      LinearLayout rowGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (rowGooglePay == null) {
        break missingId;
      }

      id = R.id.rowGooglePayCircle;
      FrameLayout rowGooglePayCircle = ViewBindings.findChildViewById(rootView, id);
      if (rowGooglePayCircle == null) {
        break missingId;
      }

      id = R.id.rowPaytm;
      LinearLayout rowPaytm = ViewBindings.findChildViewById(rootView, id);
      if (rowPaytm == null) {
        break missingId;
      }

      id = R.id.rowPaytmCircle;
      FrameLayout rowPaytmCircle = ViewBindings.findChildViewById(rootView, id);
      if (rowPaytmCircle == null) {
        break missingId;
      }

      id = R.id.rowPhonePe;
      LinearLayout rowPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (rowPhonePe == null) {
        break missingId;
      }

      id = R.id.rowPhonePeCircle;
      FrameLayout rowPhonePeCircle = ViewBindings.findChildViewById(rootView, id);
      if (rowPhonePeCircle == null) {
        break missingId;
      }

      id = R.id.sectionBank;
      LinearLayout sectionBank = ViewBindings.findChildViewById(rootView, id);
      if (sectionBank == null) {
        break missingId;
      }

      id = R.id.sectionUpi;
      LinearLayout sectionUpi = ViewBindings.findChildViewById(rootView, id);
      if (sectionUpi == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvBankLabel;
      TextView tvBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = R.id.tvGooglePayLabel;
      TextView tvGooglePayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePayLabel == null) {
        break missingId;
      }

      id = R.id.tvHeaderBalanceAmount;
      TextView tvHeaderBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxWithdraw;
      TextView tvMaxWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWithdraw == null) {
        break missingId;
      }

      id = R.id.tvMinWithdraw;
      TextView tvMinWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWithdraw == null) {
        break missingId;
      }

      id = R.id.tvPaytmLabel;
      TextView tvPaytmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytmLabel == null) {
        break missingId;
      }

      id = R.id.tvPhonePeLabel;
      TextView tvPhonePeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePeLabel == null) {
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

      id = R.id.tvrequestWithdraw;
      LinearLayout tvrequestWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvrequestWithdraw == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is not searched for by id; it is reused as withdrawRoot, and this cast throws
      // ClassCastException if the tree is not rooted at a RelativeLayout.
      RelativeLayout withdrawRoot = (RelativeLayout) rootView;

      // rootView is passed twice, once as the binding's root and once as withdrawRoot.
      return new ActivityWithdrawFundBinding((RelativeLayout) rootView, backBt, bottomBar,
          cardCallUs, cardWhatsapp, cardWithdrawMessage, etAmount, etBankAccount, etBankHolderName,
          etBankIfsc, etBankName, etUpiNumber, headerRow, llRecentWithdrawals, rowBank,
          rowBankCircle, rowGooglePay, rowGooglePayCircle, rowPaytm, rowPaytmCircle, rowPhonePe,
          rowPhonePeCircle, sectionBank, sectionUpi, tvAvailableBalance, tvBankLabel,
          tvGooglePayLabel, tvHeaderBalanceAmount, tvMaxWithdraw, tvMinWithdraw, tvPaytmLabel,
          tvPhonePeLabel, tvUserMobile, tvUserName, tvrequestWithdraw, webView, withdrawRoot);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name in the package:id/entry form, for example one ending in id/bottomBar, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
