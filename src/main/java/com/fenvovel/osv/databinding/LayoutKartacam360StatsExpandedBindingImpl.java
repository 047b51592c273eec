/*
 * Binds the expanded 360 stats layout, which has a root ConstraintLayout, eight id'd views and an
 * included kartacam_360_status layout whose binding receives the values set here. The setters
 * other than setKartaCamStats store their value, OR a distinct bit into mDirtyFlags, notify the
 * property and request a rebind. executeBindings later takes and clears the flags under the lock,
 * forwards only the changed values to the included binding, and then runs that binding's own pass.
 * invalidateAll runs at the end of construction and sets bit 0x100, which every forwarding mask
 * contains, so the first pass forwards all six values. Changes reported by the included binding
 * come back through onFieldChange as bit 0x1.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvovel.osv.R;

public class LayoutKartacam360StatsExpandedBindingImpl extends LayoutKartacam360StatsExpandedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. Slot 0 is the root and slot 1 is the included status layout
        // placed under the root (include index 0). Slots 2 to 9 are the views listed below.
        // mapBindings fills the array in this layout, and the constructor casts each slot to its
        // view type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"kartacam_360_status"},
            new int[] {1},
            new int[] {R.layout.kartacam_360_status});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot its view lands in. For example, R.id.data goes to slot 7, which
        // the constructor passes as the first TextView argument.
        sViewsWithIds.put(R.id.distance_label, 2);
        sViewsWithIds.put(R.id.images_label, 3);
        sViewsWithIds.put(R.id.data_label, 4);
        sViewsWithIds.put(R.id.distance, 5);
        sViewsWithIds.put(R.id.images, 6);
        sViewsWithIds.put(R.id.data, 7);
        sViewsWithIds.put(R.id.delimiter, 8);
        sViewsWithIds.put(R.id.data_group, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutKartacam360StatsExpandedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree using sIncludes and sViewsWithIds and produces the
        // 10-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutKartacam360StatsExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, which case 0 of onFieldChange handles for
        // the included binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.fenvovel.osv.databinding.Kartacam360StatusBinding) bindings[1]
            );
        // Links the included binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.kartacamStats);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the mapping step read on the root view. setRootTag then associates
        // this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x100, invalidates the include as
        // well, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, the full-refresh bit. It belongs to every mask in
                // executeBindings, so the next pass forwards all values no matter what else is
                // dirty.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated too, so its own views are rebound in the same pass.
        kartacamStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or the include still has work. It
        // returns false only when both are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kartacamStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id to the typed setter. An id not listed here leaves all
        // state unchanged and returns false. A value of the wrong class for a listed id throws
        // ClassCastException at the cast; the HashMap casts check only the raw type.
        boolean variableSet = true;
        if (20 == variableId) {
            setGroupStats((java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>) variable);
        }
        else if (9 == variableId) {
            setClickListenerKartaCamSettings((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setClickListenerKartaCamInfo((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setGroupConnection((java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>) variable);
        }
        else if (25 == variableId) {
            setKartaCamStats((com.fenvovel.osv.kartacam.model.KartaCamStats) variable);
        }
        else if (23 == variableId) {
            setIsKartaCamConnected((java.lang.Boolean) variable);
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
    public void setGroupStats(@Nullable java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats> GroupStats) {
        this.mGroupStats = GroupStats;
        synchronized(this) {
            // Bit 0x2 is tested by mask 0x102. With only 0x2 set, 0x2 & 0x102 is nonzero while
            // every other mask gives 0, so only setGroupStats is forwarded to the include.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs outside observers of this binding, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setClickListenerKartaCamSettings(@Nullable android.view.View.OnClickListener ClickListenerKartaCamSettings) {
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListenerKartaCamInfo(@Nullable android.view.View.OnClickListener ClickListenerKartaCamInfo) {
        this.mClickListenerKartaCamInfo = ClickListenerKartaCamInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setGroupConnection(@Nullable java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean> GroupConnection) {
        this.mGroupConnection = GroupConnection;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setKartaCamStats(@Nullable com.fenvovel.osv.kartacam.model.KartaCamStats KartaCamStats) {
        this.mKartaCamStats = KartaCamStats;
    }
    @Override
    public void setIsKartaCamConnected(@Nullable java.lang.Boolean IsKartaCamConnected) {
        this.mIsKartaCamConnected = IsKartaCamConnected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable java.lang.Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it binds is observed for that
        // lifecycle.
        kartacamStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeKartacamStats((com.fenvovel.osv.databinding.Kartacam360StatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKartacamStats(com.fenvovel.osv.databinding.Kartacam360StatusBinding KartacamStats, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the include sets bit 0x1 and returns true, so the framework
            // schedules a rebind. No forwarding mask contains 0x1, so if no other bit is set, that
            // pass only runs executeBindingsOn on the include.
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
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every forwarded value comes from a single read.
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats> groupStats = mGroupStats;
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        android.view.View.OnClickListener clickListenerKartaCamInfo = mClickListenerKartaCamInfo;
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean> groupConnection = mGroupConnection;
        java.lang.Boolean isKartaCamConnected = mIsKartaCamConnected;
        java.lang.Boolean isRecording = mIsRecording;

        if ((dirtyFlags & 0x108L) != 0) {
            this.kartacamStats.setClickListenerKartaCamInfo(clickListenerKartaCamInfo);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.kartacamStats.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.kartacamStats.setGroupConnection(groupConnection);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.kartacamStats.setGroupStats(groupStats);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.kartacamStats.setIsKartaCamConnected(isKartaCamConnected);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.kartacamStats.setIsRecording(isRecording);
        }
        // Makes the include apply the forwarded values to its own views now, inside this pass.
        executeBindingsOn(kartacamStats);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kartacamStats
        flag 1 (0x2L): groupStats
        flag 2 (0x4L): clickListenerKartaCamSettings
        flag 3 (0x8L): clickListenerKartaCamInfo
        flag 4 (0x10L): groupConnection
        flag 5 (0x20L): kartaCamStats
        flag 6 (0x40L): isKartaCamConnected
        flag 7 (0x80L): isRecording
        flag 8 (0x100L): null
    flag mapping end*/
}
