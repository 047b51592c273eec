/*
 * Declares the typed handle to the views of the fragment_camera_controls layout and to the
 * recording view model bound to it. Callers get an instance from the inflate or bind factories.
 * Each factory ends in the data binding library's inflateInternal or bind with this layout id and
 * casts the result. The concrete subclass fills the final view fields once, in its constructor.
 * Only subclasses write the view model, through the abstract setter, and any code can read it back
 * through the getter.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel;

public abstract class FragmentCameraControlsBinding extends ViewDataBinding {
    /**
     * Of the four guidelines, the shown subclasses each fill two and pass null for the other two,
     * so at most two are non-null on a given instance.
     */
    @NonNull
    public final Guideline guidelineFragmentCameraControlsRightVerticalGuide;

    @NonNull
    public final Guideline guidelineFragmentCameraControlsVertical;

    @NonNull
    public final Guideline guidelineFragmentCameraControlsVerticalLeft;

    @NonNull
    public final Guideline guidelineFragmentCameraControlsVerticalRight;

    /**
     * Backing field for the bindable view-model variable, null until a subclass setter stores a
     * value.
     */
    @Bindable
    protected RecordingViewModel mCameraControlsViewModelKV;

    /**
     * Binding for the included partial_camera_controls layout, so its views are reached through
     * this object and are not fields here.
     */
    @NonNull
    public final PartialCameraControlsBinding layoutFragmentCameraControlsCommon;

    @NonNull
    public final ConstraintLayout layoutFragmentCameraControlsParent;

    /**
     * Subclasses build this by binding the mapped recording-details view and pass null if that
     * view was not found.
     */
    @NonNull
    public final LayoutRecordingDetailsBinding layoutFragmentCameraControlsRecordingDetails;

    @NonNull
    public final TextView textViewFragmentCameraControlsTipsAndTricks;

    /**
     * _localFieldCount is how many observed slots the subclass tracks; the shown subclasses pass
     * 1, for the included common binding.
     */
    protected FragmentCameraControlsBinding(Object _bindingComponent,
                                            View _root, int _localFieldCount, Guideline guidelineFragmentCameraControlsRightVerticalGuide,
                                            Guideline guidelineFragmentCameraControlsVertical,
                                            Guideline guidelineFragmentCameraControlsVerticalLeft,
                                            Guideline guidelineFragmentCameraControlsVerticalRight,
                                            PartialCameraControlsBinding layoutFragmentCameraControlsCommon,
                                            ConstraintLayout layoutFragmentCameraControlsParent,
                                            LayoutRecordingDetailsBinding layoutFragmentCameraControlsRecordingDetails,
                                            TextView textViewFragmentCameraControlsTipsAndTricks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineFragmentCameraControlsRightVerticalGuide = guidelineFragmentCameraControlsRightVerticalGuide;
        this.guidelineFragmentCameraControlsVertical = guidelineFragmentCameraControlsVertical;
        this.guidelineFragmentCameraControlsVerticalLeft = guidelineFragmentCameraControlsVerticalLeft;
        this.guidelineFragmentCameraControlsVerticalRight = guidelineFragmentCameraControlsVerticalRight;
        this.layoutFragmentCameraControlsCommon = layoutFragmentCameraControlsCommon;
        this.layoutFragmentCameraControlsParent = layoutFragmentCameraControlsParent;
        this.layoutFragmentCameraControlsRecordingDetails = layoutFragmentCameraControlsRecordingDetails;
        this.textViewFragmentCameraControlsTipsAndTricks = textViewFragmentCameraControlsTipsAndTricks;
    }

    public abstract void setCameraControlsViewModelKV(@Nullable RecordingViewModel cameraControlsViewModelKV);

    @Nullable
    public RecordingViewModel getCameraControlsViewModelKV() {
        return mCameraControlsViewModelKV;
    }

    @NonNull
    public static FragmentCameraControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view.
        return (FragmentCameraControlsBinding)ViewDataBinding.<FragmentCameraControlsBinding>inflateInternal(inflater, R.layout.fragment_camera_controls, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned root has no parent layout parameters
        // until it is added to a container.
        return (FragmentCameraControlsBinding)ViewDataBinding.<FragmentCameraControlsBinding>inflateInternal(inflater, R.layout.fragment_camera_controls, null, false, component);
    }

    public static FragmentCameraControlsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraControlsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout; the cast
        // holds only for views of fragment_camera_controls.
        return (FragmentCameraControlsBinding)bind(component, view, R.layout.fragment_camera_controls);
    }
}
