/*
 * Binds fragment_map_recording_karta_cam, finding the recording map and its two map buttons
 * through the static id table and passing them to FragmentMapRecordingKartaCamBinding. mapBindings
 * fills four slots: the root ConstraintLayout at 0, the map at 1 and the buttons at 2 and 3. The
 * constructor clears the root's tag, stores the binding on the root and marks it dirty. Later
 * rebinds only clear mDirtyFlags, which hasPendingBindings reads.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;
import com.google.android.material.button.MaterialButton;
import com.pridatro.mapsdk.maps.MapView;

/**
 * Binding of fragment_map_recording_karta_cam: the recording map and its two map buttons, found by
 * id; the layout has no variables.
 */
public class FragmentMapRecordingKartaCamBindingImpl extends FragmentMapRecordingKartaCamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must agree with the casts in the private constructor; a view placed in the
        // wrong slot makes its cast throw.
        sViewsWithIds.put(R.id.map_fragment_recording_karta_cam, 1);
        sViewsWithIds.put(R.id.image_fragment_recording_karta_ccp_center, 2);
        sViewsWithIds.put(R.id.image_fragment_recording_karta_overview, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentMapRecordingKartaCamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: one more than the highest slot, 3, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMapRecordingKartaCamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are passed before the map, as 2, 3, then 1; this order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (MapView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root so that a lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, so repeated invalidations before the next frame need one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports that no variable was set, for any id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is the whole pass; it is done
            // under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
}
