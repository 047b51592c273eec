/*
 * Wraps the partial_tooltip layout: a root ConstraintLayout, five triangle ImageViews named
 * bottom, bottom-left, left, right and top, and one message TextView. Instances come only from
 * bind, called directly or through either inflate overload. bind looks up the five images and then
 * the message in that order, and stops at the first id it cannot find, throwing with that id's
 * resource name. The holder only keeps references, so choosing which triangle shows and what text
 * appears is left to the caller.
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
 * Every public view field is non-null for any instance, since bind is the only path to the private
 * constructor and it checks each view first.
 */
public final class PartialTooltipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewTriangleBottom;

    @NonNull
    public final ImageView imageViewTriangleBottomLeft;

    @NonNull
    public final ImageView imageViewTriangleLeft;

    @NonNull
    public final ImageView imageViewTriangleRight;

    @NonNull
    public final ImageView imageViewTriangleTop;

    @NonNull
    public final TextView textViewTooltipMessage;

    private PartialTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewTriangleBottom, @NonNull ImageView imageViewTriangleBottomLeft, @NonNull ImageView imageViewTriangleLeft, @NonNull ImageView imageViewTriangleRight, @NonNull ImageView imageViewTriangleTop, @NonNull TextView textViewTooltipMessage) {
        this.rootView = rootView;
        this.imageViewTriangleBottom = imageViewTriangleBottom;
        this.imageViewTriangleBottomLeft = imageViewTriangleBottomLeft;
        this.imageViewTriangleLeft = imageViewTriangleLeft;
        this.imageViewTriangleRight = imageViewTriangleRight;
        this.imageViewTriangleTop = imageViewTriangleTop;
        this.textViewTooltipMessage = textViewTooltipMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root is not attached and its layout_ attributes get no container
     * layout params.
     */
    @NonNull
    public static PartialTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the tooltip's own root, which bind needs; the
        // optional addView afterward does the attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.partial_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialTooltipBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block past the return, and id then names the
        // failed view; if only the top triangle is missing, the message ends in
        // image_view_triangle_top after the four earlier images were found.
        missingId: {
            id = R.id.image_view_triangle_bottom;
            ImageView imageViewTriangleBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTriangleBottom == null) {
                break missingId;
            }

            id = R.id.image_view_triangle_bottom_left;
            ImageView imageViewTriangleBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTriangleBottomLeft == null) {
                break missingId;
            }

            id = R.id.image_view_triangle_left;
            ImageView imageViewTriangleLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTriangleLeft == null) {
                break missingId;
            }

            id = R.id.image_view_triangle_right;
            ImageView imageViewTriangleRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTriangleRight == null) {
                break missingId;
            }

            id = R.id.image_view_triangle_top;
            ImageView imageViewTriangleTop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTriangleTop == null) {
                break missingId;
            }

            id = R.id.text_view_tooltip_message;
            TextView textViewTooltipMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewTooltipMessage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new PartialTooltipBinding((ConstraintLayout) rootView, imageViewTriangleBottom, imageViewTriangleBottomLeft, imageViewTriangleLeft, imageViewTriangleRight, imageViewTriangleTop, textViewTooltipMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
