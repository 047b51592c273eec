/*
 * Holds the preview area layout and its one required child view. inflate creates the layout
 * detached and attaches it only when asked. bind checks that the child exists before wrapping the
 * root ConstraintLayout.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentPreviewAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View viewFragmentPreviewAreaClickArea;

    private FragmentPreviewAreaBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull View viewFragmentPreviewAreaClickArea) {
        this.rootView = rootView;
        this.viewFragmentPreviewAreaClickArea = viewFragmentPreviewAreaClickArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Needs a non-null parent when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_preview_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewAreaBinding bind(@NonNull View rootView) {
        // Set before the lookup so the failure path can name the missing view.
        int id;
        missingId:
        {
            // The only lookup, so a missing view always reports this ID in the exception.
            id = R.id.view_fragment_preview_area_click_area;
            View viewFragmentPreviewAreaClickArea = ViewBindings.findChildViewById(rootView, id);
            if (viewFragmentPreviewAreaClickArea == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentPreviewAreaBinding((ConstraintLayout) rootView,
                    viewFragmentPreviewAreaClickArea);
        }
        // Reached only when the lookup above returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
