/*
 * Binds settings_item_custom_no_image to its root ConstraintLayout and five children: a plain View
 * divider, an ImageView, two TextViews and a LinearLayout. Four of the ids are the platform's
 * android.R ids (icon, summary, title, widget_frame), and only divider comes from the app's own R.
 * bind looks them up in that order and returns a holder only when all five exist, so a layout
 * without the icon view also fails.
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

/**
 * The Data binding for the settings_item_custom_no_image.xml
 */
public final class SettingsItemCustomNoImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    /**
     * bind assigns the found view to a LinearLayout variable, so a view of another type with
     * widget_frame as its id raises ClassCastException there instead of a missing-view error.
     */
    @NonNull
    public final LinearLayout widgetFrame;

    private SettingsItemCustomNoImageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ImageView icon, @NonNull TextView summary, @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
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
    public static SettingsItemCustomNoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemCustomNoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout root; parent, if given, only shapes
        // the layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.settings_item_custom_no_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemCustomNoImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Platform ids resolve to names under the android package, so a missing icon reports
            // android:id/icon rather than an app id.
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

            return new SettingsItemCustomNoImageBinding((ConstraintLayout) rootView, divider, icon, summary, title, widgetFrame);
        }
        // id holds the last id looked up; for example, with divider and icon present but summary
        // missing, it is android.R.id.summary, and title and widget_frame are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
