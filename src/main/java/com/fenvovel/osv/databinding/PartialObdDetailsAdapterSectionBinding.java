/*
 * Turns the partial_obd_details_adapter_section layout into a typed holder for its root
 * ConstraintLayout, one icon ImageView and five TextViews. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up each child by id in a fixed order. It then either returns
 * an instance with every public field set, or throws naming the first id it could not find.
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

/**
 * The Data binding for partial_obd_details_adapter_section.xml
 */
public final class PartialObdDetailsAdapterSectionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
     * through that accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewPartialObdDetailsAdapterIcon;

    @NonNull
    public final TextView textViewPartialObdDetailsAdapterButton;

    @NonNull
    public final TextView textViewPartialObdDetailsAdapterExplication;

    @NonNull
    public final TextView textViewPartialObdDetailsAdapterRecommended;

    @NonNull
    public final TextView textViewPartialObdDetailsAdapterRecommendedLabel;

    @NonNull
    public final TextView textViewPartialObdDetailsAdapterSubHeader;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private PartialObdDetailsAdapterSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewPartialObdDetailsAdapterIcon, @NonNull TextView textViewPartialObdDetailsAdapterButton, @NonNull TextView textViewPartialObdDetailsAdapterExplication, @NonNull TextView textViewPartialObdDetailsAdapterRecommended, @NonNull TextView textViewPartialObdDetailsAdapterRecommendedLabel, @NonNull TextView textViewPartialObdDetailsAdapterSubHeader) {
        this.rootView = rootView;
        this.imageViewPartialObdDetailsAdapterIcon = imageViewPartialObdDetailsAdapterIcon;
        this.textViewPartialObdDetailsAdapterButton = textViewPartialObdDetailsAdapterButton;
        this.textViewPartialObdDetailsAdapterExplication = textViewPartialObdDetailsAdapterExplication;
        this.textViewPartialObdDetailsAdapterRecommended = textViewPartialObdDetailsAdapterRecommended;
        this.textViewPartialObdDetailsAdapterRecommendedLabel = textViewPartialObdDetailsAdapterRecommendedLabel;
        this.textViewPartialObdDetailsAdapterSubHeader = textViewPartialObdDetailsAdapterSubHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached anywhere and its layout_ attributes
     * are not turned into container layout params; the caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static PartialObdDetailsAdapterSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialObdDetailsAdapterSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching is
        // done separately because inflate with attachToRoot true would return parent rather than
        // the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.partial_obd_details_adapter_section, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialObdDetailsAdapterSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below breaks out of this labeled block on its first null, which skips the
        // return; id then still holds the id that failed, and the code after the block turns it
        // into the error message.
        missingId: {
            id = R.id.image_view_partial_obd_details_adapter_icon;
            ImageView imageViewPartialObdDetailsAdapterIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPartialObdDetailsAdapterIcon == null) {
                break missingId;
            }

            id = R.id.text_view_partial_obd_details_adapter_button;
            TextView textViewPartialObdDetailsAdapterButton = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartialObdDetailsAdapterButton == null) {
                break missingId;
            }

            id = R.id.text_view_partial_obd_details_adapter_explication;
            TextView textViewPartialObdDetailsAdapterExplication = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartialObdDetailsAdapterExplication == null) {
                break missingId;
            }

            id = R.id.text_view_partial_obd_details_adapter_recommended;
            TextView textViewPartialObdDetailsAdapterRecommended = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartialObdDetailsAdapterRecommended == null) {
                break missingId;
            }

            id = R.id.text_view_partial_obd_details_adapter_recommended_label;
            TextView textViewPartialObdDetailsAdapterRecommendedLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartialObdDetailsAdapterRecommendedLabel == null) {
                break missingId;
            }

            id = R.id.text_view_partial_obd_details_adapter_sub_header;
            TextView textViewPartialObdDetailsAdapterSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewPartialObdDetailsAdapterSubHeader == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is
            // any other type.
            return new PartialObdDetailsAdapterSectionBinding((ConstraintLayout) rootView, imageViewPartialObdDetailsAdapterIcon, textViewPartialObdDetailsAdapterButton, textViewPartialObdDetailsAdapterExplication, textViewPartialObdDetailsAdapterRecommended, textViewPartialObdDetailsAdapterRecommendedLabel, textViewPartialObdDetailsAdapterSubHeader);
        }
        // getResourceName gives the id's full name in package:type/entry form, so a missing button
        // yields a message ending in id/text_view_partial_obd_details_adapter_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
