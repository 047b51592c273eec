/*
 * Declares typed fields for every view of partial_camera_controls plus one bindable view-model
 * variable, leaving the binding work to a generated implementation. The inflate and bind factories
 * all pass this layout's resource to the data binding library, which builds the matching
 * implementation and returns it as this base type. Callers read views through the public fields
 * and set the view model through the abstract setter, while the getter returns whatever that
 * setter last stored.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel;

/**
 * An abstract data binding class that inherits directly from {@link androidx.databinding.ViewDataBinding} and generates binding logic based on resources in the layout.
 * Do not use directly, use the generated implementations instead: {@link PartialCameraControlsBindingImpl}.
 */
public abstract class PartialCameraControlsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every view field is filled once by the constructor from the implementation's bindings array
     * and never reassigned.
     */
    @NonNull
    public final TextView buttonPartialCameraControlsStartRecording;
    @NonNull
    public final Chronometer chronometerPartialCameraControlsStopRecording;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelinePartialCameraControlsRightVerticalGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelinePartialCameraControlsVertical;
    @NonNull
    public final LinearLayout layoutPartialCameraControlsIconObd;
    /**
     * The layout's root container.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPartialCameraControlsParent;
    /**
     * The recording points include is held as a plain view binding rather than a data binding, so
     * it takes no variables from this class.
     */
    @NonNull
    public final com.fenvovel.osv.databinding.LayoutRecordingPointsBinding layoutPartialCameraControlsRecordingPoints;
    @NonNull
    public final com.google.android.material.button.MaterialButton partialCameraControlsCloseCamera;
    @NonNull
    public final com.google.android.material.button.MaterialButton partialCameraControlsGpsIcon;
    @NonNull
    public final com.google.android.material.button.MaterialButton partialCameraControlsObd;
    @NonNull
    public final ProgressBar progressBarPartialCameraControls;
    @NonNull
    public final com.google.android.material.button.MaterialButton reportV1;
    @NonNull
    public final com.google.android.material.button.MaterialButton reportV2;
    @NonNull
    public final TextView textViewPartialCameraControlsObdSpeed;
    @NonNull
    public final TextView textViewPartialCameraControlsObdSpeedUnit;
    @NonNull
    public final View viewPartialCameraControlsGradient;
    /**
     * Backing field for the one bindable variable; only the implementation's setter writes it.
     */
    @Bindable
    protected RecordingViewModel mCameraControlsViewModelKV;

    /**
     * _localFieldCount sizes the slots the library uses to observe local fields; the other
     * arguments are views already found and cast by the implementation, stored as given.
     */
    protected PartialCameraControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView buttonPartialCameraControlsStartRecording
            , Chronometer chronometerPartialCameraControlsStopRecording
            , androidx.constraintlayout.widget.Guideline guidelinePartialCameraControlsRightVerticalGuide
            , androidx.constraintlayout.widget.Guideline guidelinePartialCameraControlsVertical
            , LinearLayout layoutPartialCameraControlsIconObd
            , androidx.constraintlayout.widget.ConstraintLayout layoutPartialCameraControlsParent
            , com.fenvovel.osv.databinding.LayoutRecordingPointsBinding layoutPartialCameraControlsRecordingPoints
            , com.google.android.material.button.MaterialButton partialCameraControlsCloseCamera
            , com.google.android.material.button.MaterialButton partialCameraControlsGpsIcon
            , com.google.android.material.button.MaterialButton partialCameraControlsObd
            , ProgressBar progressBarPartialCameraControls
            , com.google.android.material.button.MaterialButton reportV1
            , com.google.android.material.button.MaterialButton reportV2
            , TextView textViewPartialCameraControlsObdSpeed
            , TextView textViewPartialCameraControlsObdSpeedUnit
            , View viewPartialCameraControlsGradient
    ) {
        // The super call records the root and binding component before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPartialCameraControlsStartRecording = buttonPartialCameraControlsStartRecording;
        this.chronometerPartialCameraControlsStopRecording = chronometerPartialCameraControlsStopRecording;
        this.guidelinePartialCameraControlsRightVerticalGuide = guidelinePartialCameraControlsRightVerticalGuide;
        this.guidelinePartialCameraControlsVertical = guidelinePartialCameraControlsVertical;
        this.layoutPartialCameraControlsIconObd = layoutPartialCameraControlsIconObd;
        this.layoutPartialCameraControlsParent = layoutPartialCameraControlsParent;
        this.layoutPartialCameraControlsRecordingPoints = layoutPartialCameraControlsRecordingPoints;
        this.partialCameraControlsCloseCamera = partialCameraControlsCloseCamera;
        this.partialCameraControlsGpsIcon = partialCameraControlsGpsIcon;
        this.partialCameraControlsObd = partialCameraControlsObd;
        this.progressBarPartialCameraControls = progressBarPartialCameraControls;
        this.reportV1 = reportV1;
        this.reportV2 = reportV2;
        this.textViewPartialCameraControlsObdSpeed = textViewPartialCameraControlsObdSpeed;
        this.textViewPartialCameraControlsObdSpeedUnit = textViewPartialCameraControlsObdSpeedUnit;
        this.viewPartialCameraControlsGradient = viewPartialCameraControlsGradient;
    }

    /**
     * Implemented by the generated class, whose setVariable also routes the matching variable ID
     * here.
     */
    public abstract void setCameraControlsViewModelKV(@Nullable RecordingViewModel CameraControlsViewModelKV);

    @Nullable
    public RecordingViewModel getCameraControlsViewModelKV() {
        // Null until a view model has been set.
        return mCameraControlsViewModelKV;
    }

    /**
     * Inflates the layout into {@code root}, attaching it when {@code attachToRoot} is set, using the default binding component.
     */
    @NonNull
    public static PartialCameraControlsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root}, attaching it when {@code attachToRoot} is set, using the given binding component.
     */
    @Deprecated
    @NonNull
    public static PartialCameraControlsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates R.layout.partial_camera_controls and binds it, returning the
        // implementation typed as this class.
        return ViewDataBinding.<PartialCameraControlsBinding>inflateInternal(inflater, R.layout.partial_camera_controls, root, attachToRoot, component);
    }

    /**
     * Inflate a root view from {@code inflater} without attaching it to a certain parent.
     */
    @NonNull
    public static PartialCameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a root view from {@code inflater} without attaching it to a certain parent.
     */
    @Deprecated
    @NonNull
    public static PartialCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Passes a null parent and false, so the view is neither attached nor given layout params
        // from a parent.
        return ViewDataBinding.<PartialCameraControlsBinding>inflateInternal(inflater, R.layout.partial_camera_controls, null, false, component);
    }

    public static PartialCameraControlsBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialCameraControlsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout ID on the given view and casts the result to this
        // base type.
        return (PartialCameraControlsBinding) bind(component, view, R.layout.partial_camera_controls);
    }
}
