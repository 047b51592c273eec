/*
 * Holds a label TextView and a value TextView from partial_recording_details_item inside their
 * root ConstraintLayout. Either inflate overload leads to bind, which checks the label before the
 * value. bind requires both children to be present and otherwise throws NullPointerException
 * naming the missing id.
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
 * The Data binding for partial_recording_details_item.xml
 */
public final class PartialRecordingDetailsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by bind before the value view, so its absence is the one reported when both are
     * missing.
     */
    @NonNull
    public final TextView textViewRecordingDetailsLabel;

    @NonNull
    public final TextView textViewRecordingDetailsValue;

    private PartialRecordingDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewRecordingDetailsLabel, @NonNull TextView textViewRecordingDetailsValue) {
        this.rootView = rootView;
        this.textViewRecordingDetailsLabel = textViewRecordingDetailsLabel;
        this.textViewRecordingDetailsValue = textViewRecordingDetailsValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless inflation leaves the root detached, and its layout_ attributes get no container
     * layout params until the caller adds it somewhere.
     */
    @NonNull
    public static PartialRecordingDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialRecordingDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partial_recording_details_item, parent, false);
        // Adding here rather than in the inflater keeps root as the layout's own root for bind;
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialRecordingDetailsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_view_recording_details_label;
            TextView textViewRecordingDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecordingDetailsLabel == null) {
                break missingId;
            }

            id = R.id.text_view_recording_details_value;
            TextView textViewRecordingDetailsValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecordingDetailsValue == null) {
                break missingId;
            }

            return new PartialRecordingDetailsItemBinding((ConstraintLayout) rootView, textViewRecordingDetailsLabel, textViewRecordingDetailsValue);
        }
        // Reached only through a break; the message reads "Missing required view with ID: "
        // followed by the full resource name, such as
        // package:id/text_view_recording_details_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
