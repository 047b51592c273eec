/*
 * Finds the three item views of layout_recording_details by ID and wraps each in its own item
 * binding, giving callers typed access to them. Both inflate paths end in bind, which throws with
 * the resource name of the first item it cannot find.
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

/**
 * A view binding to the layout_recording_details view
 */
public final class LayoutRecordingDetailsBinding implements ViewBinding {

    /**
     * The root view
     */
    private final ConstraintLayout rootView;

    /**
     * The distance item
     */
    @NonNull
    public final PartialRecordingDetailsItemBinding layoutFragmentCameraControlsDistance;

    /**
     * The images item
     */
    @NonNull
    public final PartialRecordingDetailsItemBinding layoutFragmentCameraControlsImages;

    /**
     * The size item
     */
    @NonNull
    public final PartialRecordingDetailsItemBinding layoutFragmentCameraControlsSize;

    /**
     * Only bind creates instances, and only after every item was found.
     */
    private LayoutRecordingDetailsBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull PartialRecordingDetailsItemBinding layoutFragmentCameraControlsDistance,
                                          @NonNull PartialRecordingDetailsItemBinding layoutFragmentCameraControlsImages,
                                          @NonNull PartialRecordingDetailsItemBinding layoutFragmentCameraControlsSize) {
        this.rootView = rootView;
        this.layoutFragmentCameraControlsDistance = layoutFragmentCameraControlsDistance;
        this.layoutFragmentCameraControlsImages = layoutFragmentCameraControlsImages;
        this.layoutFragmentCameraControlsSize = layoutFragmentCameraControlsSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent can still supply layout params; the view is added by
        // hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recording_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecordingDetailsBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so it names the missing one on failure
        int id;
        // The labeled block lets a failed lookup leave with a break, skipping the return and
        // reaching the throw with id naming that view.
        missingId:
        {
            id = R.id.layout_fragment_camera_controls_distance;
            View layoutFragmentCameraControlsDistance = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentCameraControlsDistance != null) {
                PartialRecordingDetailsItemBinding binding_layoutFragmentCameraControlsDistance = PartialRecordingDetailsItemBinding.bind(layoutFragmentCameraControlsDistance);
                id = R.id.layout_fragment_camera_controls_images;
                View layoutFragmentCameraControlsImages = ViewBindings.findChildViewById(rootView, id);
                if (layoutFragmentCameraControlsImages != null) {
                    PartialRecordingDetailsItemBinding binding_layoutFragmentCameraControlsImages = PartialRecordingDetailsItemBinding.bind(layoutFragmentCameraControlsImages);
                    id = R.id.layout_fragment_camera_controls_size;
                    View layoutFragmentCameraControlsSize = ViewBindings.findChildViewById(rootView, id);
                    if (layoutFragmentCameraControlsSize != null) {
                        PartialRecordingDetailsItemBinding binding_layoutFragmentCameraControlsSize = PartialRecordingDetailsItemBinding.bind(layoutFragmentCameraControlsSize);
                        // The root is cast to ConstraintLayout, so a root of another type fails
                        // with a ClassCastException.
                        return new LayoutRecordingDetailsBinding((ConstraintLayout) rootView,
                                binding_layoutFragmentCameraControlsDistance, binding_layoutFragmentCameraControlsImages,
                                binding_layoutFragmentCameraControlsSize);
                    }
                    // Reached when the size item is missing; id still holds its ID.
                    break missingId;
                }
                // Reached when the images item is missing; id still holds its ID.
                break missingId;
            }
        }
        // When the distance item is missing the block simply ends, with id still holding the
        // distance ID; getResourceName turns the ID into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
