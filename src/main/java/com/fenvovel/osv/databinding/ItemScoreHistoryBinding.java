/*
 * Binds the item_score_history layout: a FrameLayout root holding three required TextViews, the
 * breakdown columns 1 to 3. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and call bind. bind searches for the columns in order 1, 2, 3, stopping at
 * the first absent one. It then throws a NullPointerException with that column's resource name, or
 * returns a binding whose fields stay fixed.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class ItemScoreHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textTrackBreakdownColumn1;

  @NonNull
  public final TextView textTrackBreakdownColumn2;

  @NonNull
  public final TextView textTrackBreakdownColumn3;

  private ItemScoreHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textTrackBreakdownColumn1, @NonNull TextView textTrackBreakdownColumn2,
      @NonNull TextView textTrackBreakdownColumn3) {
    this.rootView = rootView;
    this.textTrackBreakdownColumn1 = textTrackBreakdownColumn1;
    this.textTrackBreakdownColumn2 = textTrackBreakdownColumn2;
    this.textTrackBreakdownColumn3 = textTrackBreakdownColumn3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from inflation and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching happens through addView below,
    // which throws when parent is null.
    View root = inflater.inflate(R.layout.item_score_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreHistoryBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    missingId: {
      // id is set before each search, so at the break it names the failing column. For example, if
      // column 2 is absent, column 1 is found, id equals R.id.text_track_breakdown_column2, and
      // column 3 is never searched.
      id = R.id.text_track_breakdown_column1;
      TextView textTrackBreakdownColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (textTrackBreakdownColumn1 == null) {
        break missingId;
      }

      id = R.id.text_track_breakdown_column2;
      TextView textTrackBreakdownColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (textTrackBreakdownColumn2 == null) {
        break missingId;
      }

      id = R.id.text_track_breakdown_column3;
      TextView textTrackBreakdownColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (textTrackBreakdownColumn3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemScoreHistoryBinding((FrameLayout) rootView, textTrackBreakdownColumn1,
          textTrackBreakdownColumn2, textTrackBreakdownColumn3);
    }
    // getResourceName expands the failing ID into its full resource name, ending in id/ and the
    // column's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
