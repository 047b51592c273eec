/*
 * Concrete binding for the layout variant that declares left and right vertical guidelines.
 * mapBindings fills a six-slot array from the root, with slot 0 the root, slot 2 the included
 * common controls and the other slots found by id. The constructor hands these slots to the base
 * class and registers the included binding as local field 0, then invalidates everything. Child
 * changes and invalidateAll set bits in mDirtyFlags under this object's lock, and executeBindings
 * clears those bits before running the child's pending bindings.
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

public class FragmentCameraControlsBindingLandImpl extends FragmentCameraControlsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The included partial_camera_controls layout sits under the root and lands in slot 2.
        sIncludes.setIncludes(0, new String[] {"partial_camera_controls"}, new int[] {2}, new int[] {R.layout.partial_camera_controls});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_fragment_camera_controls_recording_details, 1);
        // Slots 3 and 5 here hold the left and right guidelines, unlike the other variant, where
        // they hold the vertical and right-vertical guides.
        sViewsWithIds.put(R.id.guideline_fragment_camera_controls_vertical_left, 3);
        sViewsWithIds.put(R.id.text_view_fragment_camera_controls_tips_and_tricks, 4);
        sViewsWithIds.put(R.id.guideline_fragment_camera_controls_vertical_right, 5);
    }

    private long mDirtyFlags = -1L;
    public FragmentCameraControlsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraControlsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two guidelines this layout does not declare are passed as null, and the
        // recording-details view becomes a binding only if it was found.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.fenvovel.osv.databinding.PartialCameraControlsBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? com.fenvovel.osv.databinding.LayoutRecordingDetailsBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            );
        // Registering the included binding makes its changes arrive through onFieldChange as local
        // field 0.
        setContainedBinding(this.layoutFragmentCameraControlsCommon);
        this.layoutFragmentCameraControlsParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-invalidate bit, so the next
                // executeBindings treats everything as changed.
                mDirtyFlags = 0x4L;
        }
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
        // A pending child counts as pending work here, even when this binding's own flags are
        // zero.
        if (layoutFragmentCameraControlsCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 belongs to this layout, and any other id leaves the binding unchanged
        // and returns false.
        if (4 == variableId) {
            setCameraControlsViewModelKV((com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraControlsViewModelKV(@Nullable com.fenvovel.osv.ui.fragment.camera.controls.kartaview.viewmodel.RecordingViewModel CameraControlsViewModelKV) {
        // The value is stored without marking dirty flags, so no view update follows from this
        // call alone.
        this.mCameraControlsViewModelKV = CameraControlsViewModelKV;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding shares this binding's lifecycle.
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
            // Field id 0, the catch-all change, sets 0x1, and other field ids are ignored and
            // return false.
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
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the included controls, the only views this binding updates.
        executeBindingsOn(layoutFragmentCameraControlsCommon);
    }
}
