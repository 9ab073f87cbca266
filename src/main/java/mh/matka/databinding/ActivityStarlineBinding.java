/*
 * Holds typed references to the nine required views of the activity_starline layout, with a
 * RelativeLayout at the root. Both inflate overloads end in bind, which also accepts a tree that
 * was inflated elsewhere. bind walks a fixed list of IDs and either builds an instance with every
 * field set or throws, naming the first ID it could not find. The fields are final, so each
 * instance stays bound to one view tree for its whole lifetime.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityStarlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final CardView cardBidHistory;

  /**
   * Unlike cardBidHistory and cardWinHistory, this field is a TextView, and bind looks it up with
   * that type.
   */
  @NonNull
  public final TextView cardStarlineRates;

  @NonNull
  public final CardView cardWinHistory;

  @NonNull
  public final LinearLayout containerRates;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final SwitchCompat notifSwitch;

  @NonNull
  public final RecyclerView rvGame;

  private ActivityStarlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBt,
      @NonNull CardView cardBidHistory, @NonNull TextView cardStarlineRates,
      @NonNull CardView cardWinHistory, @NonNull LinearLayout containerRates,
      @NonNull LinearLayout headerRow, @NonNull LinearLayout notFound,
      @NonNull SwitchCompat notifSwitch, @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.cardBidHistory = cardBidHistory;
    this.cardStarlineRates = cardStarlineRates;
    this.cardWinHistory = cardWinHistory;
    this.containerRates = containerRates;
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
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root is returned detached, and the caller must
    // place it into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach; when attachToParent is true, the root is added by
    // addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_starline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break out of this block still holds the ID of
    // the view that was not found.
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

      // Searched as a TextView, in third position; if both this view and rvGame are missing, only
      // this one is reported, because the block exits at the first failure.
      id = R.id.cardStarlineRates;
      TextView cardStarlineRates = ViewBindings.findChildViewById(rootView, id);
      if (cardStarlineRates == null) {
        break missingId;
      }

      id = R.id.cardWinHistory;
      CardView cardWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardWinHistory == null) {
        break missingId;
      }

      id = R.id.containerRates;
      LinearLayout containerRates = ViewBindings.findChildViewById(rootView, id);
      if (containerRates == null) {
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

      // Runs only after all nine lookups have succeeded; the cast throws ClassCastException when
      // the layout's root is not a RelativeLayout.
      return new ActivityStarlineBinding((RelativeLayout) rootView, backBt, cardBidHistory,
          cardStarlineRates, cardWinHistory, containerRates, headerRow, notFound, notifSwitch,
          rvGame);
    }
    // Example: if R.id.containerRates is missing, the message ends with that ID's full resource
    // name in package:type/entry form, so the failure points to the exact view and not to an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
