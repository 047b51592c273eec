/*
 * Binds the item_sequence_gamification_card layout: a CardView root holding a points background
 * ImageView and a points TextView. inflate always passes the inflated root to bind. bind looks up
 * the two children in order and stops at the first one absent, throwing a NullPointerException
 * that names its ID. Otherwise it returns a binding with both views in public final fields.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class ItemSequenceGamificationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView pointsBackground;

  @NonNull
  public final TextView pointsText;

  private ItemSequenceGamificationCardBinding(@NonNull CardView rootView,
      @NonNull ImageView pointsBackground, @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.pointsBackground = pointsBackground;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSequenceGamificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSequenceGamificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sequence_gamification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSequenceGamificationCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    missingId: {
      // The lookup order decides what is reported. If both views are missing, id stays
      // R.id.points_background, because the break skips the points_text search.
      id = R.id.points_background;
      ImageView pointsBackground = ViewBindings.findChildViewById(rootView, id);
      if (pointsBackground == null) {
        break missingId;
      }

      id = R.id.points_text;
      // If the view with this ID is not a TextView, the generic lookup's assignment throws
      // ClassCastException.
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemSequenceGamificationCardBinding((CardView) rootView, pointsBackground,
          pointsText);
    }
    // Reached only through a break. The failing ID becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
