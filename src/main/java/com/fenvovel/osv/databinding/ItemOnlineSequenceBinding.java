/*
 * Binds the item_online_sequence layout: a ConstraintLayout root with seven required children.
 * These are address, date-time, ID and status labels, a sequence image, a total-images label and a
 * total-length label. bind checks them in declaration order and keeps each one in a public final
 * field. A missing child ends the search at once and raises a NullPointerException that names its
 * ID. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then call bind.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class ItemOnlineSequenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sequenceAddressLabel;

  @NonNull
  public final TextView sequenceDatetimeLabel;

  @NonNull
  public final TextView sequenceIdLabel;

  @NonNull
  public final ImageView sequenceImage;

  @NonNull
  public final TextView sequenceStatusText;

  @NonNull
  public final TextView totalImagesTextView;

  @NonNull
  public final TextView totalLengthLabel;

  private ItemOnlineSequenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sequenceAddressLabel, @NonNull TextView sequenceDatetimeLabel,
      @NonNull TextView sequenceIdLabel, @NonNull ImageView sequenceImage,
      @NonNull TextView sequenceStatusText, @NonNull TextView totalImagesTextView,
      @NonNull TextView totalLengthLabel) {
    this.rootView = rootView;
    this.sequenceAddressLabel = sequenceAddressLabel;
    this.sequenceDatetimeLabel = sequenceDatetimeLabel;
    this.sequenceIdLabel = sequenceIdLabel;
    this.sequenceImage = sequenceImage;
    this.sequenceStatusText = sequenceStatusText;
    this.totalImagesTextView = totalImagesTextView;
    this.totalLengthLabel = totalLengthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root, so its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. When attachToParent is true, the addView call
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineSequenceBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    missingId: {
      // id is reassigned before each search, so on break it holds the failing ID. For example, if
      // sequence_image is absent, the three labels before it are found, id equals
      // R.id.sequence_image, and the last three views are never searched.
      id = R.id.sequence_address_label;
      TextView sequenceAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (sequenceAddressLabel == null) {
        break missingId;
      }

      id = R.id.sequence_datetime_label;
      TextView sequenceDatetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sequenceDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.sequence_id_label;
      TextView sequenceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sequenceIdLabel == null) {
        break missingId;
      }

      id = R.id.sequence_image;
      // findChildViewById is generic, so if the view with this ID is not an ImageView, the
      // assignment throws ClassCastException rather than returning null.
      ImageView sequenceImage = ViewBindings.findChildViewById(rootView, id);
      if (sequenceImage == null) {
        break missingId;
      }

      id = R.id.sequence_status_text;
      TextView sequenceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (sequenceStatusText == null) {
        break missingId;
      }

      // The ID keeps its mixed case, total_images_textView. The R field must match the layout's ID
      // exactly.
      id = R.id.total_images_textView;
      TextView totalImagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalImagesTextView == null) {
        break missingId;
      }

      id = R.id.total_length_label;
      TextView totalLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLengthLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOnlineSequenceBinding((ConstraintLayout) rootView, sequenceAddressLabel,
          sequenceDatetimeLabel, sequenceIdLabel, sequenceImage, sequenceStatusText,
          totalImagesTextView, totalLengthLabel);
    }
    // Turns the failing int ID into its full resource name for the message. Only one missing view
    // is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
