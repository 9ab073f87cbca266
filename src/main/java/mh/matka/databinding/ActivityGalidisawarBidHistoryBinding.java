/*
 * Gives typed access to the views of the galidisawar bid history layout. inflate inflates the
 * layout and passes the root to bind. bind finds seven child views by id and keeps them in final
 * fields, and getRoot returns the LinearLayout root for setContentView. A screen calls inflate
 * once, or bind on a view it already has, and then uses the fields directly without further
 * lookups.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_galidisawar_bid_history that carry an id. Every field is non-null once built.
 */
public final class ActivityGalidisawarBidHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final TextView btFilter;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final ImageView ivCalander;

  @NonNull
  public final ImageView ivCalander1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView toDate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGalidisawarBidHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBt, @NonNull TextView btFilter, @NonNull TextView fromDate, @NonNull ImageView ivCalander, @NonNull ImageView ivCalander1, @NonNull RecyclerView recyclerview, @NonNull TextView toDate) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btFilter = btFilter;
    this.fromDate = fromDate;
    this.ivCalander = ivCalander;
    this.ivCalander1 = ivCalander1;
    this.recyclerview = recyclerview;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalidisawarBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which is the form used for an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalidisawarBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards. Inflating with attach set
    // to true would return the parent rather than the layout's own root, which bind and its
    // LinearLayout cast need.
    View root = inflater.inflate(R.layout.activity_galidisawar_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id and fails on the first one absent.
   */
  @NonNull
  public static ActivityGalidisawarBidHistoryBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that could not be found.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below and skips the
    // constructor. Control reaches the error path only through a break, because the block ends in
    // a return.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.btFilter;
      TextView btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.ivCalander;
      ImageView ivCalander = ViewBindings.findChildViewById(rootView, id);
      if (ivCalander == null) {
        break missingId;
      }

      id = R.id.ivCalander1;
      ImageView ivCalander1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCalander1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a LinearLayout; any other root type
      // raises ClassCastException here.
      return new ActivityGalidisawarBidHistoryBinding((LinearLayout) rootView, backBt, btFilter, fromDate, ivCalander, ivCalander1, recyclerview, toDate);
    }
    // getResourceName gives the full package:type/name form, for example "mh.matka:id/toDate", so
    // the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
