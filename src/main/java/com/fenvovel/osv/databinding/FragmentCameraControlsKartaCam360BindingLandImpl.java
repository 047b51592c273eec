/*
 * Binds the landscape camera-controls layout for a group of cameras to a
 * GroupKartaCamRecordingViewModel and an optional settings click listener. The constructor maps
 * six views, links two included layouts and calls invalidateAll, which sets the full-refresh bit.
 * Setters and LiveData change callbacks each OR one bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * view-model LiveData whose bits are set, pushes the values into the included stats binding, and
 * then runs both included bindings. Clicks on the info control reach _internalCallbackOnClick
 * through mCallback1.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;
import com.fenvovel.osv.R;
import com.fenvovel.osv.generated.callback.OnClickListener;

public class FragmentCameraControlsKartaCam360BindingLandImpl extends FragmentCameraControlsKartaCam360Binding implements OnClickListener.Listener {

    /**
     * Describes the two layouts included inside view slot 0: partial_camera_controls goes to
     * bindings slot 2 and the expanded stats layout to slot 3, out of the six slots passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have ids but no binding expressions: the banner goes to slot 4 and the guideline
     * to slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * One bit per trigger: 0x1 common layout, 0x2 loaded flag, 0x4 recording status, 0x8
     * connection map, 0x10 stats map, 0x20 stats layout, 0x40 connected flag, 0x80 settings
     * listener, 0x100 view model, 0x200 full refresh. Starting at -1 keeps hasPendingBindings true
     * until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Built once in the constructor with source id 1. It is handed to the stats layout only on a
     * full refresh (bit 0x200), because the object never changes afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"partial_camera_controls", "layout_kartacam360_stats_expanded"}, new int[] {2, 3}, new int[] {R.layout.partial_camera_controls
                , R.layout.layout_kartacam360_stats_expanded});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.guideline_fragment_camera_controls_karta_cam_vertical, 5);
    }

    public FragmentCameraControlsKartaCam360BindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of six views in the slot order set by
        // sIncludes and sViewsWithIds. The private constructor then casts each slot to its field
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCameraControlsKartaCam360BindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, ids 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7
                , (com.fenvovel.osv.ui.custom.BannerView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.fenvovel.osv.databinding.LayoutKartacam360StatsExpandedBinding) bindings[3]
                , (com.fenvovel.osv.databinding.PartialCameraControlsBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
        );
        // Makes this binding the container of both included bindings; executeBindings runs them
        // last through executeBindingsOn.
        setContainedBinding(this.kartaCam360Stats);
        setContainedBinding(this.layoutFragmentCameraControlsKartaCamCommon);
        // Clears the tags that mapBindings read from these views. setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.layoutFragmentCameraControlsKartaCamParent.setTag(null);
        this.progressBarFragmentCameraControlsKartaCamStats.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is assigned, because the first pass hands mCallback1 to the
        // stats layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: every mask in executeBindings contains 0x200, so this bit
            // alone selects every block and other bits add nothing. The calls below cascade the
            // refresh into both included bindings.
            mDirtyFlags = 0x200L;
        }
        layoutFragmentCameraControlsKartaCamCommon.invalidateAll();
        kartaCam360Stats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true if this binding or either included binding still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Variable id 9 maps to the settings listener and id 47 to the view model. Any other id
        // returns false and changes nothing. A value of the wrong type for id 9 or 47 throws
        // ClassCastException at the cast.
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
        // Bit 0x80 makes the next pass re-apply only the settings listener (mask 0x280).
        // notifyPropertyChanged(9) informs property observers of this binding, and requestRebind
        // schedules the pass.
        this.mClickListenerKartaCamSettings = ClickListenerKartaCamSettings;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel ViewModel) {
        // Bit 0x100 is in every view-model mask (0x302, 0x304, 0x308, 0x310, 0x340). A new view
        // model, including null, therefore re-reads all five LiveData values and re-registers
        // their observers.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so their LiveData observers follow the
        // same lifecycle. Without an owner, the LiveData registered in executeBindings is not
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentCameraControlsKartaCamCommon.setLifecycleOwner(lifecycleOwner);
        kartaCam360Stats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of updateLiveDataRegistration in executeBindings: 1
        // loaded, 2 recording, 3 connection, 4 stats and 6 connected. Slots 0 and 5 are the
        // included bindings. Returning true reports the change as relevant so a rebind follows;
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutFragmentCameraControlsKartaCamCommon((com.fenvovel.osv.databinding.PartialCameraControlsBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsKartaCamLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelRecordingObservable((androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus>) object, fieldId);
            case 3:
                return onChangeViewModelConnectionState((androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>>) object, fieldId);
            case 4:
                return onChangeViewModelStats((androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>>) object, fieldId);
            case 5:
                return onChangeKartaCam360Stats((com.fenvovel.osv.databinding.LayoutKartacam360StatsExpandedBinding) object, fieldId);
            case 6:
                return onChangeViewModelIsKartaCamConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutFragmentCameraControlsKartaCamCommon(com.fenvovel.osv.databinding.PartialCameraControlsBinding LayoutFragmentCameraControlsKartaCamCommon, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit. Bit 0x1 feeds no block of
        // executeBindings; it only makes mDirtyFlags non-zero.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKartaCamLoaded, int fieldId) {
        // LiveData emissions arrive with fieldId 0, so each new value passes this check. Bit 0x2
        // reruns the loaded-flag block (mask 0x302).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecordingObservable(androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> ViewModelRecordingObservable, int fieldId) {
        // Bit 0x4 reruns only the recording block (mask 0x304).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnectionState(androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>> ViewModelConnectionState, int fieldId) {
        // Bit 0x8 reruns only the connection-map block (mask 0x308).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStats(androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>> ViewModelStats, int fieldId) {
        // Bit 0x10 reruns only the stats-map block (mask 0x310).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKartaCam360Stats(com.fenvovel.osv.databinding.LayoutKartacam360StatsExpandedBinding KartaCam360Stats, int fieldId) {
        // Like 0x1, bit 0x20 selects no block below; it only marks this binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsKartaCamConnected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKartaCamConnected, int fieldId) {
        // Bit 0x40 reruns only the connected-flag block (mask 0x340).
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
        // Copying and clearing the flags under the lock means a setter or LiveData change that
        // lands during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so every block of this pass sees the same view model
        // and listener.
        android.view.View.OnClickListener clickListenerKartaCamSettings = mClickListenerKartaCamSettings;
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsKartaCamConnectedGetValue = null;
        boolean viewModelRecordingObservableIsRecording = false;
        int viewModelIsKartaCamLoadedViewVISIBLEViewGONE = 0;
        int viewModelIsKartaCamLoadedViewVISIBLEViewGONE1 = 0;
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean> viewModelConnectionStateGetValue = null;
        java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats> viewModelStatsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamLoaded1 = null;
        java.lang.Boolean viewModelIsKartaCamLoaded = null;
        boolean viewModelIsKartaCamLoaded2 = false;
        androidx.lifecycle.LiveData<com.fenvovel.osv.map.recording.model.RecordingStatus> viewModelRecordingObservable1 = null;
        com.fenvovel.osv.map.recording.model.RecordingStatus viewModelRecordingObservableGetValue = null;
        androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, java.lang.Boolean>> viewModelConnectionState1 = null;
        androidx.lifecycle.LiveData<java.util.HashMap<com.pridatro.karta.cam.device.GroupPosition, com.fenvovel.osv.kartacam.model.KartaCamStats>> viewModelStats1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsKartaCamConnected1 = null;

        // Mask 0x302 means a full refresh, a new view model, or a new loaded value. Example: if
        // only the stats LiveData emits, dirtyFlags is 0x10, so this block and the visibility
        // update are both skipped.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isKartaCamLoaded()
                    viewModelIsKartaCamLoaded1 = viewModel.isKartaCamLoaded();
                }
                // Registers the current LiveData in slot 1 in place of any earlier one, so its
                // later emissions call onChangeViewModelIsKartaCamLoaded. With a null view model
                // the LiveData is null and nothing is observed.
                updateLiveDataRegistration(1, viewModelIsKartaCamLoaded1);

                if (viewModelIsKartaCamLoaded1 != null) {
                    // read viewModel.isKartaCamLoaded().getValue()
                    viewModelIsKartaCamLoaded = viewModelIsKartaCamLoaded1.getValue();
                }

                // read safeUnbox(viewModel.isKartaCamLoaded().getValue())
                viewModelIsKartaCamLoaded2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsKartaCamLoaded);
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelIsKartaCamLoaded2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read safeUnbox(viewModel.isKartaCamLoaded().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsKartaCamLoadedViewVISIBLEViewGONE = ((viewModelIsKartaCamLoaded2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !safeUnbox(viewModel.isKartaCamLoaded().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsKartaCamLoadedViewVISIBLEViewGONE1 = ((!viewModelIsKartaCamLoaded2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRecordingObservable()
                    viewModelRecordingObservable1 = viewModel.getRecordingObservable();
                }
                // Same slot pattern for the recording status: slot 2 leads back to bit 0x4.
                updateLiveDataRegistration(2, viewModelRecordingObservable1);

                if (viewModelRecordingObservable1 != null) {
                    // read viewModel.getRecordingObservable().getValue()
                    viewModelRecordingObservableGetValue = viewModelRecordingObservable1.getValue();
                }

                // A null status leaves isRecording false, so the stats layout is told recording is
                // off.
                if (viewModelRecordingObservableGetValue != null) {
                    // read viewModel.getRecordingObservable().getValue().isRecording()
                    viewModelRecordingObservableIsRecording = viewModelRecordingObservableGetValue.isRecording();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getConnectionState()
                    viewModelConnectionState1 = viewModel.getConnectionState();
                }
                // Slot 3; the connection map may be null and is passed on as it is.
                updateLiveDataRegistration(3, viewModelConnectionState1);

                if (viewModelConnectionState1 != null) {
                    // read viewModel.getConnectionState().getValue()
                    viewModelConnectionStateGetValue = viewModelConnectionState1.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getStats()
                    viewModelStats1 = viewModel.getStats();
                }
                // Slot 4; the stats map may be null and is passed on as it is.
                updateLiveDataRegistration(4, viewModelStats1);

                if (viewModelStats1 != null) {
                    // read viewModel.getStats().getValue()
                    viewModelStatsGetValue = viewModelStats1.getValue();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isKartaCamConnected()
                    viewModelIsKartaCamConnected1 = viewModel.isKartaCamConnected();
                }
                // Slot 6; the connected value stays boxed and may be null.
                updateLiveDataRegistration(6, viewModelIsKartaCamConnected1);

                if (viewModelIsKartaCamConnected1 != null) {
                    // read viewModel.isKartaCamConnected().getValue()
                    viewModelIsKartaCamConnectedGetValue = viewModelIsKartaCamConnected1.getValue();
                }
        }

        // The stats layout and the progress bar get opposite visibilities. While the loaded value
        // is false, or null (which safeUnbox turns into false), the stats layout is GONE and the
        // progress bar VISIBLE; once it is true they swap.
        if ((dirtyFlags & 0x302L) != 0) {

            KartaQrScanBindingsKt.visibility(this.kartaCam360Stats.getRoot(), viewModelIsKartaCamLoadedViewVISIBLEViewGONE);
            KartaQrScanBindingsKt.visibility(this.progressBarFragmentCameraControlsKartaCamStats, viewModelIsKartaCamLoadedViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The Boolean is passed boxed, so null reaches the stats binding when there is no view
            // model or no value yet.
            this.kartaCam360Stats.setIsKartaCamConnected(viewModelIsKartaCamConnectedGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.kartaCam360Stats.setIsRecording(viewModelRecordingObservableIsRecording);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.kartaCam360Stats.setGroupStats(viewModelStatsGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.kartaCam360Stats.setGroupConnection(viewModelConnectionStateGetValue);
        }
        // Runs only on a full refresh, since mCallback1 never changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.kartaCam360Stats.setClickListenerKartaCamInfo(mCallback1);
        }
        // Mask 0x280 means a full refresh or a call to setClickListenerKartaCamSettings.
        if ((dirtyFlags & 0x280L) != 0) {

            this.kartaCam360Stats.setClickListenerKartaCamSettings(clickListenerKartaCamSettings);
        }
        // The included bindings run after the values above are set on kartaCam360Stats, so those
        // values are applied in this same pass rather than a later one.
        executeBindingsOn(layoutFragmentCameraControlsKartaCamCommon);
        executeBindingsOn(kartaCam360Stats);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.GroupKartaCamRecordingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is copied into a local first, so a concurrent setViewModel(null) cannot clear
        // it between the check and the call. The click is dropped when the view model or the view
        // is null. sourceId is not checked because mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

            viewModel.onKartaCamInfoClicked(callbackArg_0.getContext());
        }
    }
}
