/*
 * Binds the item_obd_pair_guide layout, whose LinearLayout root holds two required TextViews: a
 * current-index label and an instruction label. Each inflate overload inflates the layout and
 * hands the root to bind. bind searches for the two children in order and stops at the first one
 * absent, turning its ID into a NullPointerException message. On success, the root and both labels
 * become public fields fixed for the binding's life.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class ItemObdPairGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemObdPairGuideCurrentIndex;

  @NonNull
  public final TextView textViewItemObdPairGuideInstruction;

  private ItemObdPairGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItemObdPairGuideCurrentIndex,
      @NonNull TextView textViewItemObdPairGuideInstruction) {
    this.rootView = rootView;
    this.textViewItemObdPairGuideCurrentIndex = textViewItemObdPairGuideCurrentIndex;
    this.textViewItemObdPairGuideInstruction = textViewItemObdPairGuideInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObdPairGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdPairGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only. The root is attached, if requested, by the addView call
    // below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_obd_pair_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdPairGuideBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both labels are absent, only the
      // current-index ID appears in the message, because the break comes before the instruction
      // lookup.
      id = R.id.text_view_item_obd_pair_guide_current_index;
      TextView textViewItemObdPairGuideCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemObdPairGuideCurrentIndex == null) {
        break missingId;
      }

      id = R.id.text_view_item_obd_pair_guide_instruction;
      TextView textViewItemObdPairGuideInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemObdPairGuideInstruction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemObdPairGuideBinding((LinearLayout) rootView,
          textViewItemObdPairGuideCurrentIndex, textViewItemObdPairGuideInstruction);
    }
    // id still holds the ID of the lookup that failed, and getResourceName expands it to the full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
