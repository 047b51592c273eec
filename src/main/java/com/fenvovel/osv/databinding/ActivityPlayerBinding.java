/*
 * Gives typed, final references to the required views of the activity_player layout, so callers do
 * not need repeated id lookups. Callers get an instance from inflate, which builds the layout and
 * then passes its root to bind, or from bind on a view tree they already have. bind looks up each
 * child by id and stops at the first one that is absent, throwing with that id's resource name, so
 * a returned binding always has every field set. The root must be a ConstraintLayout, because it
 * is cast to that type and also exposed as playerContainer.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvovel.osv.R;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot; it is the same object as the public playerContainer
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout contentFrameLarge;

  @NonNull
  public final FrameLayout contentFrameMap;

  @NonNull
  public final FrameLayout frameLayoutLoader;

  @NonNull
  public final AppBarLayout layoutActivityMainToolbar;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final LinearLayout playerMainHolder;

  @NonNull
  public final Toolbar toolbarPartial;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout contentFrameLarge, @NonNull FrameLayout contentFrameMap,
      @NonNull FrameLayout frameLayoutLoader, @NonNull AppBarLayout layoutActivityMainToolbar,
      @NonNull ConstraintLayout playerContainer, @NonNull LinearLayout playerMainHolder,
      @NonNull Toolbar toolbarPartial) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentFrameLarge = contentFrameLarge;
    this.contentFrameMap = contentFrameMap;
    this.frameLayoutLoader = frameLayoutLoader;
    this.layoutActivityMainToolbar = layoutActivityMainToolbar;
    this.playerContainer = playerContainer;
    this.playerMainHolder = playerMainHolder;
    this.toolbarPartial = toolbarPartial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params against the
    // parent while returning the layout's own root, which bind needs for its cast; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_frame_large;
      FrameLayout contentFrameLarge = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLarge == null) {
        break missingId;
      }

      id = R.id.content_frame_map;
      FrameLayout contentFrameMap = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameMap == null) {
        break missingId;
      }

      id = R.id.frame_layout_loader;
      FrameLayout frameLayoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLoader == null) {
        break missingId;
      }

      id = R.id.layout_activity_main_toolbar;
      AppBarLayout layoutActivityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMainToolbar == null) {
        break missingId;
      }

      // Not looked up: the root is reused as playerContainer, so a root of another type fails here
      // with a ClassCastException rather than with the missing-view message.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.player_main_holder;
      LinearLayout playerMainHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerMainHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_partial;
      Toolbar toolbarPartial = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPartial == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((ConstraintLayout) rootView, backButton, contentFrameLarge,
          contentFrameMap, frameLayoutLoader, layoutActivityMainToolbar, playerContainer,
          playerMainHolder, toolbarPartial);
    }
    // Reached only through a break, so id holds the first view found missing; for example, if
    // back_button exists but content_frame_large does not, the message names content_frame_large's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
