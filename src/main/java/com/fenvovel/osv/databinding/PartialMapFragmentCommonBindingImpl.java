/*
 * Applies the two map-fragment variables to the centering button. Setting either variable stores
 * it, sets its own dirty bit, notifies property observers and requests a rebind. executeBindings
 * later snapshots and clears the flags, then updates only what those bits mark as changed: the
 * click listener for bit 0x2 and the visibility for bit 0x1. The MapView is only looked up, never
 * driven by a variable, and after construction mDirtyFlags is only touched inside
 * synchronized(this) blocks.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;
import com.pridatro.mapsdk.maps.MapView;
import com.fenvovel.osv.R;

public class PartialMapFragmentCommonBindingImpl extends PartialMapFragmentCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the map gets an id-based slot; slots 0 and 1, the root and the button, are resolved
        // from their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.map_partial_map_fragment, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the location flag changed, 0x2 the click listener changed, and 0x4 a full
     * invalidation; 0x8 and 0x10 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public PartialMapFragmentCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, centering button and map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds ));
    }

    private PartialMapFragmentCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[1]
                , (MapView) bindings[2]
        );
        this.buttonFragmentMapCenter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 on its own redoes everything, because both masks tested in executeBindings
            // include it (0x5 and 0x6).
            mDirtyFlags = 4L;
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
        // 27 and 7 are the variable ids for the location flag and the click listener; any other id
        // is rejected with false.
        if (27 == variableId) {
            setLocationEnableCommon((Boolean) variable);
        }
        else if (7 == variableId) {
            setClickListenerCenterCommon((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationEnableCommon(@Nullable Boolean LocationEnableCommon) {
        this.mLocationEnableCommon = LocationEnableCommon;
        synchronized(this) {
            // Setting the bit under the lock means it cannot be lost to a concurrent clear in
            // executeBindings; the pass that follows the rebind request then sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setClickListenerCenterCommon(@Nullable View.OnClickListener ClickListenerCenterCommon) {
        this.mClickListenerCenterCommon = ClickListenerCenterCommon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so the field can be cleared at once while this pass decides what
        // to update.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter that runs after this point
            // schedules a fresh pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean locationEnableCommon = mLocationEnableCommon;
        View.OnClickListener clickListenerCenterCommon = mClickListenerCenterCommon;
        // Stays 0 (View.VISIBLE) when the location bits are clean, but it is only applied under
        // that same condition.
        int androidxDatabindingViewDataBindingSafeUnboxLocationEnableCommonViewVISIBLEViewGONE = 0;

        // Runs on a location change or full invalidation (0x5 is 0x1 | 0x4); safeUnbox maps null
        // to false, so null gives View.GONE, FALSE gives View.GONE and TRUE gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(locationEnableCommon)
                boolean androidxDatabindingViewDataBindingSafeUnboxLocationEnableCommon = ViewDataBinding.safeUnbox(locationEnableCommon);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLocationEnableCommon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(locationEnableCommon) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxLocationEnableCommonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLocationEnableCommon) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6 is 0x2 | 0x4: the listener is reapplied after it changes or on a full invalidation,
        // and a null listener removes the current one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonFragmentMapCenter.setOnClickListener(clickListenerCenterCommon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility goes through the KartaQrScanBindingsKt.visibility binding adapter instead
            // of a direct setVisibility call.
            KartaQrScanBindingsKt.visibility(this.buttonFragmentMapCenter, androidxDatabindingViewDataBindingSafeUnboxLocationEnableCommonViewVISIBLEViewGONE);
        }
    }
}
