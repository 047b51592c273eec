/*
 * Binds the camera-controls layout to a recording view model and a settings click listener. The
 * layout has a root container, a progress bar, a banner, a guideline and two included sub-layouts.
 * Setters and LiveData change handlers each set one bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and re-reads only the view model LiveData
 * whose bits are set. It then pushes the values into the stats sub-layout and into the visibility
 * of the stats view and the progress bar. mDirtyFlags is read and written only while holding the
 * instance lock, and views are touched only inside executeBindings.
 */
package com.fenvovel.osv.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;

/**
 * Implementing the Listener interface lets mCallback2 hand clicks back to this instance through
 * _internalCallbackOnClick.
 */
public class FragmentCameraControlsKartaCamBindingImpl extends FragmentCameraControlsKartaCamBinding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 of the include table is the root, because both sub-layouts are included directly
        // under it; the size 6 matches the six-entry bindings array built by mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The two included layouts land at bindings indices 2 and 3, which the private constructor
        // casts to the common-controls and stats bindings.
        sIncludes.setIncludes(0, new String[]{"partial_camera_controls", "layout_kartacam_stats_expanded"}, new int[]{2, 3},
                new int[]{com.fenvovel.osv.R.layout.partial_camera_controls, com.fenvovel.osv.R.layout.layout_kartacam_stats_expanded});
        // Views found by id rather than by binding expression: the banner goes to index 4 and the
        // guideline to index 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvovel.osv.R.id.banner, 4);
        sViewsWithIds.put(com.fenvovel.osv.R.id.guideline_fragment_camera_controls_karta_cam_vertical, 5);
    }

    /**
     * Built once in the constructor and handed to the stats sub-layout only when the 0x200 bit is
     * set, because the listener object itself never changes.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bits 0x1 to 0x40 match local field ids 0 to 6 in onFieldChange, 0x80 is the settings
     * listener, 0x100 the view model and 0x200 a full invalidation. Starting at -1 marks
     * everything dirty until invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    public FragmentCameraControlsKartaCamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the root and fills a six-slot array; the indices used in the private
        // constructor depend on this table layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCameraControlsKartaCamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 is the number of local observable slots, ids 0 to 6, that onFieldChange dispatches
        // on. Index 0 is the parent container and index 1 the progress bar.
        super(bindingComponent, root, 7,
                (com.fenvovel.osv.ui.custom.BannerView) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[5], (com.fenvovel.osv.databinding.PartialCameraControlsBinding) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.fenvovel.osv.databinding.LayoutKartacamStatsExpandedBinding) bindings[3],
                (android.widget.ProgressBar) bindings[1]);
        // Registering the included bindings as contained ties them to this binding, so they are
        // rebound together with it.
        setContainedBinding(this.layoutFragmentCameraControlsKartaCamCommon);
        // Clears the tag that was used to locate this view during mapping, leaving the view's tag
        // free.
        this.layoutFragmentCameraControlsKartaCamParent.setTag(null);
        setContainedBinding(this.layoutFragmentCameraControlsKartaCamStats);
        this.progressBarFragmentCameraControlsKartaCamStats.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback id here, so _internalCallbackOnClick never needs to
        // branch on it.
        mCallback2 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced. The 0x200 bit alone still
            // passes every mask in executeBindings, because each mask includes it.
            mDirtyFlags = 0x200L;
        }
        // The sub-layouts keep their own dirty state, so a full refresh must invalidate them as
        // well as this binding.
        layoutFragmentCameraControlsKartaCamCommon.invalidateAll();
        layoutFragmentCameraControlsKartaCamStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending state is checked first. A clean parent still reports pending work when
            // either included layout has unbound changes.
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
        // Routes by the same variable ids that the two setters pass to notifyPropertyChanged. An
        // unknown id returns false and leaves all state untouched.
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
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // listener when it sees 0x80.
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel ViewModel) {
        // Setting the 0x100 bit makes every LiveData block in executeBindings run, because every
        // one of their masks contains 0x100. That re-reads and re-registers all five LiveData from
        // the new model, or clears them if it is null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observers in the sub-layouts need the same owner, so it is passed down to both
        // included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentCameraControlsKartaCamCommon.setLifecycleOwner(lifecycleOwner);
        layoutFragmentCameraControlsKartaCamStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 4 and 6 match the slots passed to updateLiveDataRegistration in
        // executeBindings. Ids 0 and 5 are the two included bindings. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutFragmentCameraControlsKartaCamCommon((com.fenvovel.osv.databinding.PartialCameraControlsBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsKartaCamLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelRecordingObservable((androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus>) object, fieldId);
            case 3:
                return onChangeViewModelStats((androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats>) object, fieldId);
            case 4:
                return onChangeViewModelIsGPSAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeLayoutFragmentCameraControlsKartaCamStats((com.fenvovel.osv.databinding.LayoutKartacamStatsExpandedBinding) object, fieldId);
            case 6:
                return onChangeViewModelIsKartaCamConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutFragmentCameraControlsKartaCamCommon(com.fenvovel.osv.databinding.PartialCameraControlsBinding LayoutFragmentCameraControlsKartaCamCommon, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other field id returns false, so
        // no rebind is requested.
        if (fieldId == com.fenvovel.osv.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKartaCamLoaded, int fieldId) {
        if (fieldId == com.fenvovel.osv.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecordingObservable(androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> ViewModelRecordingObservable, int fieldId) {
        if (fieldId == com.fenvovel.osv.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStats(androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats> ViewModelStats, int fieldId) {
        if (fieldId == com.fenvovel.osv.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGPSAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsGPSAvailable, int fieldId) {
        if (fieldId == com.fenvovel.osv.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutFragmentCameraControlsKartaCamStats(com.fenvovel.osv.databinding.LayoutKartacamStatsExpandedBinding LayoutFragmentCameraControlsKartaCamStats, int fieldId) {
        if (fieldId == com.fenvovel.osv.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamConnected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKartaCamConnected, int fieldId) {
        if (fieldId == com.fenvovel.osv.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel viewModel = mViewModel;

        int layoutFragmentCameraControlsKartaCamStatsRootVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsGPSAvailableGetValue = null;
        int progressBarFragmentCameraControlsKartaCamStatsAndroidVisibilityToString2VISIBLEProgressBarGONE = 0;
        boolean viewModelRecordingObservableBoolean = false;
        androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> viewModelRecordingObservable = null;
        com.fenvovel.osv.kartacam.model.KartaCamStats viewModelStatsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsGPSAvailable = null;
        androidx.lifecycle.LiveData<com.fenvovel.osv.kartacam.model.KartaCamStats> viewModelStats = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamConnected = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamLoaded = null;
        boolean viewModelIsKartaCamLoadedGetValueBoolean = false;
        java.lang.Boolean viewModelIsKartaCamConnectedGetValue = null;
        com.fenvovel.osv.map.recording.model.RecordingStatus viewModelRecordingObservableGetValue = null;

        // 0x35e is the union of the view model, full-invalidate and five LiveData bits. When only
        // 0x1, 0x20 or 0x80 is set, no LiveData is read.
        if ((dirtyFlags & 0x35eL) != 0) {


            // Runs for a new view model, a full refresh or a change in the loaded LiveData.
            if (((dirtyFlags & 0x302L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isKartaCamLoaded()
                    viewModelIsKartaCamLoaded = viewModel.isKartaCamLoaded();
                }
                // Re-registers slot 1 on the LiveData just read, or on null when there is no view
                // model. Later changes of this value then arrive through onFieldChange id 1.
                updateLiveDataRegistration(1, viewModelIsKartaCamLoaded);


                // A missing view model, LiveData or value leaves the flag false. For example, a
                // null value gives a stats view of GONE and a progress bar of VISIBLE.
                if ((viewModelIsKartaCamLoaded != null) && (viewModelIsKartaCamLoaded.getValue() != null)) {
                    viewModelIsKartaCamLoadedGetValueBoolean = viewModelIsKartaCamLoaded.getValue();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    // These extra bits go only into the local copy and are not read by any later
                    // check in this method.
                    if (viewModelIsKartaCamLoadedGetValueBoolean) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModelIsKartaCamLoaded.getValue() ? View.VISIBLE : View.GONE
                layoutFragmentCameraControlsKartaCamStatsRootVISIBLEViewGONE = ((viewModelIsKartaCamLoadedGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelIsKartaCamLoaded.getValue() ? ProgressBar.GONE : ProgressBar.VISIBLE
                progressBarFragmentCameraControlsKartaCamStatsAndroidVisibilityToString2VISIBLEProgressBarGONE = ((viewModelIsKartaCamLoadedGetValueBoolean) ? (android.widget.ProgressBar.GONE)
                                                                                                                                                  : (android.widget.ProgressBar.VISIBLE));
            }
            if (((dirtyFlags & 0x304L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getRecordingObservable()
                    viewModelRecordingObservable = viewModel.getRecordingObservable();
                }
                updateLiveDataRegistration(2, viewModelRecordingObservable);


                if (viewModelRecordingObservable != null) {
                    // read viewModel.getRecordingObservable().getValue()
                    viewModelRecordingObservableGetValue = viewModelRecordingObservable.getValue();
                }

                // isRecording is passed on as false whenever the view model, the LiveData or its
                // current status is null.
                if (viewModelRecordingObservableGetValue != null) {
                    // read viewModel.getRecordingObservable().getValue().isRecording()
                    viewModelRecordingObservableBoolean = viewModelRecordingObservableGetValue.isRecording();
                }
            }
            if (((dirtyFlags & 0x308L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getStats()
                    viewModelStats = viewModel.getStats();
                }
                updateLiveDataRegistration(3, viewModelStats);


                if (viewModelStats != null) {
                    // read viewModel.getStats().getValue()
                    viewModelStatsGetValue = viewModelStats.getValue();
                }
            }
            if (((dirtyFlags & 0x310L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isGPSAvailable()
                    viewModelIsGPSAvailable = viewModel.isGPSAvailable();
                }
                updateLiveDataRegistration(4, viewModelIsGPSAvailable);


                // The boxed value is passed through unchanged, so the stats sub-layout may receive
                // null here, unlike the loaded flag, which is unboxed to false.
                if (viewModelIsGPSAvailable != null) {
                    // read viewModel.isGPSAvailable().getValue()
                    viewModelIsGPSAvailableGetValue = viewModelIsGPSAvailable.getValue();
                }
            }
            if (((dirtyFlags & 0x340L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isKartaCamConnected()
                    viewModelIsKartaCamConnected = viewModel.isKartaCamConnected();
                }
                updateLiveDataRegistration(6, viewModelIsKartaCamConnected);


                if (viewModelIsKartaCamConnected != null) {
                    // read viewModel.isKartaCamConnected().getValue()
                    viewModelIsKartaCamConnectedGetValue = viewModelIsKartaCamConnected.getValue();
                }
            }
        }
        // The view update uses the same mask as the read block, so the visibilities computed above
        // are never applied without having been computed.
        if ((dirtyFlags & 0x302L) != 0) {
            KartaQrScanBindingsKt.visibility(this.layoutFragmentCameraControlsKartaCamStats.getRoot(), layoutFragmentCameraControlsKartaCamStatsRootVISIBLEViewGONE);
            KartaQrScanBindingsKt.visibility(this.progressBarFragmentCameraControlsKartaCamStats, progressBarFragmentCameraControlsKartaCamStatsAndroidVisibilityToString2VISIBLEProgressBarGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // With a null view model this pushes null stats, which clears what the sub-layout
            // showed before.
            this.layoutFragmentCameraControlsKartaCamStats.setKartaCamStats(viewModelStatsGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setClickListenerKartaCamInfo(mCallback2);
        }
        // The settings listener is pushed when it was set explicitly (0x80) or on a full refresh
        // (0x200). Null is passed through as given.
        if ((dirtyFlags & 0x280L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setIsGPSAvailable(viewModelIsGPSAvailableGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setIsRecording(viewModelRecordingObservableBoolean);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.layoutFragmentCameraControlsKartaCamStats.setIsKartaCamConnected(viewModelIsKartaCamConnectedGetValue);
        }
        // The children run their own pending bindings last, after this pass has set their
        // variables, so they draw with the values just pushed.
        executeBindingsOn(layoutFragmentCameraControlsKartaCamCommon);
        executeBindingsOn(layoutFragmentCameraControlsKartaCamStats);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time, not at bind time, so a model set after binding is
        // still used.
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.SingleKartaCamRecordingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model or no view does nothing. Otherwise the clicked view's context
        // is handed to the view model.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


            viewModel.onKartaCamInfoClicked(callbackArg_0.getContext());
        }
    }

}
