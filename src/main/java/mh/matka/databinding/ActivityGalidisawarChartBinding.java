/*
 * Gives typed access to the galidisawar chart layout. inflate inflates it unattached, adds it to a
 * parent if asked, and passes the root to bind. bind looks up the back button and the list by id
 * and throws with the missing id's name if either is absent. getRoot hands the LinearLayout root
 * to setContentView.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_galidisawar_chart that carry an id. Every field is non-null once built.
 */
public final class ActivityGalidisawarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityGalidisawarChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBt, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalidisawarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalidisawarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root rather than the parent,
    // which is what bind and its LinearLayout cast expect.
    View root = inflater.inflate(R.layout.activity_galidisawar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id and fails on the first one absent.
   */
  @NonNull
  public static ActivityGalidisawarChartBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves this block with id still set to the view that was not
    // found. The error path below turns that id into the exception message.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityGalidisawarChartBinding((LinearLayout) rootView, backBt, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
