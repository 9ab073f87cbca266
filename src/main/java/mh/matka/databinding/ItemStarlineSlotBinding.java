/*
 * Binds the item_starline_slot layout. inflate builds the view tree and passes its root to bind,
 * and bind can also be called on a view that was inflated elsewhere. bind looks up ten required
 * child views by ID and keeps them, with the CardView root, in final fields. If any view is
 * absent, binding stops with a NullPointerException naming the first missing ID in bind's lookup
 * order, so an instance exists only when every view was found.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ItemStarlineSlotBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout infoIcon;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout lvCloseTime;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketId;

  @NonNull
  public final TextView marketName;

  @NonNull
  public final TextView marketStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final View viewAccent;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private ItemStarlineSlotBinding(@NonNull CardView rootView, @NonNull FrameLayout infoIcon,
      @NonNull LinearLayout llChart, @NonNull LinearLayout lvCloseTime,
      @NonNull ImageView marketIcon, @NonNull TextView marketId, @NonNull TextView marketName,
      @NonNull TextView marketStatus, @NonNull TextView tvTime, @NonNull TextView tvTime2,
      @NonNull View viewAccent) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.llChart = llChart;
    this.lvCloseTime = lvCloseTime;
    this.marketIcon = marketIcon;
    this.marketId = marketId;
    this.marketName = marketName;
    this.marketStatus = marketStatus;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.viewAccent = viewAccent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarlineSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarlineSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because true would make inflate return the
    // parent instead of the new root that bind needs. The parent is still given so the root's
    // layout attributes become LayoutParams for it.
    View root = inflater.inflate(R.layout.item_starline_slot, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarlineSlotBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // ID of the view that was missing.
    missingId: {
      id = R.id.infoIcon;
      FrameLayout infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.lvCloseTime;
      LinearLayout lvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (lvCloseTime == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketId;
      TextView marketId = ViewBindings.findChildViewById(rootView, id);
      if (marketId == null) {
        break missingId;
      }

      id = R.id.marketName;
      TextView marketName = ViewBindings.findChildViewById(rootView, id);
      if (marketName == null) {
        break missingId;
      }

      id = R.id.marketStatus;
      TextView marketStatus = ViewBindings.findChildViewById(rootView, id);
      if (marketStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.viewAccent;
      View viewAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewAccent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemStarlineSlotBinding((CardView) rootView, infoIcon, llChart, lvCloseTime,
          marketIcon, marketId, marketName, marketStatus, tvTime, tvTime2, viewAccent);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so if
    // tvTime2 alone were absent, the message would end with id/tvTime2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
