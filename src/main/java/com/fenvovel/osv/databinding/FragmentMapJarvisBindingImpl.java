/*
 * Binds the map screen layout to a map view model, a single-camera view model, a group-camera view
 * model and four click listeners, and pushes their values into two buttons and three included
 * child bindings. Each setter, and each change from an observed LiveData, sets one bit in
 * mDirtyFlags and asks for a rebind. Later, executeBindings takes and clears those bits under the
 * object lock and refreshes only the views whose mask matches. LiveData observers live in numbered
 * slots, and onFieldChange maps each slot back to its bit. Two info-click listeners built in the
 * constructor are routed through _internalCallbackOnClick to whichever camera view model is
 * current when the click happens.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets the OnClickListener objects built with source ids 1 and
 * 2 call back into _internalCallbackOnClick on this binding.
 */
public class FragmentMapJarvisBindingImpl extends FragmentMapJarvisBinding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three layouts included directly in the root view (slot 0), and the slots 3, 4
     * and 5 that mapBindings fills with their child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the floating action buttons, and
        // 3 to 5 are the included layouts, matching the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The three arrays are parallel and must line up by position; for example, position 1
        // pairs layout_kartacam_stats with slot 4 and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"partial_map_fragment_common", "layout_kartacam_stats", "layout_kartacam360_stats"},
            new int[] {3, 4, 5},
            new int[] {com.fenvovel.osv.R.layout.partial_map_fragment_common, com.fenvovel.osv.R.layout.layout_kartacam_stats,
                com.fenvovel.osv.R.layout.layout_kartacam360_stats});
        // No extra views are mapped by id, so all six slots come from the tagged views and the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Info-click listener given to layoutKartacamThreesixty; source id 2 sends its clicks to the
     * group view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Info-click listener given to layoutKartacam; source id 1 sends its clicks to the
     * single-camera view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view once and returns the six-slot array that the private
     * constructor casts into typed fields.
     */
    public FragmentMapJarvisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMapJarvisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange; the
        // remaining arguments are the two buttons and the three child bindings.
        super(bindingComponent, root, 10
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.fenvovel.osv.databinding.PartialMapFragmentCommonBinding) bindings[3]
            , (com.fenvovel.osv.databinding.LayoutKartacamStatsBinding) bindings[4]
            , (com.fenvovel.osv.databinding.LayoutKartacam360StatsBinding) bindings[5]
            );
        // These tags were needed only while mapBindings located the views, so they are cleared
        // once the views are mapped.
        this.buttonConnectKartacam.setTag(null);
        this.buttonFragmentMapJarvisPoi.setTag(null);
        // Marks each included binding as contained by this one, so the children take part in this
        // binding's rebind cycle.
        setContainedBinding(this.layoutFragmentMapCommon);
        setContainedBinding(this.layoutKartacam);
        setContainedBinding(this.layoutKartacamThreesixty);
        // The root layout is kept only so its tag can be cleared; no value is ever bound to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the single full-refresh bit and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 0x20000 appears in every mask
                // in executeBindings; for example, 0x20000 & 0x24002 is non-zero, so every block
                // runs on the next pass.
                mDirtyFlags = 0x20000L;
        }
        // The children are invalidated too, so the executeBindingsOn calls at the end of the next
        // pass redo all of their own bindings.
        layoutFragmentMapCommon.invalidateAll();
        layoutKartacam.invalidateAll();
        layoutKartacamThreesixty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings use. Only
        // when this binding is clean are the three children asked in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFragmentMapCommon.hasPendingBindings()) {
            return true;
        }
        if (layoutKartacam.hasPendingBindings()) {
            return true;
        }
        if (layoutKartacamThreesixty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching typed setter and returns false for an unknown
        // id. A value of the wrong type fails with a ClassCastException in the cast; null is
        // accepted for every id.
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModelMap((com.fenvovel.osv.map.viewmodel.MapViewModel) variable);
        }
        else if (37 == variableId) {
            setSingleKartaCamViewModel((com.fenvovel.osv.map.viewmodel.kartaCam.SingleKartaCamViewModel) variable);
        }
        else if (9 == variableId) {
            setClickListenerKartaCamSettings((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setClickListenerCenter((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setGroupKartaCamViewModel((com.fenvovel.osv.map.viewmodel.kartaCam.GroupKartaCamViewModel) variable);
        }
        else if (10 == variableId) {
            setClickListenerKartaPoi((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setClickListenerScanQr((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelMap(@Nullable com.fenvovel.osv.map.viewmodel.MapViewModel ViewModelMap) {
        // Every setter follows the same steps: store the field, set its bit under the lock,
        // announce the change under its variable id, then request a rebind. Here bit 0x400 matches
        // mask 0x20480, so the next pass reads locationEnable again from the new view model.
        this.mViewModelMap = ViewModelMap;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setSingleKartaCamViewModel(@Nullable com.fenvovel.osv.map.viewmodel.kartaCam.SingleKartaCamViewModel SingleKartaCamViewModel) {
        // Bit 0x800 is in the masks for isKartaCamConnected, isGPSAvailable and stats, so a new
        // single-camera view model refreshes all three values on layoutKartacam.
        this.mSingleKartaCamViewModel = SingleKartaCamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setClickListenerKartaCamSettings(@Nullable android.view.View.OnClickListener ClickListenerKartaCamSettings) {
        // Bit 0x1000 is tested only by mask 0x21000, which gives this same listener to both child
        // camera layouts.
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListenerCenter(@Nullable android.view.View.OnClickListener ClickListenerCenter) {
        // Bit 0x2000 matches mask 0x22000, which forwards the listener to layoutFragmentMapCommon.
        this.mClickListenerCenter = ClickListenerCenter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setGroupKartaCamViewModel(@Nullable com.fenvovel.osv.map.viewmodel.kartaCam.GroupKartaCamViewModel GroupKartaCamViewModel) {
        // Bit 0x4000 is in all three group masks, so connection state, stats and the connected
        // flag on layoutKartacamThreesixty are all refreshed. The info-click callback reads this
        // field at click time, so it follows the new view model without waiting for a rebind.
        this.mGroupKartaCamViewModel = GroupKartaCamViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickListenerKartaPoi(@Nullable android.view.View.OnClickListener ClickListenerKartaPoi) {
        // Bit 0x8000 matches mask 0x28000, which sets this listener on buttonFragmentMapJarvisPoi.
        this.mClickListenerKartaPoi = ClickListenerKartaPoi;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickListenerScanQr(@Nullable android.view.View.OnClickListener ClickListenerScanQr) {
        // Bit 0x10000 matches mask 0x30000, which sets this listener on buttonConnectKartacam.
        this.mClickListenerScanQr = ClickListenerScanQr;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all three children, so their LiveData observers follow the same
        // lifecycle as this binding's own observers.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentMapCommon.setLifecycleOwner(lifecycleOwner);
        layoutKartacam.setLifecycleOwner(lifecycleOwner);
        layoutKartacamThreesixty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed slot back to its dirty bit: slot n sets bit 1 << n, so slot 7
        // (locationEnable) sets 0x80. Returning true tells the base class that a rebind is needed;
        // an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupKartaCamViewModelConnectionState((androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeGroupKartaCamViewModelStats((androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>>) object, fieldId);
            case 2 :
                return onChangeSingleKartaCamViewModelIsKartaCamConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLayoutFragmentMapCommon((com.fenvovel.osv.databinding.PartialMapFragmentCommonBinding) object, fieldId);
            case 4 :
                return onChangeLayoutKartacam((com.fenvovel.osv.databinding.LayoutKartacamStatsBinding) object, fieldId);
            case 5 :
                return onChangeSingleKartaCamViewModelIsGPSAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeGroupKartaCamViewModelIsKartaCamConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMapLocationEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeLayoutKartacamThreesixty((com.fenvovel.osv.databinding.LayoutKartacam360StatsBinding) object, fieldId);
            case 9 :
                return onChangeSingleKartaCamViewModelStats((androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupKartaCamViewModelConnectionState(androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>> GroupKartaCamViewModelConnectionState, int fieldId) {
        // Only field id 0 counts as a change; any other field id is ignored and triggers no
        // rebind. The other handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupKartaCamViewModelStats(androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>> GroupKartaCamViewModelStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleKartaCamViewModelIsKartaCamConnected(androidx.lifecycle.LiveData<java.lang.Boolean> SingleKartaCamViewModelIsKartaCamConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFragmentMapCommon(com.fenvovel.osv.databinding.PartialMapFragmentCommonBinding LayoutFragmentMapCommon, int fieldId) {
        // Bits 0x8, 0x10 and 0x100 for the child bindings are not tested by any mask in
        // executeBindings. They only cause a rebind, in which the closing executeBindingsOn calls
        // refresh the children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutKartacam(com.fenvovel.osv.databinding.LayoutKartacamStatsBinding LayoutKartacam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleKartaCamViewModelIsGPSAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> SingleKartaCamViewModelIsGPSAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupKartaCamViewModelIsKartaCamConnected(androidx.lifecycle.LiveData<java.lang.Boolean> GroupKartaCamViewModelIsKartaCamConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapLocationEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMapLocationEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutKartacamThreesixty(com.fenvovel.osv.databinding.LayoutKartacam360StatsBinding LayoutKartacamThreesixty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleKartaCamViewModelStats(androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats> SingleKartaCamViewModelStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and is handled by the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean> groupKartaCamViewModelConnectionStateGetValue = null;
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats> groupKartaCamViewModelStatsGetValue = null;
        java.lang.Boolean singleKartaCamViewModelIsKartaCamConnectedGetValue = null;
        // Each variable is copied to a local once, so every block below works from the same set of
        // values.
        com.fenvovel.osv.map.viewmodel.MapViewModel viewModelMap = mViewModelMap;
        com.fenvovel.osv.map.viewmodel.kartaCam.SingleKartaCamViewModel singleKartaCamViewModel = mSingleKartaCamViewModel;
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        android.view.View.OnClickListener clickListenerCenter = mClickListenerCenter;
        com.fenvovel.osv.map.viewmodel.kartaCam.GroupKartaCamViewModel groupKartaCamViewModel = mGroupKartaCamViewModel;
        android.view.View.OnClickListener clickListenerKartaPoi = mClickListenerKartaPoi;
        android.view.View.OnClickListener clickListenerScanQr = mClickListenerScanQr;
        androidx.lifecycle.LiveData<java.lang.Boolean> singleKartaCamViewModelIsKartaCamConnected = null;
        java.lang.Boolean viewModelMapLocationEnableGetValue = null;
        boolean viewModelMapLocationEnableUnboxed = false;
        java.lang.Boolean groupKartaCamViewModelIsKartaCamConnectedGetValue = null;
        java.lang.Boolean singleKartaCamViewModelIsGPSAvailableGetValue = null;
        com.fenvovel.osv.kartacam.model.KartaCamStats singleKartaCamViewModelStatsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> singleKartaCamViewModelIsGPSAvailable = null;
        androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>> groupKartaCamViewModelConnectionState = null;
        androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats> singleKartaCamViewModelStats = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMapLocationEnable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> groupKartaCamViewModelIsKartaCamConnected = null;
        androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>> groupKartaCamViewModelStats = null;

        // Runs when the full-refresh bit, viewModelMap (0x400) or its locationEnable LiveData
        // (0x80) is dirty. For example, an emission from locationEnable sets 0x80, and 0x80 &
        // 0x20480 is non-zero, so the value is read again.
        if ((dirtyFlags & 0x20480L) != 0) {


                if (viewModelMap != null) {
                    // read viewModelMap.locationEnable
                    viewModelMapLocationEnable = viewModelMap.getLocationEnable();
                }
                // Called even when the LiveData is null, so slot 7 always follows what the current
                // view model exposes; with no view model, the slot observes nothing.
                updateLiveDataRegistration(7, viewModelMapLocationEnable);


                if (viewModelMapLocationEnable != null) {
                    // read viewModelMap.locationEnable.getValue()
                    viewModelMapLocationEnableGetValue = viewModelMapLocationEnable.getValue();
                }
                // a missing value counts as disabled
                viewModelMapLocationEnableUnboxed = viewModelMapLocationEnableGetValue != null && viewModelMapLocationEnableGetValue;
        }
        // The outer mask is the union of the three inner masks, so every single-camera read is
        // skipped when none of their bits is set.
        if ((dirtyFlags & 0x20a24L) != 0) {

            if ((dirtyFlags & 0x20804L) != 0) {
                // If singleKartaCamViewModel is null, the LiveData stays null, slot 2 observes
                // nothing, and null is later passed to setIsKartaCamConnected.
                if (singleKartaCamViewModel != null) {
                    // read singleKartaCamViewModel.isKartaCamConnected
                    singleKartaCamViewModelIsKartaCamConnected = singleKartaCamViewModel.isKartaCamConnected();
                }
                updateLiveDataRegistration(2, singleKartaCamViewModelIsKartaCamConnected);


                if (singleKartaCamViewModelIsKartaCamConnected != null) {
                    // read singleKartaCamViewModel.isKartaCamConnected.getValue()
                    singleKartaCamViewModelIsKartaCamConnectedGetValue = singleKartaCamViewModelIsKartaCamConnected.getValue();
                }
            }
            if ((dirtyFlags & 0x20820L) != 0) {
                if (singleKartaCamViewModel != null) {
                    // read singleKartaCamViewModel.isGPSAvailable
                    singleKartaCamViewModelIsGPSAvailable = singleKartaCamViewModel.isGPSAvailable();
                }
                updateLiveDataRegistration(5, singleKartaCamViewModelIsGPSAvailable);


                if (singleKartaCamViewModelIsGPSAvailable != null) {
                    // read singleKartaCamViewModel.isGPSAvailable.getValue()
                    singleKartaCamViewModelIsGPSAvailableGetValue = singleKartaCamViewModelIsGPSAvailable.getValue();
                }
            }
            if ((dirtyFlags & 0x20a00L) != 0) {
                // Stats are read as one object; a null view model or an unset LiveData value sends
                // null to setKartaCamStats.
                if (singleKartaCamViewModel != null) {
                    // read singleKartaCamViewModel.stats
                    singleKartaCamViewModelStats = singleKartaCamViewModel.getStats();
                }
                updateLiveDataRegistration(9, singleKartaCamViewModelStats);


                if (singleKartaCamViewModelStats != null) {
                    // read singleKartaCamViewModel.stats.getValue()
                    singleKartaCamViewModelStatsGetValue = singleKartaCamViewModelStats.getValue();
                }
            }
        }

        // Same pattern for the group view model: 0x24043 combines the connectionState, stats and
        // isKartaCamConnected masks, and each of those also holds the view model bit 0x4000.
        if ((dirtyFlags & 0x24043L) != 0) {

            if ((dirtyFlags & 0x24001L) != 0) {
                // A null group view model leaves the map values null; they are then passed as null
                // to setGroupConnection and setGroupStats.
                if (groupKartaCamViewModel != null) {
                    // read groupKartaCamViewModel.connectionState
                    groupKartaCamViewModelConnectionState = groupKartaCamViewModel.getConnectionState();
                }
                updateLiveDataRegistration(0, groupKartaCamViewModelConnectionState);


                if (groupKartaCamViewModelConnectionState != null) {
                    // read groupKartaCamViewModel.connectionState.getValue()
                    groupKartaCamViewModelConnectionStateGetValue = groupKartaCamViewModelConnectionState.getValue();
                }
            }
            if ((dirtyFlags & 0x24002L) != 0) {
                if (groupKartaCamViewModel != null) {
                    // read groupKartaCamViewModel.stats
                    groupKartaCamViewModelStats = groupKartaCamViewModel.getStats();
                }
                updateLiveDataRegistration(1, groupKartaCamViewModelStats);


                if (groupKartaCamViewModelStats != null) {
                    // read groupKartaCamViewModel.stats.getValue()
                    groupKartaCamViewModelStatsGetValue = groupKartaCamViewModelStats.getValue();
                }
            }
            if ((dirtyFlags & 0x24040L) != 0) {
                if (groupKartaCamViewModel != null) {
                    // read groupKartaCamViewModel.isKartaCamConnected
                    groupKartaCamViewModelIsKartaCamConnected = groupKartaCamViewModel.isKartaCamConnected();
                }
                updateLiveDataRegistration(6, groupKartaCamViewModelIsKartaCamConnected);


                if (groupKartaCamViewModelIsKartaCamConnected != null) {
                    // read groupKartaCamViewModel.isKartaCamConnected.getValue()
                    groupKartaCamViewModelIsKartaCamConnectedGetValue = groupKartaCamViewModelIsKartaCamConnected.getValue();
                }
            }
        }

        // Each listener write has its own bit plus the full-refresh bit, so changing one listener
        // touches only its own target view.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.buttonConnectKartacam.setOnClickListener(clickListenerScanQr);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.buttonFragmentMapJarvisPoi.setOnClickListener(clickListenerKartaPoi);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            this.layoutFragmentMapCommon.setClickListenerCenterCommon(clickListenerCenter);
        }
        // Uses the value unboxed in the first block under the same mask, so the read and this
        // write always run together.
        if ((dirtyFlags & 0x20480L) != 0) {
            this.layoutFragmentMapCommon.setLocationEnableCommon(viewModelMapLocationEnableUnboxed);
        }
        if ((dirtyFlags & 0x20a00L) != 0) {
            this.layoutKartacam.setKartaCamStats(singleKartaCamViewModelStatsGetValue);
        }
        // Runs only on a full refresh, because the two info-click callbacks are fixed at
        // construction and isRecording is always false on both child layouts.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.layoutKartacam.setClickListenerKartaCamInfo(mCallback3);
            this.layoutKartacam.setIsRecording(false);
            this.layoutKartacamThreesixty.setClickListenerKartaCamInfo(mCallback4);
            this.layoutKartacamThreesixty.setIsRecording(false);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            // The same settings listener, possibly null, goes to both camera layouts.
            this.layoutKartacam.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
            this.layoutKartacamThreesixty.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        if ((dirtyFlags & 0x20820L) != 0) {
            this.layoutKartacam.setIsGPSAvailable(singleKartaCamViewModelIsGPSAvailableGetValue);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            this.layoutKartacam.setIsKartaCamConnected(singleKartaCamViewModelIsKartaCamConnectedGetValue);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            this.layoutKartacamThreesixty.setGroupStats(groupKartaCamViewModelStatsGetValue);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            this.layoutKartacamThreesixty.setGroupConnection(groupKartaCamViewModelConnectionStateGetValue);
        }
        if ((dirtyFlags & 0x24040L) != 0) {
            this.layoutKartacamThreesixty.setIsKartaCamConnected(groupKartaCamViewModelIsKartaCamConnectedGetValue);
        }
        // Flushes each included binding, so the values set above are applied in this same pass.
        executeBindingsOn(layoutFragmentMapCommon);
        executeBindingsOn(layoutKartacam);
        executeBindingsOn(layoutKartacamThreesixty);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback3 and id 2 from mCallback4, and each passes the clicked
        // view's Context to the matching view model's onKartaCamInfoClicked. A null view model or
        // a null view makes the click a no-op, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // singleKartaCamViewModel
                com.fenvovel.osv.map.viewmodel.kartaCam.SingleKartaCamViewModel singleKartaCamViewModel = mSingleKartaCamViewModel;
                // singleKartaCamViewModel != null
                boolean singleKartaCamViewModelJavaLangObjectNull = false;



                singleKartaCamViewModelJavaLangObjectNull = (singleKartaCamViewModel) != (null);
                if (singleKartaCamViewModelJavaLangObjectNull && callbackArg_0 != null) {




                    singleKartaCamViewModel.onKartaCamInfoClicked(callbackArg_0.getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // groupKartaCamViewModel
                com.fenvovel.osv.map.viewmodel.kartaCam.GroupKartaCamViewModel groupKartaCamViewModel = mGroupKartaCamViewModel;
                // groupKartaCamViewModel != null
                boolean groupKartaCamViewModelJavaLangObjectNull = false;



                groupKartaCamViewModelJavaLangObjectNull = (groupKartaCamViewModel) != (null);
                if (groupKartaCamViewModelJavaLangObjectNull && callbackArg_0 != null) {




                    groupKartaCamViewModel.onKartaCamInfoClicked(callbackArg_0.getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupKartaCamViewModel.connectionState
        flag 1 (0x2L): groupKartaCamViewModel.stats
        flag 2 (0x4L): singleKartaCamViewModel.isKartaCamConnected
        flag 3 (0x8L): layoutFragmentMapCommon
        flag 4 (0x10L): layoutKartacam
        flag 5 (0x20L): singleKartaCamViewModel.isGPSAvailable
        flag 6 (0x40L): groupKartaCamViewModel.isKartaCamConnected
        flag 7 (0x80L): viewModelMap.locationEnable
        flag 8 (0x100L): layoutKartacamThreesixty
        flag 9 (0x200L): singleKartaCamViewModel.stats
        flag 10 (0x400L): viewModelMap
        flag 11 (0x800L): singleKartaCamViewModel
        flag 12 (0x1000L): clickListenerKartaCamSettings
        flag 13 (0x2000L): clickListenerCenter
        flag 14 (0x4000L): groupKartaCamViewModel
        flag 15 (0x8000L): clickListenerKartaPoi
        flag 16 (0x10000L): clickListenerScanQr
        flag 17 (0x20000L): null
    flag mapping end*/
}
