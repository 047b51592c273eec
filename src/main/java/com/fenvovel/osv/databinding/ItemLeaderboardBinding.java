/*
 * Binds the item_leaderboard layout: a ConstraintLayout root with three required TextViews for a
 * name, points and rank. Each inflate method builds the tree and passes its root to bind. bind
 * finds the three children by id in a fixed order and returns an object only when all of them
 * exist. If one is missing, it throws a NullPointerException naming the first missing id. getRoot
 * hands back the ConstraintLayout for the caller to place in a container.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

/**
 * Objects are made only through bind, so all three TextView fields are non-null for any instance a
 * caller receives.
 */
public final class ItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textItemLeaderboardName;

  @NonNull
  public final TextView textItemLeaderboardPoints;

  @NonNull
  public final TextView textItemLeaderboardRank;

  private ItemLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textItemLeaderboardName, @NonNull TextView textItemLeaderboardPoints,
      @NonNull TextView textItemLeaderboardRank) {
    this.rootView = rootView;
    this.textItemLeaderboardName = textItemLeaderboardName;
    this.textItemLeaderboardPoints = textItemLeaderboardPoints;
    this.textItemLeaderboardRank = textItemLeaderboardRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, and the root is attached only by the
    // addView call below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.text_item_leaderboard_name;
      TextView textItemLeaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (textItemLeaderboardName == null) {
        break missingId;
      }

      id = R.id.text_item_leaderboard_points;
      TextView textItemLeaderboardPoints = ViewBindings.findChildViewById(rootView, id);
      if (textItemLeaderboardPoints == null) {
        break missingId;
      }

      // Looked up last, so this id is reported only when name and points were both found and rank
      // is missing.
      id = R.id.text_item_leaderboard_rank;
      TextView textItemLeaderboardRank = ViewBindings.findChildViewById(rootView, id);
      if (textItemLeaderboardRank == null) {
        break missingId;
      }

      // Runs only with all three views present; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ItemLeaderboardBinding((ConstraintLayout) rootView, textItemLeaderboardName,
          textItemLeaderboardPoints, textItemLeaderboardRank);
    }
    // The resource name turns the failing numeric id into a readable entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
