/*
 * Keeps references to the views of the fragment_upload_progress layout, which holds text fields,
 * two plain line views and a circular progress indicator. Each inflate method builds the tree and
 * passes its root to bind. bind finds every child by id in a fixed order and constructs the object
 * only when all of them are present. If a child is missing, it throws a NullPointerException
 * naming the first missing id. getRoot hands back the ConstraintLayout at the top.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenvovel.osv.R;

public final class FragmentUploadProgressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a different root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doneSizeText;

  @NonNull
  public final TextView percentText;

  /**
   * Typed as plain View, like simpleLine, so only View methods are available without a cast.
   */
  @NonNull
  public final View secondSimpleLine;

  @NonNull
  public final View simpleLine;

  /**
   * Typed as a TextView, so click handling for it goes through the ordinary View listener methods.
   */
  @NonNull
  public final TextView stopUploadButton;

  @NonNull
  public final TextView timeToFinishText;

  @NonNull
  public final TextView totalSizeText;

  @NonNull
  public final TextView uploadSpeedText;

  @NonNull
  public final CircularProgressIndicator uploadTotalProgressWheel;

  private FragmentUploadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doneSizeText, @NonNull TextView percentText,
      @NonNull View secondSimpleLine, @NonNull View simpleLine,
      @NonNull TextView stopUploadButton, @NonNull TextView timeToFinishText,
      @NonNull TextView totalSizeText, @NonNull TextView uploadSpeedText,
      @NonNull CircularProgressIndicator uploadTotalProgressWheel) {
    this.rootView = rootView;
    this.doneSizeText = doneSizeText;
    this.percentText = percentText;
    this.secondSimpleLine = secondSimpleLine;
    this.simpleLine = simpleLine;
    this.stopUploadButton = stopUploadButton;
    this.timeToFinishText = timeToFinishText;
    this.totalSizeText = totalSizeText;
    this.uploadSpeedText = uploadSpeedText;
    this.uploadTotalProgressWheel = uploadTotalProgressWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent. When attachToParent is true, the parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.fragment_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block, and id then still holds the failing
    // lookup's id for the message below.
    missingId: {
      id = R.id.done_size_text;
      TextView doneSizeText = ViewBindings.findChildViewById(rootView, id);
      if (doneSizeText == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.second_simple_line;
      View secondSimpleLine = ViewBindings.findChildViewById(rootView, id);
      if (secondSimpleLine == null) {
        break missingId;
      }

      id = R.id.simple_line;
      View simpleLine = ViewBindings.findChildViewById(rootView, id);
      if (simpleLine == null) {
        break missingId;
      }

      id = R.id.stop_upload_button;
      TextView stopUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (stopUploadButton == null) {
        break missingId;
      }

      id = R.id.time_to_finish_text;
      TextView timeToFinishText = ViewBindings.findChildViewById(rootView, id);
      if (timeToFinishText == null) {
        break missingId;
      }

      id = R.id.total_size_text;
      TextView totalSizeText = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeText == null) {
        break missingId;
      }

      id = R.id.upload_speed_text;
      TextView uploadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedText == null) {
        break missingId;
      }

      // The field type comes from the Material components library, so a layout that uses another
      // widget under this id would not match this declared type.
      id = R.id.upload_total_progress_wheel;
      CircularProgressIndicator uploadTotalProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (uploadTotalProgressWheel == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned views.
      return new FragmentUploadProgressBinding((ConstraintLayout) rootView, doneSizeText,
          percentText, secondSimpleLine, simpleLine, stopUploadButton, timeToFinishText,
          totalSizeText, uploadSpeedText, uploadTotalProgressWheel);
    }
    // The resource name makes the exception say which view is missing instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
