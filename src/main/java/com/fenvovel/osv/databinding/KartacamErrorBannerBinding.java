/*
 * Binds the kartacam_error_banner layout, whose ConstraintLayout root holds a close-button
 * ImageView and an error TextView. The inflate overloads inflate without attaching, add the root
 * to the parent only on request, and then call bind. bind returns the binding only when both
 * children are found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class KartacamErrorBannerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView error;

    private KartacamErrorBannerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView closeButton,
                                       @NonNull TextView error) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.error = error;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KartacamErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the banner's root receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KartacamErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attachment is never left to the inflater. If attachToParent is true, parent must be
        // non-null or the next line throws.
        View root = inflater.inflate(R.layout.kartacam_error_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KartacamErrorBannerBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; "id" then holds its resource id.
        int id;
        missingId:
        {
            // The close button is checked first, so if both children are missing only its id is
            // reported.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new KartacamErrorBannerBinding((ConstraintLayout) rootView, closeButton, error);
        }
        // The resource name makes the exception message readable instead of showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
