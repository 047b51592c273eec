/*
 * Wraps an inflated item_leaderboard_no_internet layout in an object that holds its
 * ConstraintLayout root and its rank_text TextView. Both inflate overloads end in bind. bind
 * either builds the binding or throws, so a layout that lacks rank_text fails as soon as it is
 * bound rather than on first use.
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

public final class ItemLeaderboardNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rankText;

  private ItemLeaderboardNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rankText) {
    this.rootView = rootView;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_leaderboard_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardNoInternetBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    missingId: {
      TextView rankText = ViewBindings.findChildViewById(rootView, R.id.rank_text);
      if (rankText == null) {
        id = R.id.rank_text;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLeaderboardNoInternetBinding((ConstraintLayout) rootView, rankText);
    }
    // Reached only through the break. getResourceName turns the int ID back into its full resource
    // name, ending in id/rank_text, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
