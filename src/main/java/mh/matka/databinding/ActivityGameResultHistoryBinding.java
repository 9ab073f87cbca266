/*
 * Gives typed access to the seven required views of the activity_game_result_history layout under
 * a RelativeLayout root. inflate turns the layout into a detached view tree and, when asked, adds
 * it to a parent before handing it to bind. bind finds every view by ID and either returns a fully
 * populated instance or throws, naming the first ID it could not find. The fields are final and
 * never reassigned, so they stay tied to the tree that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityGameResultHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final LinearLayout dateRow;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  private ActivityGameResultHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBt, @NonNull LinearLayout dateRow, @NonNull LinearLayout headerRow,
      @NonNull LinearLayout notFound, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.dateRow = dateRow;
    this.headerRow = headerRow;
    this.notFound = notFound;
    this.recyclerview = recyclerview;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attach; the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, which always gets false; the root is added by
    // hand below, and a null parent combined with true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_game_result_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameResultHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, when a break leaves this block, it still holds the
    // ID of the missing view for the error message.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.dateRow;
      LinearLayout dateRow = ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only runs once all seven views are non-null; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new ActivityGameResultHistoryBinding((RelativeLayout) rootView, backBt, dateRow,
          headerRow, notFound, recyclerview, tvSelectedDate, tvTitle);
    }
    // Lookups run in the written order, so when both dateRow and tvTitle are missing, only dateRow
    // is reported, because the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
