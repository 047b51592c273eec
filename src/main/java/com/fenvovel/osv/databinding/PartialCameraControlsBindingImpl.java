/*
 * Implements the camera controls binding by finding fifteen views by ID and binding the recording
 * points include as a plain view binding. It keeps only a minimal dirty flag: the view model can
 * be set and read back, but executeBindings writes nothing to any view.
 */
package com.fenvovel.osv.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel;

/**
 * An additional class, generated within the data binding library, that implements {@link PartialCameraControlsBinding}
 * and knows how to bind values to views during layout inflation.
 */
public class PartialCameraControlsBindingImpl extends PartialCameraControlsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No include is tracked by data binding, so the recording points view in slot 1 is found
        // only by its ID and bound by hand in the constructor.
        sIncludes = null;
        // Maps IDs to slots 1 to 15; slot 0 is the root, which mapBindings fills itself.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.guideline_partial_camera_controls_right_vertical_guide, 15);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public PartialCameraControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PartialCameraControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed; slot 1 is wrapped with
        // LayoutRecordingPointsBinding.bind when found, otherwise null is passed.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (Chronometer) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (bindings[1] != null) ? com.fenvovel.osv.databinding.LayoutRecordingPointsBinding.bind((android.view.View) bindings[1]) : null
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (ProgressBar) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[10]
        );
        // Clears the inflation tag on the root; setRootTag then links the root view to this
        // binding.
        this.layoutPartialCameraControlsParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full invalidation; it only keeps hasPendingBindings true until
            // the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 4 is known; any other ID returns false.
        if (4 == variableId) {
            setCameraControlsViewModelKV((RecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCameraControlsViewModelKV(@Nullable RecordingViewModel CameraControlsViewModelKV) {
        // Only stores the value: no dirty bit, notification or rebind follows, so setting it
        // leaves the views unchanged.
        this.mCameraControlsViewModelKV = CameraControlsViewModelKV;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
