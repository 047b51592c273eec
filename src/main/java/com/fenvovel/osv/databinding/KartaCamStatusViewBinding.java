/*
 * Binds the karta_cam_status_view layout, a FrameLayout root holding two ImageViews, to typed
 * fields. Both inflate overloads end in bind, which looks up each required child by id and either
 * returns a binding or throws a NullPointerException naming the first child it could not find.
 * Callers reach the icons through the public final fields and the layout root through getRoot.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class KartaCamStatusViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView kartacamPositionIcon;

    @NonNull
    public final ImageView kartacamStatusIcon;

    private KartaCamStatusViewBinding(@NonNull FrameLayout rootView,
                                      @NonNull ImageView kartacamPositionIcon,
                                      @NonNull ImageView kartacamStatusIcon) {
        this.rootView = rootView;
        this.kartacamPositionIcon = kartacamPositionIcon;
        this.kartacamStatusIcon = kartacamStatusIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KartaCamStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, so the caller
        // must supply them if it adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KartaCamStatusViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The root is never attached here, so the parent only supplies layout params. The add on
        // the next line is explicit, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.karta_cam_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KartaCamStatusViewBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; "id" then holds its resource id.
        int id;
        missingId:
        {
            // Children are checked in this order, so when several are missing only the first one's
            // id reaches the exception message.
            id = R.id.kartacam_position_icon;
            ImageView kartacamPositionIcon = ViewBindings.findChildViewById(rootView, id);
            if (kartacamPositionIcon == null) {
                break missingId;
            }

            id = R.id.kartacam_status_icon;
            ImageView kartacamStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (kartacamStatusIcon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a root of another type fails here
            // with a ClassCastException.
            return new KartaCamStatusViewBinding((FrameLayout) rootView, kartacamPositionIcon,
                    kartacamStatusIcon);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
