/*
 * Exposes the partial_profile_header_user layout as a root ConstraintLayout plus four TextViews.
 * inflate creates the view tree and passes it to bind. bind checks the four ids in declaration
 * order and builds the instance only when all are present, so its fields are never null once it is
 * returned. The instance holds references only and sets no text.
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
 * The Data binding for partial_profile_header_user.xml
 */
public final class PartialProfileHeaderUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerDistanceTextView;

    @NonNull
    public final TextView headerImagesTextView;

    @NonNull
    public final TextView headerObdTextView;

    @NonNull
    public final TextView headerUploadedTracksTextView;

    /**
     * Takes views that bind has already found; it performs no checks of its own, so the non-null
     * guarantee rests on bind.
     */
    private PartialProfileHeaderUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerDistanceTextView, @NonNull TextView headerImagesTextView, @NonNull TextView headerObdTextView, @NonNull TextView headerUploadedTracksTextView) {
        this.rootView = rootView;
        this.headerDistanceTextView = headerDistanceTextView;
        this.headerImagesTextView = headerImagesTextView;
        this.headerObdTextView = headerObdTextView;
        this.headerUploadedTracksTextView = headerUploadedTracksTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialProfileHeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialProfileHeaderUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the optional addView happens afterward
        // so bind still receives the layout root, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.partial_profile_header_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialProfileHeaderUserBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run distance, images, OBD, then uploaded tracks; the first null breaks out of
        // the block and only that id is reported, so two missing views still produce one message,
        // about the earlier one.
        missingId: {
            id = R.id.header_distance_text_view;
            TextView headerDistanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerDistanceTextView == null) {
                break missingId;
            }

            id = R.id.header_images_text_view;
            TextView headerImagesTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerImagesTextView == null) {
                break missingId;
            }

            id = R.id.header_obd_text_view;
            TextView headerObdTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerObdTextView == null) {
                break missingId;
            }

            id = R.id.header_uploaded_tracks_text_view;
            TextView headerUploadedTracksTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerUploadedTracksTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new PartialProfileHeaderUserBinding((ConstraintLayout) rootView, headerDistanceTextView, headerImagesTextView, headerObdTextView, headerUploadedTracksTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
