/*
 * Gives typed access to the views of the OBD pairing guide layout. The one-argument inflate calls
 * the three-argument one, which inflates detached, attaches on request, and then calls bind. bind
 * resolves each child by ID in a fixed order and stops at the first missing required one with a
 * NullPointerException naming it. Only the guideline may be absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentObdPairGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView buttonObdPairGuideConnect;
    /**
     * bind tolerates a missing guideline, so this field can hold null.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageViewObdPairGuide;
    @NonNull
    public final RecyclerView recyclerViewObdPairGuide;
    @NonNull
    public final TextView textViewObdPairGuideTitle;

    /**
     * Called only from bind, once every required view has been found.
     */
    private FragmentObdPairGuideBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView buttonObdPairGuideConnect,
                                        @NonNull Guideline guideline,
                                        @NonNull ImageView imageViewObdPairGuide,
                                        @NonNull RecyclerView recyclerViewObdPairGuide,
                                        @NonNull TextView textViewObdPairGuideTitle) {
        this.rootView = rootView;
        this.buttonObdPairGuideConnect = buttonObdPairGuideConnect;
        this.guideline = guideline;
        this.imageViewObdPairGuide = imageViewObdPairGuide;
        this.recyclerViewObdPairGuide = recyclerViewObdPairGuide;
        this.textViewObdPairGuideTitle = textViewObdPairGuideTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObdPairGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdPairGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is the layout itself. The parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_obd_pair_guide, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObdPairGuideBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; after a break it identifies which required view was
        // missing.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several required views are missing the exception
            // reports only the first, here the connect view.
            id = R.id.button_obd_pair_guide_connect;
            TextView buttonObdPairGuideConnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonObdPairGuideConnect == null) {
                break missingId;
            }

            // optional view, may be null
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);

            id = R.id.image_view_obd_pair_guide;
            ImageView imageViewObdPairGuide = ViewBindings.findChildViewById(rootView, id);
            if (imageViewObdPairGuide == null) {
                break missingId;
            }

            id = R.id.recycler_view_obd_pair_guide;
            RecyclerView recyclerViewObdPairGuide = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewObdPairGuide == null) {
                break missingId;
            }

            id = R.id.text_view_obd_pair_guide_title;
            TextView textViewObdPairGuideTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdPairGuideTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the view passed in is a
            // ConstraintLayout.
            return new FragmentObdPairGuideBinding((ConstraintLayout) rootView,
                    buttonObdPairGuideConnect, guideline, imageViewObdPairGuide,
                    recyclerViewObdPairGuide, textViewObdPairGuideTitle);
        }
        // Turns the numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
