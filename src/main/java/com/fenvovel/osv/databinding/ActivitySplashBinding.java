/*
 * Binds the activity_splash layout, whose root is a RelativeLayout, to typed fields for its app
 * bar and toolbar. inflate creates the layout and hands the root to bind. bind requires both views
 * and throws a NullPointerException naming the first absent id; otherwise it returns a binding
 * whose getRoot returns the RelativeLayout.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvovel.osv.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout layoutActivitySplashToolbar;

  @NonNull
  public final Toolbar toolbarPartial;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout layoutActivitySplashToolbar, @NonNull Toolbar toolbarPartial) {
    this.rootView = rootView;
    this.layoutActivitySplashToolbar = layoutActivitySplashToolbar;
    this.toolbarPartial = toolbarPartial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's RelativeLayout, which bind
    // casts; attaching happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_activity_splash_toolbar;
      AppBarLayout layoutActivitySplashToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySplashToolbar == null) {
        break missingId;
      }

      // Checked after the app bar, so if both views are missing the message names
      // layout_activity_splash_toolbar.
      id = R.id.toolbar_partial;
      Toolbar toolbarPartial = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPartial == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root of another type throws a ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, layoutActivitySplashToolbar,
          toolbarPartial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
