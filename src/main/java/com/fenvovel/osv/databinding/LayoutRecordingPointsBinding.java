/*
 * Gives typed access to the two text views of layout_recording_points, the points value and its
 * multiplier. Inflating ends in bind, which looks both up by ID under the root and throws naming
 * the first one missing.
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
 * A view binding to the layout_recording_points view
 */
public final class LayoutRecordingPointsBinding implements ViewBinding {

    /**
     * The root view
     */
    private final ConstraintLayout rootView;

    /**
     * The text view displaying the recording points
     */
    @NonNull
    public final TextView textViewLayoutRecordingPoints;

    /**
     * The text view displaying the points multiplier
     */
    @NonNull
    public final TextView textViewLayoutRecordingPointsMultiplier;

    /**
     * Reached only from bind, once both text views were found.
     */
    private LayoutRecordingPointsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewLayoutRecordingPoints,
                                         @NonNull TextView textViewLayoutRecordingPointsMultiplier) {
        this.rootView = rootView;
        this.textViewLayoutRecordingPoints = textViewLayoutRecordingPoints;
        this.textViewLayoutRecordingPointsMultiplier = textViewLayoutRecordingPointsMultiplier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecordingPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecordingPointsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; the addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recording_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecordingPointsBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so it names the missing one on failure
        int id;
        // There are no explicit breaks: a null lookup skips the return, the block ends, and the
        // throw reports whichever ID was tried last.
        missingId:
        {
            id = R.id.text_view_layout_recording_points;
            // The cast matters only when a view is found; a view of another type with this ID
            // fails with a ClassCastException.
            TextView textViewLayoutRecordingPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewLayoutRecordingPoints != null) {
                id = R.id.text_view_layout_recording_points_multiplier;
                TextView textViewLayoutRecordingPointsMultiplier = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textViewLayoutRecordingPointsMultiplier != null) {
                    return new LayoutRecordingPointsBinding((ConstraintLayout) rootView, textViewLayoutRecordingPoints,
                            textViewLayoutRecordingPointsMultiplier);
                }
            }
        }
        // If the points view is absent, only its ID is reported, since the multiplier lookup never
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
