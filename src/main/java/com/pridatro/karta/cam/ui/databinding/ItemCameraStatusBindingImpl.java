/*
 * Binds one member-status row to a MemberStatus and a GroupSettingsVM, turning their observable
 * values into visibility, icons, text and upload progress on the row's views. Setters and
 * ObservableField listeners OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits in one step. It re-reads only the values whose bits are set,
 * re-registers the observables it read in listener slots 0-10, and pushes the results through
 * adapter functions. A click on the row root reaches _internalCallbackOnClick, and the root is
 * clickable only while the member is connected.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.R;

/**
 * Acts as its own click-callback listener, so the single OnClickListener built in the constructor
 * routes row clicks back into _internalCallbackOnClick.
 */
public class ItemCameraStatusBindingImpl extends ItemCameraStatusBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource id rather than by binding tag to their slot in the bindings
     * array; only the icon view, in slot 14, is looked up this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Arrow/done indicator shown from the upload-progress value; it has no id in the layout, so it
     * is kept here instead of as a public field.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Built once in the constructor with source id 1 and attached to the root view on each
     * connection-state rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Walks the inflated tree into a 15-slot array: slots 0-13 come from view tags, and slot 14
     * comes from sViewsWithIds.
     */
    public ItemCameraStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemCameraStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 11 reserves listener slots 0-10, one per ObservableField id used by
        // updateRegistration and onFieldChange. The array indices here must match the layout's tag
        // numbering, or the casts fail or bind the wrong view.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears each mapped view's tag once it has been located, leaving tags free for other
        // code; the icon view keeps its tag because it was found by id.
        this.battery.setTag(null);
        this.cameraIcon.setTag(null);
        this.deviceId.setTag(null);
        this.disconnectTips.setTag(null);
        this.enter.setTag(null);
        this.gps.setTag(null);
        this.masterTag.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.network.setTag(null);
        this.offlineTips.setTag(null);
        this.uploadProgress.setTag(null);
        this.uploadProgressBar.setTag(null);
        this.uploadProgressText.setTag(null);
        // Stores this binding on the root so later lookups of the root view return the same
        // binding.
        setRootTag(root);
        // listeners
        mCallback4 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first
        // executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: every mask tested in executeBindings contains 0x4000,
                // so this one bit already forces every read and every view update.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * No child bindings are included, so pending work is exactly a non-zero flag word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for ids this layout does not declare, so the caller
     * can tell the variable was not accepted. A wrong object type for a known id fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus) variable);
        }
        else if (BR.constants == variableId) {
            setConstants((com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVMKt) variable);
        }
        else if (BR.settingsVm == variableId) {
            setSettingsVm((com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only the status bit (0x800) and requests a rebind. The nested observables are re-read
     * and re-registered later in executeBindings, not here.
     */
    @Override
    public void setStatus(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so a new value has no
     * effect on the views.
     */
    @Override
    public void setConstants(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVMKt Constants) {
        this.mConstants = Constants;
    }
    /**
     * Bit 0x2000 forces a re-read of uploadStatus and of the four text ids used for the disconnect
     * and offline tips.
     */
    @Override
    public void setSettingsVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM SettingsVm) {
        this.mSettingsVm = SettingsVm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.settingsVm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. The switch must
     * stay in step with those slots and with the bit each handler sets, or a change will refresh
     * the wrong views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusIsMaster((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatusGpsState((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 2 :
                return onChangeStatusIsConnected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatusNetworkType((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 4 :
                return onChangeStatusChargingStatus((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 5 :
                return onChangeStatusDeviceId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStatusBatteryLevel((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 7 :
                return onChangeSettingsVmUploadStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeStatusUploadDataUploadProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeStatusIsConnected1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeStatusCellularSignal((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only BR._all, which is the property id ObservableField reports on set(); returning
     * true tells the base class to schedule a rebind.
     */
    private boolean onChangeStatusIsMaster(androidx.databinding.ObservableField<java.lang.Boolean> StatusIsMaster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusGpsState(androidx.databinding.ObservableField<java.lang.Byte> StatusGpsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIsConnected(androidx.databinding.ObservableField<java.lang.Boolean> StatusIsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusNetworkType(androidx.databinding.ObservableField<java.lang.Byte> StatusNetworkType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusChargingStatus(androidx.databinding.ObservableField<java.lang.Byte> StatusChargingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusDeviceId(androidx.databinding.ObservableField<java.lang.String> StatusDeviceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBatteryLevel(androidx.databinding.ObservableField<java.lang.Byte> StatusBatteryLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsVmUploadStatus(androidx.databinding.ObservableField<java.lang.Integer> SettingsVmUploadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusUploadDataUploadProgress(androidx.databinding.ObservableField<java.lang.Integer> StatusUploadDataUploadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Second listener for the value from Status.isConnected(), kept in slot 9 with its own bit
     * 0x200. Changes arriving here refresh the upload and offline views, while slot 2 drives the
     * connection-dependent views.
     */
    private boolean onChangeStatusIsConnected1(androidx.databinding.ObservableField<java.lang.Boolean> StatusIsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusCellularSignal(androidx.databinding.ObservableField<java.lang.Byte> StatusCellularSignal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due. Each block is guarded by a mask of the bits that
     * can change its inputs, so untouched views are skipped. Unboxing goes through safeUnbox,
     * which gives false or 0 for null; with Status null, every derived flag is false and every
     * number 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsMasterGet = false;
        int settingsVmRedDisconnectedId = 0;
        com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus Status = mStatus;
        com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM SettingsVm = mSettingsVm;
        androidx.databinding.ObservableField<java.lang.Boolean> StatusIsMaster = null;
        java.lang.Boolean StatusIsMasterGet = null;
        byte androidxDatabindingViewDataBindingSafeUnboxStatusGpsStateGet = 0;
        androidx.databinding.ObservableField<java.lang.Byte> StatusGpsState = null;
        java.lang.Byte StatusGpsStateGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> StatusIsConnected = null;
        java.lang.Boolean StatusIsConnectedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet = false;
        int settingsVmUploadStatusBoxedGe = 0;
        androidx.databinding.ObservableField<java.lang.Byte> StatusChargingStatus = null;
        java.lang.String StatusDeviceIdGet1 = null;
        androidx.databinding.ObservableField<java.lang.Byte> StatusNetworkType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGetHundred = false;
        byte androidxDatabindingViewDataBindingSafeUnboxStatusChargingStatusGet = 0;
        com.pridatro.karta.cam.device.GroupPosition StatusPosition = null;
        androidx.databinding.ObservableField<java.lang.Byte> StatusCellularSignal = null;
        java.lang.Byte StatusBatteryLevelGet = null;
        byte androidxDatabindingViewDataBindingSafeUnboxStatusBatteryLevelGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsConnected1Get = false;
        java.lang.Boolean StatusIsConnected1Get = null;
        androidx.databinding.ObservableField<java.lang.String> StatusDeviceId = null;
        androidx.databinding.ObservableField<java.lang.Boolean> StatusIsConnected1 = null;
        java.lang.Byte StatusChargingStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> SettingsVmUploadStatus = null;
        java.lang.Integer StatusUploadDataUploadProgressGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGet = 0;
        java.lang.Integer SettingsVmUploadStatusGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGetBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGetBooleanFalseAndSettingsVmUploadStatusBoxedGeOne = false;
        java.lang.Byte StatusCellularSignalGet = null;
        byte androidxDatabindingViewDataBindingSafeUnboxStatusCellularSignalGet = 0;
        java.lang.Byte StatusNetworkTypeGet1 = null;
        int settingsVmBlackDisconnectedId = 0;
        byte androidxDatabindingViewDataBindingSafeUnboxStatusNetworkTypeGet = 0;
        com.pridatro.karta.cam.ui.viewmodel.settings.UploadData StatusUploadData = null;
        androidx.databinding.ObservableField<java.lang.Integer> StatusUploadDataUploadProgress = null;
        int settingsVmBlackOfflineId = 0;
        androidx.databinding.ObservableField<java.lang.Byte> StatusBatteryLevel = null;
        int settingsVmRedOfflineId = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetOne = false;

        // Covers every bit the Status-derived reads below depend on, so none of them run when only
        // unrelated bits are dirty.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // 0x4801 is full refresh, status swapped, or isMaster changed (bit 0x1); the same mask
            // gates the masterTag update below.
            if ((dirtyFlags & 0x4801L) != 0) {

                if (Status != null) {
                    // read Status.isMaster
                    StatusIsMaster = Status.isMaster();
                }
                // Re-registering with the value just read moves the slot-0 listener to a new
                // observable, or drops it when Status is null, so stale objects stop triggering
                // rebinds.
                updateRegistration(0, StatusIsMaster);


                if((dirtyFlags & 0x4801L) != 0) {
                    if(StatusIsMaster != null) {
                        // read Status.isMaster.get()
                        StatusIsMasterGet = StatusIsMaster.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.isMaster.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusIsMasterGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusIsMasterGet);
                }
            }
            if ((dirtyFlags & 0x4802L) != 0) {

                if (Status != null) {
                    // read Status.gpsState
                    StatusGpsState = Status.getGpsState();
                }
                updateRegistration(1, StatusGpsState);


                if((dirtyFlags & 0x4802L) != 0) {
                    if(StatusGpsState != null) {
                        // read Status.gpsState.get()
                        StatusGpsStateGet = StatusGpsState.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.gpsState.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusGpsStateGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusGpsStateGet);
                }
            }
            // Also reads position here, because the camera icon update under the same 0x4804 mask
            // needs both position and connection state.
            if ((dirtyFlags & 0x4804L) != 0) {

                if (Status != null) {
                    // read Status.isConnected
                    StatusIsConnected = Status.isConnected();
                    // read Status.position
                    StatusPosition = Status.getPosition();
                }
                updateRegistration(2, StatusIsConnected);


                if((dirtyFlags & 0x4804L) != 0) {
                    if(StatusIsConnected != null) {
                        // read Status.isConnected.get()
                        StatusIsConnectedGet = StatusIsConnected.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.isConnected.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusIsConnectedGet);


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(Status.isConnected.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGetBoolean = !androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet;
                }
            }
            // The wider mask 0x6f88 exists because network type feeds two consumers:
            // setGroupNetwork (0x4c08) and setOfflineText (0x6b88). The read must run whenever
            // either of them will.
            if ((dirtyFlags & 0x6f88L) != 0) {

                if (Status != null) {
                    // read Status.networkType
                    StatusNetworkType = Status.getNetworkType();
                }
                updateRegistration(3, StatusNetworkType);


                if((dirtyFlags & 0x6f88L) != 0) {
                    if(StatusNetworkType != null) {
                        // read Status.networkType.get()
                        StatusNetworkTypeGet1 = StatusNetworkType.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.networkType.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusNetworkTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusNetworkTypeGet1);
                }
            }
            // Battery level and charging state share one mask (0x4850, bits 0x40 and 0x10) because
            // setGroupBattery needs both together.
            if ((dirtyFlags & 0x4850L) != 0) {

                if (Status != null) {
                    // read Status.chargingStatus
                    StatusChargingStatus = Status.getChargingStatus();
                    // read Status.batteryLevel
                    StatusBatteryLevel = Status.getBatteryLevel();
                }
                updateRegistration(4, StatusChargingStatus);

                updateRegistration(6, StatusBatteryLevel);


                if((dirtyFlags & 0x4850L) != 0) {
                    if(StatusChargingStatus != null) {
                        // read Status.chargingStatus.get()
                        StatusChargingStatusGet = StatusChargingStatus.get();
                    }
                    if(StatusBatteryLevel != null) {
                        // read Status.batteryLevel.get()
                        StatusBatteryLevelGet = StatusBatteryLevel.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.chargingStatus.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusChargingStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusChargingStatusGet);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.batteryLevel.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusBatteryLevelGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusBatteryLevelGet);
                }
            }
            if ((dirtyFlags & 0x4820L) != 0) {

                if (Status != null) {
                    // read Status.deviceId
                    StatusDeviceId = Status.getDeviceId();
                }
                updateRegistration(5, StatusDeviceId);


                if((dirtyFlags & 0x4820L) != 0) {
                    if(StatusDeviceId != null) {
                        // read Status.deviceId.get()
                        StatusDeviceIdGet1 = StatusDeviceId.get();
                    }
                }
            }
            // Gathers inputs for setOfflineText and the upload views; it also covers 0x4900 and
            // 0x6a80, so the values those later blocks use are always fresh when they run.
            if ((dirtyFlags & 0x6b88L) != 0) {

                if (Status != null) {
                    // read Status.uploadData
                    StatusUploadData = Status.getUploadData();
                    // read Status.isConnected
                    StatusIsConnected1 = Status.isConnected();
                }
                // Slot 9 is registered before the upload-progress slot 8 is read, but the two are
                // independent: uploadData null leaves slot 8 unregistered and progress 0.
                updateRegistration(9, StatusIsConnected1);

                if (StatusUploadData != null) {
                    // read Status.uploadData.uploadProgress
                    StatusUploadDataUploadProgress = StatusUploadData.getUploadProgress();
                }
                updateRegistration(8, StatusUploadDataUploadProgress);


                if((dirtyFlags & 0x6b88L) != 0) {
                    if(StatusIsConnected1 != null) {
                        // read Status.isConnected.get()
                        StatusIsConnected1Get = StatusIsConnected1.get();
                    }
                    if(StatusUploadDataUploadProgress != null) {
                        // read Status.uploadData.uploadProgress.get()
                        StatusUploadDataUploadProgressGet = StatusUploadDataUploadProgress.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.isConnected.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusIsConnected1Get = androidx.databinding.ViewDataBinding.safeUnbox(StatusIsConnected1Get);
                    // Records the branch taken on the connection value in the local flag copy
                    // only; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x6a80L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxStatusIsConnected1Get) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.uploadData.uploadProgress.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusUploadDataUploadProgressGet);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.uploadData.uploadProgress.get()) == 100
                        androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGetHundred = (androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGet) == (100);
                }
            }
            // Runs on network-type or cellular-signal changes (bits 0x8 and 0x400), since
            // setGroupNetwork takes both.
            if ((dirtyFlags & 0x4c08L) != 0) {

                if (Status != null) {
                    // read Status.cellularSignal
                    StatusCellularSignal = Status.getCellularSignal();
                }
                updateRegistration(10, StatusCellularSignal);


                if((dirtyFlags & 0x4c08L) != 0) {
                    if(StatusCellularSignal != null) {
                        // read Status.cellularSignal.get()
                        StatusCellularSignalGet = StatusCellularSignal.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Status.cellularSignal.get())
                        androidxDatabindingViewDataBindingSafeUnboxStatusCellularSignalGet = androidx.databinding.ViewDataBinding.safeUnbox(StatusCellularSignalGet);
                }
            }
        }
        // Sits outside the Status block so uploadStatus is read even when Status is null. Example:
        // uploadStatus 1 gives uploadStatusOne true, and null or 2 gives false.
        if ((dirtyFlags & 0x6b88L) != 0) {

                if (SettingsVm != null) {
                    // read SettingsVm.uploadStatus
                    SettingsVmUploadStatus = SettingsVm.getUploadStatus();
                }
                updateRegistration(7, SettingsVmUploadStatus);


                if((dirtyFlags & 0x6b88L) != 0) {
                    if(SettingsVmUploadStatus != null) {
                        // read SettingsVm.uploadStatus.get()
                        SettingsVmUploadStatusGet = SettingsVmUploadStatus.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SettingsVm.uploadStatus.get())
                        settingsVmUploadStatusBoxedGe = androidx.databinding.ViewDataBinding.safeUnbox(SettingsVmUploadStatusGet);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(SettingsVm.uploadStatus.get()) == 1
                        androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetOne = (settingsVmUploadStatusBoxedGe) == (1);
                        // The four tip text ids are read only on full refresh or a settingsVm
                        // swap, because they are plain getters with no listener to signal changes.
                        if((dirtyFlags & 0x6000L) != 0) {
                                if (SettingsVm != null) {
                                    // read SettingsVm.redDisconnectedId
                                    settingsVmRedDisconnectedId = SettingsVm.getRedDisconnectedId();
                                    // read SettingsVm.blackDisconnectedId
                                    settingsVmBlackDisconnectedId = SettingsVm.getBlackDisconnectedId();
                                    // read SettingsVm.blackOfflineId
                                    settingsVmBlackOfflineId = SettingsVm.getBlackOfflineId();
                                    // read SettingsVm.redOfflineId
                                    settingsVmRedOfflineId = SettingsVm.getRedOfflineId();
                                }
                            }
                        }
                    }

            // Upload-in-progress flag: connected and uploadStatus == 1. Example: connected true,
            // uploadStatus 2 gives false; connected false gives false whatever the status.
            if ((dirtyFlags & 0x6a80L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(Status.isConnected.get()) ? androidx.databinding.ViewDataBinding.safeUnbox(SettingsVm.uploadStatus.get()) ==1 : false
                androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGetBooleanFalseAndSettingsVmUploadStatusBoxedGeOne = ((androidxDatabindingViewDataBindingSafeUnboxStatusIsConnected1Get) ? (androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetOne) : (false));

            }

        // All of these views depend only on the slot-2 connection value and on position.
        if ((dirtyFlags & 0x4804L) != 0) {

            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.battery, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupIcon(this.cameraIcon, StatusPosition, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.disconnectTips, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGetBoolean);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupEnterIcon(this.enter, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setBooleanInvisibleVisibility(this.gps, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet);
            // Passing the connection flag as the clickable argument means taps on the row reach
            // mCallback4 only while connected.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback4, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.network, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGet);
        }
        if ((dirtyFlags & 0x4850L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupBattery(this.battery, androidxDatabindingViewDataBindingSafeUnboxStatusBatteryLevelGet, androidxDatabindingViewDataBindingSafeUnboxStatusChargingStatusGet);
        }
        if ((dirtyFlags & 0x4820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceId, StatusDeviceIdGet1);
        }
        // Reapplies the two-colour tip texts only when the ids may have changed; the ids stay 0 if
        // settingsVm is null.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setTwoColorText(this.disconnectTips, settingsVmRedDisconnectedId, settingsVmBlackDisconnectedId);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setTwoColorText(this.offlineTips, settingsVmRedOfflineId, settingsVmBlackOfflineId);
        }
        if ((dirtyFlags & 0x4802L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupGps(this.gps, androidxDatabindingViewDataBindingSafeUnboxStatusGpsStateGet);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.masterTag, androidxDatabindingViewDataBindingSafeUnboxStatusIsMasterGet);
        }
        // Uses progress values computed in the 0x6b88 block, which always runs when this mask
        // matches. Example: progress 100 makes the equality flag true for mboundView10, and null
        // gives bar and text 0.
        if ((dirtyFlags & 0x4900L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setBooleanInvisibleVisibility(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGetHundred);
            this.uploadProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGet);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setMemberUploadProgress(this.uploadProgressText, androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGet);
        }
        if ((dirtyFlags & 0x4c08L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupNetwork(this.network, androidxDatabindingViewDataBindingSafeUnboxStatusNetworkTypeGet, androidxDatabindingViewDataBindingSafeUnboxStatusCellularSignalGet);
        }
        // Combines connection, uploadStatus == 1, progress and network type; each input is
        // refreshed by a block whose mask contains 0x6b88.
        if ((dirtyFlags & 0x6b88L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setOfflineText(this.offlineTips, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnected1Get, androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetOne, androidxDatabindingViewDataBindingSafeUnboxStatusUploadDataUploadProgressGet, androidxDatabindingViewDataBindingSafeUnboxStatusNetworkTypeGet);
        }
        if ((dirtyFlags & 0x6a80L) != 0) {

            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.uploadProgress, androidxDatabindingViewDataBindingSafeUnboxStatusIsConnectedGetBooleanFalseAndSettingsVmUploadStatusBoxedGeOne);
        }
    }
    /**
     * sourceId is not checked because mCallback4 is the only callback. Variables are read from
     * fields at click time, so the latest set values are used even if no rebind has happened.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // status
        com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus Status = mStatus;
        // settingsVm != null
        boolean settingsVmJavaLangObjectNull = false;
        // status != null
        boolean statusJavaLangObjectNull = false;
        // settingsVm
        com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM SettingsVm = mSettingsVm;



        settingsVmJavaLangObjectNull = (SettingsVm) != (null);
        statusJavaLangObjectNull = (Status) != (null);
        // Both variables must be set; otherwise the click does nothing.
        if (statusJavaLangObjectNull && settingsVmJavaLangObjectNull) {


            Status.startStatsActivity(callbackArg_0, SettingsVm.getMasterId());
        }
    }
    // bits 0-10: observed fields as in onFieldChange, 0x800: status, 0x2000: settingsVm, 0x4000: invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
