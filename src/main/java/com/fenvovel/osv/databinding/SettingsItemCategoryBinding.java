/*
 * Binds settings_item_category, whose whole layout is a single TextView. bind checks only that the
 * view is non-null and casts it. Both the root and the title field refer to that same view.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

/**
 * The Data binding for the settings_item_category.xml
 */
public final class SettingsItemCategoryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    /**
     * Receives the same TextView twice, so title and getRoot() are one object.
     */
    private SettingsItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemCategoryBinding bind(@NonNull View rootView) {
        // No child lookup is needed, so the only failure checked is a null argument, reported
        // under the name rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a TextView.
        TextView title = (TextView) rootView;

        return new SettingsItemCategoryBinding((TextView) rootView, title);
    }
}
