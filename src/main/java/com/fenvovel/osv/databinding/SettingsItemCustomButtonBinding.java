/*
 * Exposes the settings_item_custom_button layout as its root ConstraintLayout plus one TextView,
 * logoutTextButton. Either inflate overload ends in bind, which finds that single child by id.
 * bind returns the holder only if the child exists and otherwise throws NullPointerException
 * naming the id.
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

/**
 * The Data binding for the settings_item_custom_button.xml
 */
public final class SettingsItemCustomButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView logoutTextButton;

    /**
     * Called only from bind, once the text button has been found.
     */
    private SettingsItemCustomButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logoutTextButton) {
        this.rootView = rootView;
        this.logoutTextButton = logoutTextButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemCustomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the layout root rather than parent reaches bind; when
        // attachToParent is true, parent must be non-null for the following addView.
        View root = inflater.inflate(R.layout.settings_item_custom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemCustomButtonBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block has one exit; a missing button produces a message
        // ending in id/logout_text_button.
        missingId: {
            id = R.id.logout_text_button;
            TextView logoutTextButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutTextButton == null) {
                break missingId;
            }

            return new SettingsItemCustomButtonBinding((ConstraintLayout) rootView, logoutTextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
