/*
 * Binds the item_local_sequence layout. bind looks for six required children in a fixed order:
 * address, date-time, error, total distance, total images, then separator. Each one is kept in a
 * public final field next to the root. relativeLayout is not searched for; it is the root itself,
 * cast to ConstraintLayout. The first absent child stops the search and gives a
 * NullPointerException that names its ID. Callers reach bind through either inflate overload, or
 * call it directly on a view that is already inflated.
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

public final class ItemLocalSequenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind sets both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textViewItemLocalSequenceAddress;

  @NonNull
  public final TextView textViewItemLocalSequenceDateTime;

  @NonNull
  public final TextView textViewItemLocalSequenceError;

  @NonNull
  public final TextView textViewItemLocalSequenceTotalDistance;

  @NonNull
  public final TextView textViewItemLocalSequenceTotalImages;

  @NonNull
  public final View viewItemLocalSequenceSeparator;

  private ItemLocalSequenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView textViewItemLocalSequenceAddress,
      @NonNull TextView textViewItemLocalSequenceDateTime,
      @NonNull TextView textViewItemLocalSequenceError,
      @NonNull TextView textViewItemLocalSequenceTotalDistance,
      @NonNull TextView textViewItemLocalSequenceTotalImages,
      @NonNull View viewItemLocalSequenceSeparator) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.textViewItemLocalSequenceAddress = textViewItemLocalSequenceAddress;
    this.textViewItemLocalSequenceDateTime = textViewItemLocalSequenceDateTime;
    this.textViewItemLocalSequenceError = textViewItemLocalSequenceError;
    this.textViewItemLocalSequenceTotalDistance = textViewItemLocalSequenceTotalDistance;
    this.textViewItemLocalSequenceTotalImages = textViewItemLocalSequenceTotalImages;
    this.viewItemLocalSequenceSeparator = viewItemLocalSequenceSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_local_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalSequenceBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when children are also missing.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so on break it still holds the ID whose search returned
      // null. For example, if the date-time view is absent, id equals
      // R.id.text_view_item_local_sequence_date_time, the message names it, and the four later
      // views are never searched.
      id = R.id.text_view_item_local_sequence_address;
      TextView textViewItemLocalSequenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemLocalSequenceAddress == null) {
        break missingId;
      }

      id = R.id.text_view_item_local_sequence_date_time;
      TextView textViewItemLocalSequenceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemLocalSequenceDateTime == null) {
        break missingId;
      }

      id = R.id.text_view_item_local_sequence_error;
      TextView textViewItemLocalSequenceError = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemLocalSequenceError == null) {
        break missingId;
      }

      id = R.id.text_view_item_local_sequence_total_distance;
      TextView textViewItemLocalSequenceTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemLocalSequenceTotalDistance == null) {
        break missingId;
      }

      id = R.id.text_view_item_local_sequence_total_images;
      TextView textViewItemLocalSequenceTotalImages = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemLocalSequenceTotalImages == null) {
        break missingId;
      }

      id = R.id.view_item_local_sequence_separator;
      // Declared as a plain View, so a view of any class with this ID is accepted.
      View viewItemLocalSequenceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLocalSequenceSeparator == null) {
        break missingId;
      }

      return new ItemLocalSequenceBinding((ConstraintLayout) rootView, relativeLayout,
          textViewItemLocalSequenceAddress, textViewItemLocalSequenceDateTime,
          textViewItemLocalSequenceError, textViewItemLocalSequenceTotalDistance,
          textViewItemLocalSequenceTotalImages, viewItemLocalSequenceSeparator);
    }
    // The int ID becomes its full resource name for the exception message. Only the first missing
    // view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
