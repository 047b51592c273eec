/*
 * Relays values set on the outer stats layout into the included Kartacam360StatusBinding. Six of
 * its setters store their value, mark a dirty bit and request a rebind. executeBindings then
 * copies each changed value into the nested binding and runs the nested binding's own pass, so
 * both update in one pass. The nested binding is also registered as local field 0, so a full
 * change inside it marks this binding dirty. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach into the nested binding, so the pair acts as one unit.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pridatro.karta.cam.device.GroupPosition;
import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;

import java.util.HashMap;

public class LayoutKartacam360StatsBindingImpl extends LayoutKartacam360StatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the root ConstraintLayout at index 0, and the included
        // kartacam_360_status binding at index 1, placed inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"kartacam_360_status"}
            , new int[] {1}
            , new int[] {R.layout.kartacam_360_status});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutKartacam360StatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the two slots described by sIncludes and creates the nested binding
        // for slot 1.
        this (bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutKartacam360StatsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves a slot for watching the nested binding;
        // setContainedBinding then makes this binding the nested one's container.
        super(bindingComponent, root, 1
            , (Kartacam360StatusBinding) bindings[1]
            );
        setContainedBinding(this.kartacamStats);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask in executeBindings, so a full refresh re-sends every
                // value; the nested binding is invalidated too, so its own views refresh even when
                // nothing here changed.
                mDirtyFlags = 0x200L;
        }
        kartacamStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, since this binding's pass is
        // what runs it.
        if (kartacamStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The HashMap casts check only the raw HashMap type at runtime, so a map with other key or
        // value types passes through unchanged.
        boolean variableSet = true;
        if (20 == variableId) {
            setGroupStats((HashMap<GroupPosition, KartaCamStats>) variable);
        }
        else if (22 == variableId) {
            setIsGPSAvailable((Boolean) variable);
        }
        else if (9 == variableId) {
            setClickListenerKartaCamSettings((View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setClickListenerKartaCamInfo((View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setGroupConnection((HashMap<GroupPosition, Boolean>) variable);
        }
        else if (25 == variableId) {
            setKartaCamStats((KartaCamStats) variable);
        }
        else if (23 == variableId) {
            setIsKartaCamConnected((Boolean) variable);
        }
        else if (24 == variableId) {
            setIsRecording((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupStats(@Nullable HashMap<GroupPosition, KartaCamStats> GroupStats) {
        this.mGroupStats = GroupStats;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setIsGPSAvailable(@Nullable Boolean IsGPSAvailable) {
        this.mIsGPSAvailable = IsGPSAvailable;
    }
    public void setClickListenerKartaCamSettings(@Nullable View.OnClickListener ClickListenerKartaCamSettings) {
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setClickListenerKartaCamInfo(@Nullable View.OnClickListener ClickListenerKartaCamInfo) {
        this.mClickListenerKartaCamInfo = ClickListenerKartaCamInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setGroupConnection(@Nullable HashMap<GroupPosition, Boolean> GroupConnection) {
        this.mGroupConnection = GroupConnection;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setKartaCamStats(@Nullable KartaCamStats KartaCamStats) {
        this.mKartaCamStats = KartaCamStats;
    }
    public void setIsKartaCamConnected(@Nullable Boolean IsKartaCamConnected) {
        this.mIsKartaCamConnected = IsKartaCamConnected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setIsRecording(@Nullable Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the nested binding observe LiveData under the same lifecycle.
        kartacamStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKartacamStats((Kartacam360StatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning every property changed, marks bit 0x1 and returns true, which asks
     * the base class to schedule a rebind; changes to single properties of the nested binding are
     * ignored here.
     */
    private boolean onChangeKartacamStats(Kartacam360StatusBinding KartacamStats, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so setters called during the pass schedule a
        // new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HashMap<GroupPosition, KartaCamStats> groupStats = mGroupStats;
        View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        View.OnClickListener clickListenerKartaCamInfo = mClickListenerKartaCamInfo;
        HashMap<GroupPosition, Boolean> groupConnection = mGroupConnection;
        Boolean isKartaCamConnected = mIsKartaCamConnected;
        Boolean isRecording = mIsRecording;

        // Example: after setGroupConnection alone dirtyFlags is 0x20; of the masks below only
        // 0x220 intersects it, so just setGroupConnection is forwarded.
        if ((dirtyFlags & 0x210L) != 0) {
            this.kartacamStats.setClickListenerKartaCamInfo(clickListenerKartaCamInfo);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.kartacamStats.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.kartacamStats.setIsRecording(isRecording);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.kartacamStats.setIsKartaCamConnected(isKartaCamConnected);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.kartacamStats.setGroupStats(groupStats);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.kartacamStats.setGroupConnection(groupConnection);
        }
        // Runs after the setters above, so the nested pass sees the values just forwarded. It is
        // called on every pass, including one triggered only by the 0x1 bit, which no mask above
        // tests.
        executeBindingsOn(kartacamStats);
    }
    // dirty flag mapping
    //   0x1L: kartacamStats
    //   0x2L: groupStats
    //   0x8L: clickListenerKartaCamSettings
    //   0x10L: clickListenerKartaCamInfo
    //   0x20L: groupConnection
    //   0x80L: isKartaCamConnected
    //   0x100L: isRecording
    //   0x200L: invalidate all

}
