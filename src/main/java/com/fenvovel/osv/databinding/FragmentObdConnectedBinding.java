/*
 * Wraps the fragment_obd_connected layout, a ConstraintLayout with guidelines, four images, and
 * text views for values and their labels. inflate inflates the root without attaching it, adds it
 * to the parent only on request, and passes it to bind. bind looks up each child in a fixed order
 * and either builds the binding from all of them or throws a NullPointerException naming the first
 * required id it could not find. The left and right vertical guidelines may come through as null.
 * Every other field is non-null once construction succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentObdConnectedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineObdConnectedHorizontal;

    /**
     * May be null because bind stores whatever its lookup returns, so callers must test this field
     * before calling any method on it.
     */
    @Nullable
    public final Guideline guidelineObdConnectedLeftVertical;

    /**
     * Like the left guideline, this is null whenever the inflated layout has no view with this id,
     * and bind still succeeds in that case.
     */
    @Nullable
    public final Guideline guidelineObdConnectedRightVertical;

    /**
     * Required, unlike the left and right guidelines; if it is absent, bind throws.
     */
    @NonNull
    public final Guideline guidelineObdConnectedVertical;

    @NonNull
    public final ImageView imageViewObdConnectedCar;

    @NonNull
    public final ImageView imageViewObdConnectedData;

    @NonNull
    public final ImageView imageViewObdConnectedLine;

    @NonNull
    public final ImageView imageViewObdConnectedPhone;

    @NonNull
    public final TextView textViewObdConnectedDisconnectButton;

    @NonNull
    public final TextView textViewObdConnectedDistance;

    @NonNull
    public final TextView textViewObdConnectedDistanceLabel;

    @NonNull
    public final TextView textViewObdConnectedDuration;

    @NonNull
    public final TextView textViewObdConnectedDurationLabel;

    @NonNull
    public final TextView textViewObdConnectedPics;

    @NonNull
    public final TextView textViewObdConnectedPoints;

    @NonNull
    public final TextView textViewObdConnectedPointsLabel;

    @NonNull
    public final TextView textViewObdConnectedSpeed;

    @NonNull
    public final TextView textViewObdConnectedSpeedMetrics;

    private FragmentObdConnectedBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Guideline guidelineObdConnectedHorizontal,
                                        @Nullable Guideline guidelineObdConnectedLeftVertical,
                                        @Nullable Guideline guidelineObdConnectedRightVertical,
                                        @NonNull Guideline guidelineObdConnectedVertical,
                                        @NonNull ImageView imageViewObdConnectedCar,
                                        @NonNull ImageView imageViewObdConnectedData,
                                        @NonNull ImageView imageViewObdConnectedLine,
                                        @NonNull ImageView imageViewObdConnectedPhone,
                                        @NonNull TextView textViewObdConnectedDisconnectButton,
                                        @NonNull TextView textViewObdConnectedDistance,
                                        @NonNull TextView textViewObdConnectedDistanceLabel,
                                        @NonNull TextView textViewObdConnectedDuration,
                                        @NonNull TextView textViewObdConnectedDurationLabel,
                                        @NonNull TextView textViewObdConnectedPics,
                                        @NonNull TextView textViewObdConnectedPoints,
                                        @NonNull TextView textViewObdConnectedPointsLabel,
                                        @NonNull TextView textViewObdConnectedSpeed,
                                        @NonNull TextView textViewObdConnectedSpeedMetrics) {
        this.rootView = rootView;
        this.guidelineObdConnectedHorizontal = guidelineObdConnectedHorizontal;
        this.guidelineObdConnectedLeftVertical = guidelineObdConnectedLeftVertical;
        this.guidelineObdConnectedRightVertical = guidelineObdConnectedRightVertical;
        this.guidelineObdConnectedVertical = guidelineObdConnectedVertical;
        this.imageViewObdConnectedCar = imageViewObdConnectedCar;
        this.imageViewObdConnectedData = imageViewObdConnectedData;
        this.imageViewObdConnectedLine = imageViewObdConnectedLine;
        this.imageViewObdConnectedPhone = imageViewObdConnectedPhone;
        this.textViewObdConnectedDisconnectButton = textViewObdConnectedDisconnectButton;
        this.textViewObdConnectedDistance = textViewObdConnectedDistance;
        this.textViewObdConnectedDistanceLabel = textViewObdConnectedDistanceLabel;
        this.textViewObdConnectedDuration = textViewObdConnectedDuration;
        this.textViewObdConnectedDurationLabel = textViewObdConnectedDurationLabel;
        this.textViewObdConnectedPics = textViewObdConnectedPics;
        this.textViewObdConnectedPoints = textViewObdConnectedPoints;
        this.textViewObdConnectedPointsLabel = textViewObdConnectedPointsLabel;
        this.textViewObdConnectedSpeed = textViewObdConnectedSpeed;
        this.textViewObdConnectedSpeedMetrics = textViewObdConnectedSpeedMetrics;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater does not apply the root's layout_ attributes, and the view
     * stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentObdConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is fixed to false, so parent, if given, only supplies layout params.
        // Attaching happens in the next step, so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_obd_connected, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null parent throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObdConnectedBinding bind(@NonNull View rootView) {
        // Holds the id of the required view being looked up, so after a break it identifies the
        // missing one.
        int id;
        // Each break below jumps past the return to the throw. The first failed required lookup
        // ends the method, and later views are not searched.
        missingId:
        {
            id = R.id.guideline_obd_connected_horizontal;
            Guideline guidelineObdConnectedHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineObdConnectedHorizontal == null) {
                break missingId;
            }

            // The left and right vertical guidelines are optional in the layout
            Guideline guidelineObdConnectedLeftVertical = ViewBindings.findChildViewById(rootView,
                    R.id.guideline_obd_connected_left_vertical);

            // As with the left guideline, this lookup leaves id untouched and never breaks, so a
            // null result goes straight to the constructor.
            Guideline guidelineObdConnectedRightVertical = ViewBindings.findChildViewById(rootView,
                    R.id.guideline_obd_connected_right_vertical);

            // id is reassigned before each required lookup, so the value left by the horizontal
            // guideline never reaches a later error message.
            id = R.id.guideline_obd_connected_vertical;
            Guideline guidelineObdConnectedVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineObdConnectedVertical == null) {
                break missingId;
            }

            // The order decides which view the error reports. For example, if the horizontal and
            // vertical guidelines are present but the car image and the speed text are both
            // missing, the break happens with id set to image_view_obd_connected_car, and only
            // that view is named.
            id = R.id.image_view_obd_connected_car;
            ImageView imageViewObdConnectedCar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewObdConnectedCar == null) {
                break missingId;
            }

            id = R.id.image_view_obd_connected_data;
            ImageView imageViewObdConnectedData = ViewBindings.findChildViewById(rootView, id);
            if (imageViewObdConnectedData == null) {
                break missingId;
            }

            id = R.id.image_view_obd_connected_line;
            ImageView imageViewObdConnectedLine = ViewBindings.findChildViewById(rootView, id);
            if (imageViewObdConnectedLine == null) {
                break missingId;
            }

            id = R.id.image_view_obd_connected_phone;
            ImageView imageViewObdConnectedPhone = ViewBindings.findChildViewById(rootView, id);
            if (imageViewObdConnectedPhone == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_disconnect_button;
            // findChildViewById takes its type from the assignment target. If a view with this id
            // exists but is not a TextView, the implicit cast throws ClassCastException instead of
            // taking the missing-id path.
            TextView textViewObdConnectedDisconnectButton = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedDisconnectButton == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_distance;
            TextView textViewObdConnectedDistance = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedDistance == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_distance_label;
            TextView textViewObdConnectedDistanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedDistanceLabel == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_duration;
            TextView textViewObdConnectedDuration = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedDuration == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_duration_label;
            TextView textViewObdConnectedDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedDurationLabel == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_pics;
            TextView textViewObdConnectedPics = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedPics == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_points;
            TextView textViewObdConnectedPoints = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedPoints == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_points_label;
            TextView textViewObdConnectedPointsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedPointsLabel == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_speed;
            TextView textViewObdConnectedSpeed = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedSpeed == null) {
                break missingId;
            }

            id = R.id.text_view_obd_connected_speed_metrics;
            TextView textViewObdConnectedSpeedMetrics = ViewBindings.findChildViewById(rootView, id);
            if (textViewObdConnectedSpeedMetrics == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentObdConnectedBinding((ConstraintLayout) rootView, guidelineObdConnectedHorizontal,
                    guidelineObdConnectedLeftVertical, guidelineObdConnectedRightVertical, guidelineObdConnectedVertical,
                    imageViewObdConnectedCar, imageViewObdConnectedData, imageViewObdConnectedLine, imageViewObdConnectedPhone,
                    textViewObdConnectedDisconnectButton, textViewObdConnectedDistance, textViewObdConnectedDistanceLabel,
                    textViewObdConnectedDuration, textViewObdConnectedDurationLabel, textViewObdConnectedPics,
                    textViewObdConnectedPoints, textViewObdConnectedPointsLabel, textViewObdConnectedSpeed,
                    textViewObdConnectedSpeedMetrics);
        }
        // Control arrives here only after a break, so id holds the failed lookup; getResourceName
        // converts it to a package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, ending in
        // id/text_view_obd_connected_speed when, for example, the speed view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
