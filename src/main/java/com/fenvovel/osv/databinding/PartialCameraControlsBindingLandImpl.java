/*
 * Binds the landscape camera-controls layout to its views. The public constructor walks the
 * inflated root with mapBindings and fills a 15-slot array, using the id-to-slot table built in
 * the static block. The private constructor then casts each slot and hands it to the parent
 * binding: slot 0 is the parent ConstraintLayout, slot 1 is wrapped by
 * LayoutRecordingPointsBinding.bind, and the fourth view argument is null. A single dirty-flag
 * word records pending work, but setting the RecordingViewModel stores it without marking anything
 * dirty, and executeBindings only clears the flags.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel;

public class PartialCameraControlsBindingLandImpl extends PartialCameraControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; the slot numbers must
        // agree with the casts in the private constructor, so a change to one needs the same
        // change in the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_partial_camera_controls_recording_points, 1);
        sViewsWithIds.put(R.id.partial_camera_controls_obd, 2);
        sViewsWithIds.put(R.id.layout_partial_camera_controls_icon_obd, 3);
        sViewsWithIds.put(R.id.text_view_partial_camera_controls_obd_speed, 4);
        sViewsWithIds.put(R.id.text_view_partial_camera_controls_obd_speed_unit, 5);
        sViewsWithIds.put(R.id.partial_camera_controls_gps_icon, 6);
        sViewsWithIds.put(R.id.reportV2, 7);
        sViewsWithIds.put(R.id.reportV1, 8);
        sViewsWithIds.put(R.id.partial_camera_controls_close_camera, 9);
        sViewsWithIds.put(R.id.view_partial_camera_controls_gradient, 10);
        sViewsWithIds.put(R.id.button_partial_camera_controls_start_recording, 11);
        sViewsWithIds.put(R.id.chronometer_partial_camera_controls_stop_recording, 12);
        sViewsWithIds.put(R.id.progress_bar_partial_camera_controls, 13);
        sViewsWithIds.put(R.id.guideline_partial_camera_controls_vertical, 14);
    }

    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll in the constructor narrows it
     * to 2.
     */
    private long mDirtyFlags = -1;

    public PartialCameraControlsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14: the highest index in sViewsWithIds is 14, and slot 0 is
        // the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds ));
    }

    private PartialCameraControlsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order. The recording-points
        // include is only bound when slot 1 is non-null, so a layout without that view leaves the
        // field null instead of failing in bind.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (Chronometer) bindings[12]
                , null
                , (Guideline) bindings[14]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , bindings[1] != null ? LayoutRecordingPointsBinding.bind((View) bindings[1]) : null
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[2]
                , (ProgressBar) bindings[13]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[10]
        );
        // Clears the binding tag on the parent layout once it has been resolved into a field.
        this.layoutPartialCameraControlsParent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that at least one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the only flag bit this class sets; the view model setter adds no bit of its
            // own.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for the camera controls view model; any other id returns false, so
        // the caller can tell the variable was not accepted here.
        if (4 == variableId) {
            // A non-RecordingViewModel value throws ClassCastException here, while null passes
            // through and clears the field.
            setCameraControlsViewModelKV((RecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraControlsViewModelKV(@Nullable RecordingViewModel CameraControlsViewModelKV) {
        // Only stores the reference: no dirty bit, notifyPropertyChanged or rebind request
        // follows, so no view is refreshed by this call.
        this.mCameraControlsViewModelKV = CameraControlsViewModelKV;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is declined with false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
