/*
 * Holds typed references to the views of the settings_item_custom_preference layout: a divider, an
 * icon, summary and title text, and a widget frame, all under a ConstraintLayout root. Both
 * inflate overloads end in bind, and callers may also call bind directly on an already inflated
 * view. bind finds each child by id and builds the instance only when all five are present. The
 * fields are final and set once, so a binding holds the views that were found when it was bound.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class SettingsItemCustomPreferenceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private SettingsItemCustomPreferenceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView summary, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCustomPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemCustomPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attaching is always done
    // by hand below, so the same bind path runs either way; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_item_custom_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCustomPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block; for example, with
    // divider found but icon missing, id still holds android.R.id.icon and the exception names
    // that id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new SettingsItemCustomPreferenceBinding((ConstraintLayout) rootView, divider, icon,
          summary, title, widgetFrame);
    }
    // Reached only through a break, so id is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
