/*
 * Concrete binding for the layout variant that declares the vertical and right-vertical
 * guidelines. The constructor maps the root's views into six slots, hands them to the base class,
 * registers the included common controls as its only observed child and requests a first rebind.
 * Pending work lives in mDirtyFlags under this object's lock. invalidateAll and child changes set
 * bits, hasPendingBindings checks them together with the child, and executeBindings clears them
 * and runs the child. Nothing here reads the view model.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvovel.osv.R;

public class FragmentCameraControlsBindingImpl extends FragmentCameraControlsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes partial_camera_controls into slot 2, and the id table below
        // fills slots 1, 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"partial_camera_controls"}, new int[] {2}, new int[] {R.layout.partial_camera_controls});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_fragment_camera_controls_recording_details, 1);
        sViewsWithIds.put(R.id.guideline_fragment_camera_controls_vertical, 3);
        sViewsWithIds.put(R.id.text_view_fragment_camera_controls_tips_and_tricks, 4);
        sViewsWithIds.put(R.id.guideline_fragment_camera_controls_right_vertical_guide, 5);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentCameraControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field handled in onFieldChange, and the two null
        // guidelines are the ones this layout lacks.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (com.fenvovel.osv.databinding.PartialCameraControlsBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? com.fenvovel.osv.databinding.LayoutRecordingDetailsBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.layoutFragmentCameraControlsCommon);
        // Clears the root's mapping tag, then setRootTag stores this binding on the root so a
        // later bind of that view finds it.
        this.layoutFragmentCameraControlsParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, separate from the 0x1 that a child change sets;
                // either makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so it refreshes in the pass that requestRebind schedules.
        layoutFragmentCameraControlsCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFragmentCameraControlsCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4 returns false, telling the caller this layout has no such variable.
        if (4 == variableId) {
            setCameraControlsViewModelKV((com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraControlsViewModelKV(@Nullable com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel CameraControlsViewModelKV) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.mCameraControlsViewModelKV = CameraControlsViewModelKV;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentCameraControlsCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFragmentCameraControlsCommon((com.fenvovel.osv.databinding.PartialCameraControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFragmentCameraControlsCommon(com.fenvovel.osv.databinding.PartialCameraControlsBinding LayoutFragmentCameraControlsCommon, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's catch-all change id, and returning true after setting
            // 0x1 lets the library schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during the child's
            // pass leaves a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutFragmentCameraControlsCommon);
    }
}
