/*
 * Binds the nav_view layout, whose root is a NavigationView holding drawer rows and user text
 * views. inflate creates the tree and hands its root to bind, and bind also accepts a view
 * inflated elsewhere. bind looks up seventeen child views by ID in a fixed order and takes the
 * root itself as navView. At the first missing view it throws a NullPointerException naming that
 * ID. Only when every lookup succeeds does it build an instance whose public final fields all
 * point into that one view tree.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import mh.matka.R;

public final class NavViewBinding implements ViewBinding {
  /**
   * Same object as navView; this private copy backs getRoot, which narrows the return type to
   * NavigationView.
   */
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final LinearLayout layHome;

  @NonNull
  public final LinearLayout navBankDetails;

  @NonNull
  public final LinearLayout navChangePassword;

  @NonNull
  public final LinearLayout navCharts;

  @NonNull
  public final LinearLayout navChooseLanguage;

  @NonNull
  public final LinearLayout navFunds;

  @NonNull
  public final LinearLayout navGameRates;

  @NonNull
  public final LinearLayout navHowToPlay;

  @NonNull
  public final LinearLayout navLogOut;

  @NonNull
  public final LinearLayout navPassbook;

  @NonNull
  public final LinearLayout navSettings;

  @NonNull
  public final LinearLayout navTimeTable;

  /**
   * Not looked up by ID: bind fills it with the root itself, so navView and getRoot() are one
   * NavigationView.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout navmyBids;

  @NonNull
  public final LinearLayout navshareApp;

  @NonNull
  public final TextView txVersion;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userName;

  /**
   * Instances come only from bind, after every lookup has succeeded, so no field is null. The call
   * in bind passes arguments by position in this order, so adding or reordering a view means
   * changing both together.
   */
  private NavViewBinding(@NonNull NavigationView rootView, @NonNull LinearLayout layHome,
      @NonNull LinearLayout navBankDetails, @NonNull LinearLayout navChangePassword,
      @NonNull LinearLayout navCharts, @NonNull LinearLayout navChooseLanguage,
      @NonNull LinearLayout navFunds, @NonNull LinearLayout navGameRates,
      @NonNull LinearLayout navHowToPlay, @NonNull LinearLayout navLogOut,
      @NonNull LinearLayout navPassbook, @NonNull LinearLayout navSettings,
      @NonNull LinearLayout navTimeTable, @NonNull NavigationView navView,
      @NonNull LinearLayout navmyBids, @NonNull LinearLayout navshareApp,
      @NonNull TextView txVersion, @NonNull TextView userMobile, @NonNull TextView userName) {
    this.rootView = rootView;
    this.layHome = layHome;
    this.navBankDetails = navBankDetails;
    this.navChangePassword = navChangePassword;
    this.navCharts = navCharts;
    this.navChooseLanguage = navChooseLanguage;
    this.navFunds = navFunds;
    this.navGameRates = navGameRates;
    this.navHowToPlay = navHowToPlay;
    this.navLogOut = navLogOut;
    this.navPassbook = navPassbook;
    this.navSettings = navSettings;
    this.navTimeTable = navTimeTable;
    this.navView = navView;
    this.navmyBids = navmyBids;
    this.navshareApp = navshareApp;
    this.txVersion = txVersion;
    this.userMobile = userMobile;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: no parent supplies LayoutParams and nothing is attached, so the
    // caller adds getRoot() wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since attachToRoot true would make inflate return the
    // parent rather than the new root that bind must receive. The parent is still given so the
    // root's layout attributes produce matching LayoutParams.
    View root = inflater.inflate(R.layout.nav_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each step stores the ID in id before its lookup, so a break leaves id on
    // the first missing view for the code after the block. Views are checked in the order written,
    // so if navFunds and userName were both absent, only navFunds would be reported.
    missingId: {
      id = R.id.layHome;
      LinearLayout layHome = ViewBindings.findChildViewById(rootView, id);
      if (layHome == null) {
        break missingId;
      }

      id = R.id.navBankDetails;
      LinearLayout navBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (navBankDetails == null) {
        break missingId;
      }

      id = R.id.navChangePassword;
      LinearLayout navChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (navChangePassword == null) {
        break missingId;
      }

      id = R.id.navCharts;
      LinearLayout navCharts = ViewBindings.findChildViewById(rootView, id);
      if (navCharts == null) {
        break missingId;
      }

      id = R.id.navChooseLanguage;
      LinearLayout navChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (navChooseLanguage == null) {
        break missingId;
      }

      id = R.id.navFunds;
      LinearLayout navFunds = ViewBindings.findChildViewById(rootView, id);
      if (navFunds == null) {
        break missingId;
      }

      id = R.id.navGameRates;
      LinearLayout navGameRates = ViewBindings.findChildViewById(rootView, id);
      if (navGameRates == null) {
        break missingId;
      }

      id = R.id.navHowToPlay;
      LinearLayout navHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (navHowToPlay == null) {
        break missingId;
      }

      id = R.id.navLogOut;
      LinearLayout navLogOut = ViewBindings.findChildViewById(rootView, id);
      if (navLogOut == null) {
        break missingId;
      }

      id = R.id.navPassbook;
      LinearLayout navPassbook = ViewBindings.findChildViewById(rootView, id);
      if (navPassbook == null) {
        break missingId;
      }

      id = R.id.navSettings;
      LinearLayout navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.navTimeTable;
      LinearLayout navTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (navTimeTable == null) {
        break missingId;
      }

      // findChildViewById searches the children of the given view, so the root cannot be found
      // that way and is cast instead. A root that is not a NavigationView throws
      // ClassCastException here, before the remaining lookups run.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.navmyBids;
      LinearLayout navmyBids = ViewBindings.findChildViewById(rootView, id);
      if (navmyBids == null) {
        break missingId;
      }

      id = R.id.navshareApp;
      LinearLayout navshareApp = ViewBindings.findChildViewById(rootView, id);
      if (navshareApp == null) {
        break missingId;
      }

      id = R.id.txVersion;
      TextView txVersion = ViewBindings.findChildViewById(rootView, id);
      if (txVersion == null) {
        break missingId;
      }

      id = R.id.userMobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new NavViewBinding((NavigationView) rootView, layHome, navBankDetails,
          navChangePassword, navCharts, navChooseLanguage, navFunds, navGameRates, navHowToPlay,
          navLogOut, navPassbook, navSettings, navTimeTable, navView, navmyBids, navshareApp,
          txVersion, userMobile, userName);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing txVersion yields a message ending in id/txVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
