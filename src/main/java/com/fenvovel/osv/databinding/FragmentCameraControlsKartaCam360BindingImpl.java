/*
 * Binds a KartaCam 360 camera-controls layout to a recording view model and a click listener,
 * pushing LiveData values into an included stats layout and toggling a progress bar. Setters and
 * LiveData change callbacks only set bits in a shared dirty-flag word and request a rebind.
 * executeBindings later snapshots and clears that word, re-reads only the view-model LiveData
 * whose bits are set, writes the results to the views, then runs the two included bindings. A
 * click routed back from the stats layout's info listener goes to the view model through
 * _internalCallbackOnClick. invalidateAll must run once, in the constructor, so the first pass
 * binds everything.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvovel.osv.R;

/**
 * Implements the generated OnClickListener.Listener so that mCallback5 reports clicks back to
 * _internalCallbackOnClick along with its source id.
 */
@SuppressWarnings("unchecked")
public class FragmentCameraControlsKartaCam360BindingImpl extends FragmentCameraControlsKartaCam360Binding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

    /**
     * Six binding slots in total; the root view in slot 0 includes two layouts, whose bindings
     * land in slots 2 and 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag: the banner goes to slot 4 and the
     * guideline to slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"partial_camera_controls", "layout_kartacam360_stats_expanded"},
                new int[]{2, 3},
                new int[]{R.layout.partial_camera_controls,
                        R.layout.layout_kartacam360_stats_expanded});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.guideline_fragment_camera_controls_karta_cam_vertical, 5);
    }

    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bits 0x1–0x40 match local field ids 0–6, 0x80 is the settings listener, 0x100 is the view
     * model and 0x200 is a full invalidation. The -1 start value is replaced, not ORed, by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentCameraControlsKartaCam360BindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-element array whose slots are laid
        // out by sIncludes and sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCameraControlsKartaCam360BindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids (0–6) that onFieldChange can receive; the array
        // casts must match the slots declared in the static block.
        super(bindingComponent, root, 7,
                (com.fenvovel.osv.ui.custom.BannerView) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[5],
                (com.fenvovel.osv.databinding.LayoutKartacam360StatsExpandedBinding) bindings[3],
                (com.fenvovel.osv.databinding.PartialCameraControlsBinding) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ProgressBar) bindings[1]);
        // Registers both included bindings as children of this one, so their changes reach
        // onFieldChange as ids 0 and 5.
        setContainedBinding(this.kartaCam360Stats);
        setContainedBinding(this.layoutFragmentCameraControlsKartaCamCommon);
        // Clears the binding tags that mapBindings used to locate these views.
        this.layoutFragmentCameraControlsKartaCamParent.setTag(null);
        this.progressBarFragmentCameraControlsKartaCamStats.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 rather than ORing discards the -1 start value and any earlier bits;
            // every mask tested in executeBindings contains 0x200, so the next pass rebinds
            // everything.
            mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so a full refresh also rebinds the included layouts when
        // executeBindingsOn runs.
        layoutFragmentCameraControlsKartaCamCommon.invalidateAll();
        kartaCam360Stats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included layouts count as pending, because executeBindings flushes them at its end.
        if (layoutFragmentCameraControlsKartaCamCommon.hasPendingBindings()) {
            return true;
        }
        if (kartaCam360Stats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the two variable ids used in notifyPropertyChanged below to their setters. Any
        // other id returns false and changes nothing.
        boolean variableSet = true;
        if (9 == variableId) {
            setClickListenerKartaCamSettings((android.view.View.OnClickListener) variable);
        } else if (47 == variableId) {
            setViewModel((com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListenerKartaCamSettings(@Nullable android.view.View.OnClickListener ClickListenerKartaCamSettings) {
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized (this) {
            // Only bit 0x80 is set, so the next pass re-sends just this listener (mask 0x280) and
            // reads no LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every LiveData mask in executeBindings includes 0x100, so a new view model causes
            // all five LiveData to be re-fetched and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observers only work with a lifecycle owner, so the owner is passed on to both
        // included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentCameraControlsKartaCamCommon.setLifecycleOwner(lifecycleOwner);
        kartaCam360Stats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to setContainedBinding or updateLiveDataRegistration.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutFragmentCameraControlsKartaCamCommon((com.fenvovel.osv.databinding.PartialCameraControlsBinding) object,
                        fieldId);
            case 1:
                return onChangeViewModelIsKartaCamLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object,
                        fieldId);
            case 2:
                return onChangeViewModelRecordingObservable(
                        (androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus>) object,
                        fieldId);
            case 3:
                return onChangeViewModelConnectionState((androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>>) object,
                        fieldId);
            case 4:
                return onChangeViewModelStats((androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>>) object,
                        fieldId);
            case 5:
                return onChangeKartaCam360Stats((com.fenvovel.osv.databinding.LayoutKartacam360StatsExpandedBinding) object,
                        fieldId);
            case 6:
                return onChangeViewModelIsKartaCamConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutFragmentCameraControlsKartaCamCommon(
            com.fenvovel.osv.databinding.PartialCameraControlsBinding LayoutFragmentCameraControlsKartaCamCommon,
            int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; a change to any other property
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamLoaded(
            androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKartaCamLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecordingObservable(
            androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> ViewModelRecordingObservable,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnectionState(
            androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>> ViewModelConnectionState,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStats(
            androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>> ViewModelStats,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKartaCam360Stats(
            com.fenvovel.osv.databinding.LayoutKartacam360StatsExpandedBinding KartaCam360Stats,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamConnected(
            androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKartaCamConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so a setter running mid-pass cannot mix old and new
        // values within one pass.
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        com.fenvovel.osv.map.recording.model.RecordingStatus viewModelRecordingObservableGetValue = null;
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean> viewModelConnectionStateGetValue = null;
        int isFrontGroupCameraConnectedViewGONEViewVISIBLE = 0;
        int isFrontGroupCameraConnectedViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsKartaCamConnectedGetValue = null;
        boolean isRecording = false;
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats> viewModelStatsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamConnected = null;
        boolean viewModelIsKartaCamLoadedGetValue = false;
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamLoaded = null;
        androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> viewModelRecordingObservable = null;
        androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>> viewModelConnectionState = null;
        androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>> viewModelStats = null;

        // 0x35e is the union of every bit that needs the view model read: 0x2, 0x4, 0x8, 0x10,
        // 0x40, 0x100 and 0x200. Changes to the settings listener or to either child alone skip
        // this block.
        if ((dirtyFlags & 0x35eL) != 0) {


            // Entered when the loaded LiveData changed (0x2), the view model changed (0x100) or
            // everything was invalidated (0x200).
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel != null ? viewModel.isKartaCamLoaded() : null
                viewModelIsKartaCamLoaded = (((viewModel) != null) ? viewModel.isKartaCamLoaded()
                        : null);
                // Observes whichever LiveData the current view model returns, under local id 1, so
                // its later changes set bit 0x2 through onFieldChange.
                updateLiveDataRegistration(1, viewModelIsKartaCamLoaded);


                // read ViewModel!!.isKartaCamLoaded.value
                viewModelIsKartaCamLoadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (viewModelIsKartaCamLoaded != null) ? viewModelIsKartaCamLoaded.getValue()
                                : null);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelIsKartaCamLoadedGetValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModelIsKartaCamLoaded ? View.VISIBLE : View.GONE
                isFrontGroupCameraConnectedViewGONEViewVISIBLE = ((viewModelIsKartaCamLoadedGetValue) ? android.view.View.VISIBLE
                        : android.view.View.GONE);
                // read viewModelIsKartaCamLoaded ? View.GONE : View.VISIBLE
                isFrontGroupCameraConnectedViewVISIBLEViewGONE = ((viewModelIsKartaCamLoadedGetValue) ? android.view.View.GONE
                        : android.view.View.VISIBLE);
            }
            // isRecording is false both when there is no status and when the status reports that
            // it is not recording.
            if ((dirtyFlags & 0x304L) != 0) {


                // read viewModel != null ? viewModel.getRecordingObservable() : null
                viewModelRecordingObservable = (((viewModel) != null) ? viewModel.getRecordingObservable()
                        : null);
                // Observed under local id 2, whose change handler sets 0x4, the same bit this
                // block and the setIsRecording write test.
                updateLiveDataRegistration(2, viewModelRecordingObservable);


                // read ViewModel!!.recordingObservable.value
                viewModelRecordingObservableGetValue = (viewModelRecordingObservable != null)
                        ? viewModelRecordingObservable.getValue() : null;


                // read ViewModel!!.recordingObservable.value != null && ViewModel!!.recordingObservable.value!!.isRecording
                isRecording = ((viewModelRecordingObservableGetValue) != null) && ((viewModelRecordingObservableGetValue.isRecording()));
            }
            // The connection map may be null here, either from a null view model or an unset
            // LiveData value, and is passed through as is.
            if ((dirtyFlags & 0x308L) != 0) {


                // read viewModel != null ? viewModel.getConnectionState() : null
                viewModelConnectionState = (((viewModel) != null) ? viewModel.getConnectionState()
                        : null);
                updateLiveDataRegistration(3, viewModelConnectionState);


                // read ViewModel!!.connectionState.value
                viewModelConnectionStateGetValue = (viewModelConnectionState != null)
                        ? viewModelConnectionState.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {


                // read viewModel != null ? viewModel.getStats() : null
                viewModelStats = (((viewModel) != null) ? viewModel.getStats() : null);
                // Registration id 4 pairs with bit 0x10 in onChangeViewModelStats.
                updateLiveDataRegistration(4, viewModelStats);


                // read ViewModel!!.stats.value
                viewModelStatsGetValue = (viewModelStats != null) ? viewModelStats.getValue()
                        : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {


                // read viewModel != null ? viewModel.isKartaCamConnected() : null
                viewModelIsKartaCamConnected = (((viewModel) != null) ? viewModel.isKartaCamConnected()
                        : null);
                // The value stays a boxed Boolean, so null reaches setIsKartaCamConnected
                // unchanged instead of being unboxed to false.
                updateLiveDataRegistration(6, viewModelIsKartaCamConnected);


                // read ViewModel!!.isKartaCamConnected.value
                viewModelIsKartaCamConnectedGetValue = (viewModelIsKartaCamConnected != null)
                        ? viewModelIsKartaCamConnected.getValue() : null;
            }
        }
        // The two views always get opposite visibility: when loaded is true the stats root is
        // VISIBLE and the progress bar GONE; when it is false or null, the stats are GONE and the
        // progress bar VISIBLE.
        if ((dirtyFlags & 0x302L) != 0) {

            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.kartaCam360Stats.getRoot(),
                    isFrontGroupCameraConnectedViewGONEViewVISIBLE);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.progressBarFragmentCameraControlsKartaCamStats,
                    isFrontGroupCameraConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Tested against 0x200 alone because mCallback5 never changes after construction, so
            // it is only re-sent on a full invalidation.
            this.kartaCam360Stats.setClickListenerKartaCamInfo(mCallback5);
        }
        // Bit 0x80 from the setter, or a full invalidation; the listener may be null.
        if ((dirtyFlags & 0x280L) != 0) {

            this.kartaCam360Stats.setClickListenerKartaCamSettings(
                    clickListenerKartaCamSettings);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.kartaCam360Stats.setIsRecording(isRecording);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // 0x340 covers a new connected value, a new view model or a full invalidation.
            this.kartaCam360Stats.setIsKartaCamConnected(viewModelIsKartaCamConnectedGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.kartaCam360Stats.setGroupStats(viewModelStatsGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.kartaCam360Stats.setGroupConnection(viewModelConnectionStateGetValue);
        }
        // Children run after their variables are set above, so in the same pass they bind the
        // values just written.
        executeBindingsOn(layoutFragmentCameraControlsKartaCamCommon);
        executeBindingsOn(kartaCam360Stats);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId,
            android.view.View callbackArg_0
    ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel viewModel = mViewModel;


        // mViewModel is read at click time, so the click reaches whichever view model is current
        // rather than the one bound when the listener was attached.
        viewModelJavaLangObjectNull = ((viewModel) != null);
        // sourceId is not checked, since mCallback5 is the only callback that leads here. With no
        // view model or no view, the click does nothing.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

            viewModel.onKartaCamInfoClicked(callbackArg_0.getContext());
        }
    }

}
