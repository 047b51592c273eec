/*
 * Wraps the partial_obd_details layout in a typed holder for its root ConstraintLayout and two
 * TextViews. Both inflate overloads end in bind, which finds the header first and then the
 * subtext. It returns an instance only when both exist and otherwise throws with the name of the
 * first missing id.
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
 * The Data binding for partial_obd_details.xml
 */
public final class PartialObdDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewPartialObdDetailsHeader;

    @NonNull
    public final TextView textViewPartialObdDetailsSubtext;

    private PartialObdDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewPartialObdDetailsHeader, @NonNull TextView textViewPartialObdDetailsSubtext) {
        this.rootView = rootView;
        this.textViewPartialObdDetailsHeader = textViewPartialObdDetailsHeader;
        this.textViewPartialObdDetailsSubtext = textViewPartialObdDetailsSubtext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a container.
     */
    @NonNull
    public static PartialObdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialObdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call so the value handed to bind is always the
        // layout root, not parent; callers passing true must pass a non-null parent.
        View root = inflater.inflate(R.layout.partial_obd_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialObdDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks out of this block and leaves id on the failed lookup
        // for the message below; for example, a missing subtext reports
        // text_view_partial_obd_details_subtext even though the header was found.
        missingId: {
            id = R.id.text_view_partial_obd_details_header;
            TextView textViewPartialObdDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartialObdDetailsHeader == null) {
                break missingId;
            }

            id = R.id.text_view_partial_obd_details_subtext;
            TextView textViewPartialObdDetailsSubtext = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartialObdDetailsSubtext == null) {
                break missingId;
            }

            return new PartialObdDetailsBinding((ConstraintLayout) rootView, textViewPartialObdDetailsHeader, textViewPartialObdDetailsSubtext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
