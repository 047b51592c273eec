/*
 * Wraps the activity_recording layout in an object whose final fields point at its required views,
 * each resolved once. inflate builds the layout against an optional parent and hands the root to
 * bind; bind can also be used alone on an existing tree. Lookups run in a fixed order, and the
 * first missing id ends the search with a NullPointerException naming that resource, so callers
 * never receive a partly filled binding. The root must be a ConstraintLayout, and it is stored
 * twice: as the private rootView returned by getRoot and as the public
 * layoutActivityRecordingRoot.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvovel.osv.R;

public final class ActivityRecordingBinding implements ViewBinding {
  /**
   * Same object as layoutActivityRecordingRoot; it is kept private so that getRoot is the typed
   * way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutActivityRecordingLoader;

  @NonNull
  public final FrameLayout frameLayoutActivityRecordingPreviewClickArea;

  /**
   * Guidelines only position other views, yet bind still requires both, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final FrameLayout layoutActivityRecordingCameraContainer;

  @NonNull
  public final FrameLayout layoutActivityRecordingContainer;

  @NonNull
  public final FrameLayout layoutActivityRecordingExtra;

  @NonNull
  public final FrameLayout layoutActivityRecordingMapContainer;

  /**
   * Not a separate child: bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutActivityRecordingRoot;

  @NonNull
  public final AppBarLayout layoutActivityRecordingToolbar;

  @NonNull
  public final Toolbar toolbarPartial;

  private ActivityRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutActivityRecordingLoader,
      @NonNull FrameLayout frameLayoutActivityRecordingPreviewClickArea,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull FrameLayout layoutActivityRecordingCameraContainer,
      @NonNull FrameLayout layoutActivityRecordingContainer,
      @NonNull FrameLayout layoutActivityRecordingExtra,
      @NonNull FrameLayout layoutActivityRecordingMapContainer,
      @NonNull ConstraintLayout layoutActivityRecordingRoot,
      @NonNull AppBarLayout layoutActivityRecordingToolbar, @NonNull Toolbar toolbarPartial) {
    this.rootView = rootView;
    this.frameLayoutActivityRecordingLoader = frameLayoutActivityRecordingLoader;
    this.frameLayoutActivityRecordingPreviewClickArea = frameLayoutActivityRecordingPreviewClickArea;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.layoutActivityRecordingCameraContainer = layoutActivityRecordingCameraContainer;
    this.layoutActivityRecordingContainer = layoutActivityRecordingContainer;
    this.layoutActivityRecordingExtra = layoutActivityRecordingExtra;
    this.layoutActivityRecordingMapContainer = layoutActivityRecordingMapContainer;
    this.layoutActivityRecordingRoot = layoutActivityRecordingRoot;
    this.layoutActivityRecordingToolbar = layoutActivityRecordingToolbar;
    this.toolbarPartial = toolbarPartial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because an attached inflate would return the
    // parent instead of the layout's own root, and bind casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing; if the
      // loader frame and the toolbar are both absent, the loader's id is the one named.
      id = R.id.frame_layout_activity_recording_loader;
      FrameLayout frameLayoutActivityRecordingLoader = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutActivityRecordingLoader == null) {
        break missingId;
      }

      id = R.id.frame_layout_activity_recording_preview_click_area;
      FrameLayout frameLayoutActivityRecordingPreviewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutActivityRecordingPreviewClickArea == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      // findChildViewById returns a generic View type, so the cast happens at this assignment; a
      // view of another class under this id throws a ClassCastException here instead of the
      // missing-view error.
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.layout_activity_recording_camera_container;
      FrameLayout layoutActivityRecordingCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRecordingCameraContainer == null) {
        break missingId;
      }

      id = R.id.layout_activity_recording_container;
      FrameLayout layoutActivityRecordingContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRecordingContainer == null) {
        break missingId;
      }

      id = R.id.layout_activity_recording_extra;
      FrameLayout layoutActivityRecordingExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRecordingExtra == null) {
        break missingId;
      }

      id = R.id.layout_activity_recording_map_container;
      FrameLayout layoutActivityRecordingMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRecordingMapContainer == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot trigger the missing-view path.
      ConstraintLayout layoutActivityRecordingRoot = (ConstraintLayout) rootView;

      id = R.id.layout_activity_recording_toolbar;
      AppBarLayout layoutActivityRecordingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRecordingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_partial;
      Toolbar toolbarPartial = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPartial == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutActivityRecordingRoot.
      return new ActivityRecordingBinding((ConstraintLayout) rootView,
          frameLayoutActivityRecordingLoader, frameLayoutActivityRecordingPreviewClickArea,
          guidelineHorizontal, guidelineVertical, layoutActivityRecordingCameraContainer,
          layoutActivityRecordingContainer, layoutActivityRecordingExtra,
          layoutActivityRecordingMapContainer, layoutActivityRecordingRoot,
          layoutActivityRecordingToolbar, toolbarPartial);
    }
    // id still holds the failing lookup, because every earlier assignment was followed by a
    // successful check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
