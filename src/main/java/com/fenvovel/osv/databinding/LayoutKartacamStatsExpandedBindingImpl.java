/*
 * Binds an expanded stats layout whose only data-driven part is an included status layout, and
 * forwards six variables to that included binding. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings later copies and clears
 * the flags under the lock, then pushes only the changed values into the included binding before
 * running that binding's own pending work. Bit 0x80 is set by invalidateAll and is part of every
 * mask, so a full invalidation pushes all six values. Invalidation and the lifecycle owner are
 * passed down to the included binding so both stay in step.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.R;

/**
 * An additional class, generated within the data binding library, that implements {@link LayoutKartacamStatsExpandedBinding}
 * and knows how to bind values to views during layout inflation.
 */
public class LayoutKartacamStatsExpandedBindingImpl extends LayoutKartacamStatsExpandedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    private @NonNull
    final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One bit per tracked value: 0x1 included binding changed, 0x2 GPS, 0x4 settings listener, 0x8
     * info listener, 0x10 stats, 0x20 connected, 0x40 recording, 0x80 full invalidation. Starting
     * at -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 10 matches the size of the bindings array passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The root in slot 0 holds one include, kartacam_status, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"kartacam_status"}, new int[]{1}, new int[]{com.fenvovel.osv.R.layout.kartacam_status});
        // Views with IDs take slots 2 to 9; these are only looked up, never written by
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.distance_label, 2);
        sViewsWithIds.put(R.id.images_label, 3);
        sViewsWithIds.put(R.id.data_label, 4);
        sViewsWithIds.put(R.id.distance, 5);
        sViewsWithIds.put(R.id.images, 6);
        sViewsWithIds.put(R.id.data, 7);
        sViewsWithIds.put(R.id.delimiter, 8);
        sViewsWithIds.put(R.id.data_group, 9);
    }

    public LayoutKartacamStatsExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array from the include and
        // ID tables, so the private constructor can take each view by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutKartacamStatsExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local field slots; slot 0 is the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.fenvovel.osv.databinding.KartacamStatusBinding) bindings[1]
        );
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.kartacamStats);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root during inflation; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all six values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, since every mask in executeBindings
            // includes it.
            mDirtyFlags = 128L;
        }
        // Also invalidates the included binding so its own views are rewritten.
        kartacamStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set, such as 0x1 after a change in the included binding, or if
        // the included binding has its own work.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable ID to its setter, for example 22 to setIsGPSAvailable; an unknown ID
        // returns false and changes nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setIsGPSAvailable((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setClickListenerKartaCamSettings((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setClickListenerKartaCamInfo((android.view.View.OnClickListener) variable);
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
    public void setIsGPSAvailable(@Nullable java.lang.Boolean IsGPSAvailable) {
        // Each setter follows the same steps: store the value, set its own bit (here 0x2) under
        // the lock, notify with the same ID setVariable uses, then request a rebind; views change
        // only later in executeBindings.
        this.mIsGPSAvailable = IsGPSAvailable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setClickListenerKartaCamSettings(@Nullable android.view.View.OnClickListener ClickListenerKartaCamSettings) {
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListenerKartaCamInfo(@Nullable android.view.View.OnClickListener ClickListenerKartaCamInfo) {
        this.mClickListenerKartaCamInfo = ClickListenerKartaCamInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setKartaCamStats(@Nullable com.fenvovel.osv.kartacam.model.KartaCamStats KartaCamStats) {
        this.mKartaCamStats = KartaCamStats;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setIsKartaCamConnected(@Nullable java.lang.Boolean IsKartaCamConnected) {
        this.mIsKartaCamConnected = IsKartaCamConnected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setIsRecording(@Nullable java.lang.Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        kartacamStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is tracked; any other ID reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeKartacamStats((com.fenvovel.osv.databinding.KartacamStatusBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeKartacamStats(com.fenvovel.osv.databinding.KartacamStatusBinding KartacamStats, int fieldId) {
        // Only field ID 0 sets bit 0x1 and reports a change; other IDs are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // new bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isGPSAvailable = mIsGPSAvailable;
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        android.view.View.OnClickListener clickListenerKartaCamInfo = mClickListenerKartaCamInfo;
        com.fenvovel.osv.kartacam.model.KartaCamStats kartaCamStats = mKartaCamStats;
        java.lang.Boolean isKartaCamConnected = mIsKartaCamConnected;
        java.lang.Boolean isRecording = mIsRecording;

        // Each mask pairs one variable bit with 0x80, for example 0x82 = 0x02 | 0x80, so a value
        // is pushed when it changed or after invalidateAll; with flags 0x12 only the GPS and stats
        // values are pushed.
        long dirtyFlagsFor = dirtyFlags & 0x82L;
        long dirtyFlagsFor1 = dirtyFlags & 0x84L;
        long dirtyFlagsFor2 = dirtyFlags & 0x90L;
        long dirtyFlagsFor3 = dirtyFlags & 0xA0L;
        long dirtyFlagsFor4 = dirtyFlags & 0xC0L;
        if ((dirtyFlags & 0x88L) != 0) {
            // Values go in through the included binding's setters, which mark that binding's own
            // dirty flags.
            this.kartacamStats.setClickListenerKartaCamInfo(clickListenerKartaCamInfo);
        }
        if (dirtyFlagsFor1 != 0) {
            this.kartacamStats.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        if (dirtyFlagsFor != 0) {
            this.kartacamStats.setIsGPSAvailable(isGPSAvailable);
        }
        if (dirtyFlagsFor4 != 0) {
            this.kartacamStats.setIsRecording(isRecording);
        }
        if (dirtyFlagsFor3 != 0) {
            this.kartacamStats.setIsKartaCamConnected(isKartaCamConnected);
        }
        if (dirtyFlagsFor2 != 0) {
            this.kartacamStats.setKartaCamStats(kartaCamStats);
        }
        // Runs the included binding's pending work now, so its views show the pushed values in
        // this same pass.
        executeBindingsOn(kartacamStats);
    }

}
