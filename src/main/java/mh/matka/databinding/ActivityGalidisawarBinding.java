/*
 * Keeps typed references to the eight required views of the activity_galidisawar layout, so
 * callers reach them through fields instead of doing their own lookups. An instance comes from
 * inflate, which inflates the layout and passes its root to bind, or from bind called directly on
 * a tree that is already inflated. bind looks up each view by ID in a fixed order and stops at the
 * first one that is absent, so any instance that gets built has every field set. getRoot returns
 * the RelativeLayout that the whole tree hangs from.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityGalidisawarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final CardView cardBidHistory;

  @NonNull
  public final CardView cardWinHistory;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final SwitchCompat notifSwitch;

  @NonNull
  public final RecyclerView rvGame;

  private ActivityGalidisawarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBt,
      @NonNull CardView cardBidHistory, @NonNull CardView cardWinHistory,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout headerRow,
      @NonNull LinearLayout notFound, @NonNull SwitchCompat notifSwitch,
      @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.cardBidHistory = cardBidHistory;
    this.cardWinHistory = cardWinHistory;
    this.containerLayout = containerLayout;
    this.headerRow = headerRow;
    this.notFound = notFound;
    this.notifSwitch = notifSwitch;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalidisawarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without layout
    // params from any container; the caller must place getRoot() into a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalidisawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent only
    // supplies layout params here, and attaching happens below through addView. If attachToParent
    // is true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_galidisawar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalidisawarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the view
    // that was not found; reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cardBidHistory;
      CardView cardBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardBidHistory == null) {
        break missingId;
      }

      id = R.id.cardWinHistory;
      CardView cardWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardWinHistory == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.notifSwitch;
      SwitchCompat notifSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifSwitch == null) {
        break missingId;
      }

      id = R.id.rvGame;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityGalidisawarBinding((RelativeLayout) rootView, backBt, cardBidHistory,
          cardWinHistory, containerLayout, headerRow, notFound, notifSwitch, rvGame);
    }
    // Example: if notifSwitch is absent, id still holds R.id.notifSwitch and the message ends with
    // its full resource name in package:type/entry form, which names the exact view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
