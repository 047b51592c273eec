/*
 * Wraps the inflated camera preview layout, whose root is a RelativeLayout, and holds typed
 * references to the camera holder and the two focus indicators. Both inflate methods create the
 * root view and hand it to bind. bind looks up each required child and either builds the instance
 * or throws an exception naming the first view it could not find.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraHolder;

  @NonNull
  public final ImageView imageViewFragmentCameraPreviewFocusIndicator;

  @NonNull
  public final FrameLayout layoutFragmentCameraPreviewFocusLockedIndicator;

  private FragmentCameraPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraHolder,
      @NonNull ImageView imageViewFragmentCameraPreviewFocusIndicator,
      @NonNull FrameLayout layoutFragmentCameraPreviewFocusLockedIndicator) {
    this.rootView = rootView;
    this.cameraHolder = cameraHolder;
    this.imageViewFragmentCameraPreviewFocusIndicator = imageViewFragmentCameraPreviewFocusIndicator;
    this.layoutFragmentCameraPreviewFocusLockedIndicator = layoutFragmentCameraPreviewFocusLockedIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the root itself is returned, not the
    // parent. It is added to the parent afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, which
    // skips the constructor. The order of the lookups decides which missing view is reported
    // first.
    missingId: {
      id = R.id.camera_holder;
      FrameLayout cameraHolder = ViewBindings.findChildViewById(rootView, R.id.camera_holder);
      if (cameraHolder == null) {
        break missingId;
      }

      id = R.id.image_view_fragment_camera_preview_focus_indicator;
      ImageView imageViewFragmentCameraPreviewFocusIndicator = ViewBindings.findChildViewById(rootView, R.id.image_view_fragment_camera_preview_focus_indicator);
      if (imageViewFragmentCameraPreviewFocusIndicator == null) {
        break missingId;
      }

      id = R.id.layout_fragment_camera_preview_focus_locked_indicator;
      FrameLayout layoutFragmentCameraPreviewFocusLockedIndicator = ViewBindings.findChildViewById(rootView, R.id.layout_fragment_camera_preview_focus_locked_indicator);
      if (layoutFragmentCameraPreviewFocusLockedIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentCameraPreviewBinding((RelativeLayout) rootView, cameraHolder,
          imageViewFragmentCameraPreviewFocusIndicator, layoutFragmentCameraPreviewFocusLockedIndicator);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
