/*
 * Implements the stats strip binding, which has a root ConstraintLayout and one included
 * kartacam_status layout and no other id'd views. Each of the six setters stores its value, ORs a
 * distinct bit into mDirtyFlags, notifies the property and requests a rebind. executeBindings
 * takes and clears the flags under the lock, forwards only the changed values to the included
 * binding, and then runs that binding's pass. invalidateAll runs at the end of construction and
 * sets bit 0x80, which every forwarding mask holds, so the first pass forwards all six values.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvovel.osv.R;

public class LayoutKartacamStatsBindingImpl extends LayoutKartacamStatsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: 0 is the root and 1 is the included kartacam_status binding under
        // the root. sViewsWithIds is null because no other view is looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"kartacam_status"},
            new int[] {1},
            new int[] {R.layout.kartacam_status});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutKartacamStatsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 2-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutKartacamStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed slot that case 0 of onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.fenvovel.osv.databinding.KartacamStatusBinding) bindings[1]
            );
        // Links the include to this binding, so that its rebind requests are routed through this
        // one.
        setContainedBinding(this.layoutFragmentCameraControlsKartaCamStats);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x80, invalidates the include, and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, the full-refresh bit, and it is present in all six masks in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        layoutFragmentCameraControlsKartaCamStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or its include has any.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFragmentCameraControlsKartaCamStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known variable id to its setter. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (25 == variableId) {
            setKartaCamStats((com.fenvovel.osv.kartacam.model.KartaCamStats) variable);
        }
        else if (22 == variableId) {
            setIsGPSAvailable((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setClickListenerKartaCamSettings((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setIsKartaCamConnected((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setClickListenerKartaCamInfo((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setIsRecording((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKartaCamStats(@Nullable com.fenvovel.osv.kartacam.model.KartaCamStats KartaCamStats) {
        this.mKartaCamStats = KartaCamStats;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x82. After only this setter runs, 0x2 & 0x82 is 0x2, so
            // the stats are forwarded, while the other five masks give 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsGPSAvailable(@Nullable java.lang.Boolean IsGPSAvailable) {
        this.mIsGPSAvailable = IsGPSAvailable;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x84. If setViewModel calls this setter and
            // setIsKartaCamConnected before the pass runs, the flags hold 0x14, so masks 0x84 and
            // 0x90 both match and both values are forwarded together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setClickListenerKartaCamSettings(@Nullable android.view.View.OnClickListener ClickListenerKartaCamSettings) {
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsKartaCamConnected(@Nullable java.lang.Boolean IsKartaCamConnected) {
        this.mIsKartaCamConnected = IsKartaCamConnected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setClickListenerKartaCamInfo(@Nullable android.view.View.OnClickListener ClickListenerKartaCamInfo) {
        this.mClickListenerKartaCamInfo = ClickListenerKartaCamInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable java.lang.Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include observes LiveData for the same lifecycle.
        layoutFragmentCameraControlsKartaCamStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is watched. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFragmentCameraControlsKartaCamStats((com.fenvovel.osv.databinding.KartacamStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFragmentCameraControlsKartaCamStats(com.fenvovel.osv.databinding.KartacamStatusBinding LayoutFragmentCameraControlsKartaCamStats, int fieldId) {
        switch (fieldId) {
            // Field 0 of the include sets bit 0x1 and returns true to request a rebind. No mask
            // contains 0x1, so with no other bit set, that pass only runs executeBindingsOn on the
            // include.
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
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so setters called meanwhile set bits for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvovel.osv.kartacam.model.KartaCamStats kartaCamStats = mKartaCamStats;
        java.lang.Boolean isGPSAvailable = mIsGPSAvailable;
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        java.lang.Boolean isKartaCamConnected = mIsKartaCamConnected;
        android.view.View.OnClickListener clickListenerKartaCamInfo = mClickListenerKartaCamInfo;
        java.lang.Boolean isRecording = mIsRecording;

        // Each mask is one value bit plus 0x80, so a value is forwarded when it changed or after
        // invalidateAll.
        if ((dirtyFlags & 0x82L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setKartaCamStats(kartaCamStats);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setClickListenerKartaCamInfo(clickListenerKartaCamInfo);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setIsGPSAvailable(isGPSAvailable);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setIsRecording(isRecording);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setIsKartaCamConnected(isKartaCamConnected);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        // Runs the include's pending bindings now, so its views update within this pass.
        executeBindingsOn(layoutFragmentCameraControlsKartaCamStats);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFragmentCameraControlsKartaCamStats
        flag 1 (0x2L): kartaCamStats
        flag 2 (0x4L): isGPSAvailable
        flag 3 (0x8L): clickListenerKartaCamSettings
        flag 4 (0x10L): isKartaCamConnected
        flag 5 (0x20L): clickListenerKartaCamInfo
        flag 6 (0x40L): isRecording
        flag 7 (0x80L): null
    flag mapping end*/
}
