/*
 * Binds the landscape KartaCam camera-controls layout to a SingleKartaCamRecordingViewModel and a
 * settings click listener, and passes the values on to two included bindings. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, rereads only the LiveData whose bits are set, and pushes the results to
 * the stats include and the progress bar. Each LiveData is registered under its own local field id
 * (1 to 4, and 6), so its changes come back through onFieldChange, and the info button's click
 * goes through mCallback6 to _internalCallbackOnClick, which calls the view model.
 */
package com.fenvovel.osv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click callback built with this instance can call
 * _internalCallbackOnClick with its source id.
 */
public class FragmentCameraControlsKartaCamBindingLandImpl extends FragmentCameraControlsKartaCamBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table has six view slots. Slot 0, the root ConstraintLayout, contains the two
        // included layouts, which are placed in slots 2 and 3 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"partial_camera_controls", "layout_kartacam_stats_expanded"}, new int[]{2, 3}, new int[]{com.fenvovel.osv.R.layout.partial_camera_controls, com.fenvovel.osv.R.layout.layout_kartacam_stats_expanded});
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner and the guideline are located by their ids and stored in slots 4 and 5 of the
        // bindings array.
        sViewsWithIds.put(com.fenvovel.osv.R.id.banner, 4);
        sViewsWithIds.put(com.fenvovel.osv.R.id.guideline_fragment_camera_controls_karta_cam_vertical, 5);
    }

    /**
     * Dirty bits: 0x1 common include, 0x2 isKartaCamLoaded, 0x4 recordingObservable, 0x8 stats,
     * 0x10 isGPSAvailable, 0x20 stats include, 0x40 isKartaCamConnected, 0x80 settings listener,
     * 0x100 view model, 0x200 full invalidation. The field starts at -1, but the constructor's
     * invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;

    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public FragmentCameraControlsKartaCamBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the six views in the slot order set up
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
    }

    private FragmentCameraControlsKartaCamBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count and covers ids 0 to 6 used by onFieldChange. Each cast reads
        // a fixed slot, so any change to the static tables must be matched in these indices.
        super(bindingComponent, root, 7
            , (com.fenvovel.osv.ui.custom.BannerView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.fenvovel.osv.databinding.PartialCameraControlsBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenvovel.osv.databinding.LayoutKartacamStatsExpandedBinding) bindings[3]
            , (ProgressBar) bindings[1]
        );
        // Registers each include as contained in this binding, so the included bindings rebind
        // through it.
        setContainedBinding(this.layoutFragmentCameraControlsKartaCamCommon);
        this.layoutFragmentCameraControlsKartaCamParent.setTag(null);
        setContainedBinding(this.layoutFragmentCameraControlsKartaCamStats);
        this.progressBarFragmentCameraControlsKartaCamStats.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also hands the info click callback to the stats
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x200 alone matches every mask in
            // executeBindings, so every value is recomputed anyway.
            mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too, because their own dirty state is kept apart from this
        // binding's flags.
        layoutFragmentCameraControlsKartaCamCommon.invalidateAll();
        layoutFragmentCameraControlsKartaCamStats.invalidateAll();
        // Only requests a rebind; the values are applied later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. The includes are asked next because
        // their own pending work is not recorded in mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFragmentCameraControlsKartaCamCommon.hasPendingBindings()) {
            return true;
        }
        if (layoutFragmentCameraControlsKartaCamStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 and 47 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false, which tells the caller the variable was not accepted.
        if (9 == variableId) {
            setClickListenerKartaCamSettings((android.view.View.OnClickListener) variable);
        } else if (47 == variableId) {
            setViewModel((com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListenerKartaCamSettings(@Nullable android.view.View.OnClickListener ClickListenerKartaCamSettings) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new listener. Bit 0x80 only drives the 0x280 branch that hands the listener to the stats
        // include.
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel ViewModel) {
        // Bit 0x100 is in every view-model mask. A new view model therefore makes the next pass
        // reread all five LiveData and move their registrations to the new instance.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so that their LiveData-bound values observe the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentCameraControlsKartaCamCommon.setLifecycleOwner(lifecycleOwner);
        layoutFragmentCameraControlsKartaCamStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the source was registered: 1 to 4 and 6 for LiveData,
        // 0 and 5 for the includes. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutFragmentCameraControlsKartaCamCommon((com.fenvovel.osv.databinding.PartialCameraControlsBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsKartaCamLoaded((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelRecordingObservable((androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus>) object, fieldId);
            case 3:
                return onChangeViewModelStats((androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats>) object, fieldId);
            case 4:
                return onChangeViewModelIsGPSAvailable((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLayoutFragmentCameraControlsKartaCamStats((com.fenvovel.osv.databinding.LayoutKartacamStatsExpandedBinding) object, fieldId);
            case 6:
                return onChangeViewModelIsKartaCamConnected((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutFragmentCameraControlsKartaCamCommon(com.fenvovel.osv.databinding.PartialCameraControlsBinding LayoutFragmentCameraControlsKartaCamCommon, int fieldId) {
        // Only field id 0 marks the include dirty. Any other field id is ignored and returns
        // false. The handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamLoaded(androidx.lifecycle.LiveData<Boolean> ViewModelIsKartaCamLoaded, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Setting 0x2 makes the next pass
        // recompute both the stats visibility and the progress-bar visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecordingObservable(androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> ViewModelRecordingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStats(androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats> ViewModelStats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGPSAvailable(androidx.lifecycle.LiveData<Boolean> ViewModelIsGPSAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutFragmentCameraControlsKartaCamStats(com.fenvovel.osv.databinding.LayoutKartacamStatsExpandedBinding LayoutFragmentCameraControlsKartaCamStats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamConnected(androidx.lifecycle.LiveData<Boolean> ViewModelIsKartaCamConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Each output is recomputed only when its own source bit is set, or
     * when the view model bit 0x100 or the full bit 0x200 is set.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false and keep those values when the view model or a
        // LiveData is absent.
        int viewModelIsKartaCamLoadedViewVISIBLEViewGONE = 0;
        int viewModelIsKartaCamLoadedBooleanTrueViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        java.lang.Boolean viewModelIsKartaCamConnected = null;
        java.lang.Boolean viewModelIsKartaCamLoaded = null;
        com.fenvovel.osv.kartacam.model.KartaCamStats viewModelStats = null;
        androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats> viewModelObserver = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamConnectedObserver = null;
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> viewModelRecordingObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsGPSAvailable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamLoadedObserver = null;
        com.fenvovel.osv.map.recording.model.RecordingStatus viewModelRecordingObservableGetValue = null;
        java.lang.Boolean viewModelIsGPSAvailableGetValue = null;
        boolean viewModelRecordingObservableGetValueIsRecording = false;

        // 0x35e is the union of every view-model-derived bit plus 0x100 and 0x200. If none of them
        // is set, no LiveData is read at all.
        if ((dirtyFlags & 0x35eL) != 0) {
            // Example: isKartaCamLoaded posts true, onChangeViewModelIsKartaCamLoaded sets 0x2,
            // and 0x2 & 0x302 is non-zero, so this block runs.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isKartaCamLoaded
                    viewModelIsKartaCamLoadedObserver = viewModel.isKartaCamLoaded();
                }
                // Called even when the LiveData is null, so slot 1 always tracks the current view
                // model's LiveData rather than an old one.
                updateLiveDataRegistration(1, viewModelIsKartaCamLoadedObserver);


                if (viewModelIsKartaCamLoadedObserver != null) {
                    // read viewModel.isKartaCamLoaded.getValue()
                    viewModelIsKartaCamLoaded = viewModelIsKartaCamLoadedObserver.getValue();
                }
                // stats are shown once loaded, the progress bar until then
                viewModelIsKartaCamLoadedViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsKartaCamLoaded) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Both values come from the same unboxed Boolean. A null unboxes to false, so
                // until a value arrives the stats stay GONE and the progress bar stays VISIBLE.
                viewModelIsKartaCamLoadedBooleanTrueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsKartaCamLoaded) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recordingObservable
                    viewModelRecordingObservable = viewModel.getRecordingObservable();
                }
                updateLiveDataRegistration(2, viewModelRecordingObservable);


                if (viewModelRecordingObservable != null) {
                    // read viewModel.recordingObservable.getValue()
                    viewModelRecordingObservableGetValue = viewModelRecordingObservable.getValue();
                }


                // isRecording stays false when either the LiveData or its current RecordingStatus
                // is null.
                if (viewModelRecordingObservableGetValue != null) {
                    // read viewModel.recordingObservable.getValue().isRecording
                    viewModelRecordingObservableGetValueIsRecording = viewModelRecordingObservableGetValue.isRecording();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stats
                    viewModelObserver = viewModel.getStats();
                }
                updateLiveDataRegistration(3, viewModelObserver);


                if (viewModelObserver != null) {
                    // read viewModel.stats.getValue()
                    viewModelStats = viewModelObserver.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isGPSAvailable
                    viewModelIsGPSAvailable = viewModel.isGPSAvailable();
                }
                updateLiveDataRegistration(4, viewModelIsGPSAvailable);


                if (viewModelIsGPSAvailable != null) {
                    // read viewModel.isGPSAvailable.getValue()
                    viewModelIsGPSAvailableGetValue = viewModelIsGPSAvailable.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isKartaCamConnected
                    viewModelIsKartaCamConnectedObserver = viewModel.isKartaCamConnected();
                }
                updateLiveDataRegistration(6, viewModelIsKartaCamConnectedObserver);


                if (viewModelIsKartaCamConnectedObserver != null) {
                    // read viewModel.isKartaCamConnected.getValue()
                    viewModelIsKartaCamConnected = viewModelIsKartaCamConnectedObserver.getValue();
                }
            }
        }
        // Only a full invalidation sets 0x200. The info click callback is therefore handed to the
        // stats include on the first bind and after invalidateAll, not on every change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.layoutFragmentCameraControlsKartaCamStats.setClickListenerKartaCamInfo(mCallback6);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The stats layout and the progress bar get opposite visibilities from the same loaded
            // flag, so exactly one of them is shown.
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.layoutFragmentCameraControlsKartaCamStats.getRoot(), viewModelIsKartaCamLoadedViewVISIBLEViewGONE);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.progressBarFragmentCameraControlsKartaCamStats, viewModelIsKartaCamLoadedBooleanTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.layoutFragmentCameraControlsKartaCamStats.setIsRecording(viewModelRecordingObservableGetValueIsRecording);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A null stats value is passed to the include as it is, with no default substituted.
            this.layoutFragmentCameraControlsKartaCamStats.setKartaCamStats(viewModelStats);
        }
        // 0x280 is the settings-listener bit plus full invalidation. The view model bit is not
        // part of this mask because the listener does not come from the view model.
        if ((dirtyFlags & 0x280L) != 0) {

            this.layoutFragmentCameraControlsKartaCamStats.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The Boolean is passed without unboxing, so the include receives null while the GPS
            // LiveData has no value.
            this.layoutFragmentCameraControlsKartaCamStats.setIsGPSAvailable(viewModelIsGPSAvailableGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.layoutFragmentCameraControlsKartaCamStats.setIsKartaCamConnected(viewModelIsKartaCamConnected);
        }
        // The includes are executed only after their variables have been set above, so they bind
        // with this pass's values.
        executeBindingsOn(layoutFragmentCameraControlsKartaCamCommon);
        executeBindingsOn(layoutFragmentCameraControlsKartaCamStats);
    }

    /**
     * sourceId is not checked because mCallback6, created with id 1, is the only callback that
     * reaches this method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click is dropped when either the view model or the clicked view is null. Otherwise
        // the view's Context is passed to the view model.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


            viewModel.onKartaCamInfoClicked(callbackArg_0.getContext());
        }
    }
}
