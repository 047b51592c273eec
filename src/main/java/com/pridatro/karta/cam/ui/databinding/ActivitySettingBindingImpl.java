/*
 * Binds a settings screen's views to two view models: SettingViewModel supplies device state
 * (battery, cellular, GPS, storage, Wi-Fi, APN, hardware data, debug flag, error output), and
 * UploadViewModel supplies the upload state that decides which upload card is shown. Each setter
 * or observed field change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, reads only the values whose bits are set, re-registers observers on
 * the fields it read, and pushes the results through UiAdaptersKt and library binding adapters.
 * Clicks arrive through numbered listeners that _internalCallbackOnClick routes to view-model
 * methods, and the Wi-Fi switch writes its checked state back into the view model. The included
 * error bar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pridatro.karta.cam.device.KartaCamState;
import com.pridatro.karta.cam.model.WifiStatusData;
import com.pridatro.karta.cam.network.response.UploadJob;
import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt;
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput;
import com.pridatro.karta.cam.ui.utils.UiAdaptersKt;
import com.pridatro.karta.cam.ui.viewmodel.SettingViewModel;
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel;

/**
 * Implements the click Listener callback so that every numbered OnClickListener built in the
 * constructor reports back to _internalCallbackOnClick with its own source id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    
    /**
     * Describes the layout's single include and which views get their own binding slot; both
     * tables are built once and shared by every instance.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the length of the bindings array that mapBindings fills. It must match the count
        // passed in the public constructor and cover the highest slot used below, which is 54.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // The root view (slot 0) includes the error_bar layout, whose binding object is stored in
        // slot 40 and later cast to ErrorBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {40},
            new int[] {com.pridatro.karta.cam.ui.base.R.layout.error_bar});
        // Views that have an id but no binding expression are mapped to slots 41 to 54 so the
        // constructor can still hand them to the superclass. The put order does not matter because
        // the array is keyed by view id; this is why slots 49 and 50 appear swapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.state_bar, 41);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.gps_guideline, 42);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.gps_icon, 43);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.gps_title, 44);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.cellular_guideline, 45);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.cellular_title, 46);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.battery_title, 47);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_camera_stats, 48);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_camera_stats_content, 50);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_camera_stats_title, 49);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_storage, 51);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_storage_title, 52);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_wifi, 53);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_wifi_title, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Unlike the views passed to the superclass constructor, the views below are held only by this
     * class. Each is cast from a fixed slot of the bindings array in the private constructor and
     * is written to only from executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout cameraStatsRow;
    @NonNull
    private final android.widget.RelativeLayout wifiRow;
    @NonNull
    private final android.widget.RelativeLayout apnRow;
    @NonNull
    private final android.widget.ImageView apnIcon;
    @NonNull
    private final android.view.View debugDivider;
    @NonNull
    private final android.widget.TextView hardwareInfoText;
    // listeners
    private final android.view.View.OnClickListener uploadAllClickListener;
    /**
     * These listeners are created once in the constructor and never replaced. They are attached to
     * views only in a binding pass that carries the invalidate-all bit 0x400000.
     */
    private final android.view.View.OnClickListener showUploadTipsClickListener;
    private final android.view.View.OnClickListener cameraStatsClickListener;
    private final android.view.View.OnClickListener disconnectClickListener;
    private final android.view.View.OnClickListener offlineUploadClickListener;
    private final android.view.View.OnClickListener apnClickListener;
    private final android.view.View.OnClickListener cancelUploadClickListener;
    private final android.view.View.OnClickListener wifiRowClickListener;
    private final android.view.View.OnClickListener openWifiClickListener;
    private final android.view.View.OnClickListener debugClickListener;
    private final android.view.View.OnClickListener unbindClickListener;
    /**
     * Two-way binding for the Wi-Fi switch. When the user toggles it, the new checked state is
     * copied into settingVM.isWifiOpen(). That field's change sets bit 0x800, and the next pass
     * pushes the value back to the switch through CompoundButtonBindingAdapter.setChecked, which
     * leaves the switch alone when the state already matches.
     */
    private androidx.databinding.InverseBindingListener openWifiSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isWifiOpen()
            //         is viewModel.isWifiOpen().set(callbackArg_0)
            boolean callbackArg_0 = openWifiSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isWifiOpen() != null
            boolean viewModelOpenWifiJavaLangObjectNull = false;
            // viewModel.isWifiOpen()
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelOpenWifi = null;
            // viewModel
            com.pridatro.karta.cam.ui.viewmodel.SettingViewModel viewModel = mSettingVM;



            // mSettingVM is read once into a local, so a concurrent setSettingVM cannot swap it
            // between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // If no view model is bound, or it returns no field, the toggle is simply not
                // recorded; the switch keeps its new visual state until the next rebind.
                viewModelOpenWifi = viewModel.isWifiOpen();

                viewModelOpenWifiJavaLangObjectNull = (viewModelOpenWifi) != (null);
                if (viewModelOpenWifiJavaLangObjectNull) {




                    // Setting the ObservableField notifies its observers, and this binding is one
                    // of them through registration id 11.
                    viewModelOpenWifi.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used with an inflated root. mapBindings walks the view tree using the two static
     * tables and returns the 55-slot array that the private constructor unpacks.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers cast here must stay in step with sIncludes, sViewsWithIds and the layout; a
     * wrong index fails with a ClassCastException or yields null views.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable local field ids this binding tracks. It matches
        // onFieldChange cases 0 to 18 and the first argument of every updateRegistration call.
        super(bindingComponent, root, 19
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) bindings[40]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[54]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[6]
            , (com.pridatro.karta.cam.ui.view.CenterDrawableButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[41]
            , (android.widget.Button) bindings[23]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Space) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Space) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Tags are cleared after the views are mapped, so the markers used to locate bound views
        // do not stay on the views.
        this.batteryIcon.setTag(null);
        this.batteryText.setTag(null);
        this.cellularIcon.setTag(null);
        this.cellularText.setTag(null);
        this.gpsText.setTag(null);
        // The root is cast from slot 0, the same slot that sIncludes uses as the parent of the
        // included error bar.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraStatsRow = (android.widget.RelativeLayout) bindings[25];
        this.cameraStatsRow.setTag(null);
        this.wifiRow = (android.widget.RelativeLayout) bindings[27];
        this.wifiRow.setTag(null);
        this.apnRow = (android.widget.RelativeLayout) bindings[30];
        this.apnRow.setTag(null);
        this.apnIcon = (android.widget.ImageView) bindings[34];
        this.apnIcon.setTag(null);
        this.debugDivider = (android.view.View) bindings[38];
        this.debugDivider.setTag(null);
        this.hardwareInfoText = (android.widget.TextView) bindings[39];
        this.hardwareInfoText.setTag(null);
        this.openWifiSwitch.setTag(null);
        this.settingApn.setTag(null);
        this.settingApnContent.setTag(null);
        this.settingApnTitle.setTag(null);
        this.settingDebug.setTag(null);
        this.settingDisconnect.setTag(null);
        // Registers the error bar as a child binding of this one instead of clearing a tag, so its
        // dirty state is seen by hasPendingBindings and its changes can reach onFieldChange case
        // 6.
        setContainedBinding(this.settingErrorBar);
        this.settingStorageContent.setTag(null);
        this.settingUnlink.setTag(null);
        this.settingWifiContent.setTag(null);
        this.startUploadAllBtn.setTag(null);
        this.startUploadCard.setTag(null);
        this.startUploadCustomBtn.setTag(null);
        this.startUploadDesc.setTag(null);
        this.startUploadSpace.setTag(null);
        this.startUploadTitle.setTag(null);
        this.uploadStateOfflineBtn.setTag(null);
        this.uploadStateOfflineCard.setTag(null);
        this.uploadStateOfflineDesc.setTag(null);
        this.uploadStateOfflineSpace.setTag(null);
        this.uploadStateOfflineTitle.setTag(null);
        this.uploadStateOnlineCancel.setTag(null);
        this.uploadStateOnlineCard.setTag(null);
        this.uploadStateOnlineDate.setTag(null);
        this.uploadStateOnlineNumber.setTag(null);
        this.uploadStateOnlineProgress.setTag(null);
        this.uploadStateOnlineSpace.setTag(null);
        this.uploadStateOnlineTitle.setTag(null);
        this.uploadStateTips.setTag(null);
        // Stores this binding on the root view, so code that looks up a binding from that root
        // gets this instance.
        setRootTag(root);
        // listeners
        wifiRowClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 6);
        // Source ids: 1 upload all, 2 upload tips, 3 cancel upload, 4 offline upload, 5 camera
        // stats, 6 Wi-Fi row, 7 Wi-Fi switch click, 8 APN row, 9 unbind, 10 disconnect, 11 debug.
        // _internalCallbackOnClick switches on these numbers, so they must not be reused.
        disconnectClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 10);
        cameraStatsClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 5);
        debugClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 11);
        offlineUploadClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 4);
        apnClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 8);
        cancelUploadClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 3);
        unbindClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 9);
        showUploadTipsClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        uploadAllClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        openWifiClickListener = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty and schedules the first binding pass, which attaches the
        // listeners above and reads every view-model value.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the included error bar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them. Nothing is lost, because 0x400000
                // is part of every mask tested in executeBindings, so every read and every view
                // update runs on the next pass.
                mDirtyFlags = 0x400000L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        settingErrorBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if the included error bar has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reading mDirtyFlags under the same lock that the setters and executeBindings use gives a
        // consistent view of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingErrorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids. It returns false for any id this layout does not declare, so
     * a caller can tell that the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uploadVM == variableId) {
            setUploadVM((com.pridatro.karta.cam.ui.viewmodel.UploadViewModel) variable);
        }
        else if (BR.uploadConstants == variableId) {
            setUploadConstants((com.pridatro.karta.cam.ui.viewmodel.UploadViewModelKt) variable);
        }
        else if (BR.settingVM == variableId) {
            setSettingVM((com.pridatro.karta.cam.ui.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80000 is part of every upload-related mask (0x482318, 0x480218, 0x480200, 0x482100),
     * so a new UploadViewModel causes all upload fields to be re-read and re-registered.
     */
    public void setUploadVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.UploadViewModel UploadVM) {
        this.mUploadVM = UploadVM;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.uploadVM);
        // Rebinding is needed because executeBindings reads mUploadVM only when the pass runs.
        super.requestRebind();
    }
    public void setUploadConstants(@Nullable com.pridatro.karta.cam.ui.viewmodel.UploadViewModelKt UploadConstants) {
        this.mUploadConstants = UploadConstants;
    }
    /**
     * Bit 0x200000 is part of every settings mask (0x67dca7 and each 0x6xxxxx sub-mask), so a new
     * SettingViewModel refreshes every device value and swaps all its observer registrations.
     */
    public void setSettingVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.SettingViewModel SettingVM) {
        this.mSettingVM = SettingVM;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.settingVM);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included error bar, so both bindings observe with the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingErrorBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the id given to
     * updateRegistration, and each case turns it into one dirty bit. Returning true tells the base
     * class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingVMStorage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingVMNormalVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingVMCellularSignal((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 3 :
                return onChangeUploadVMWifiOnline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUploadVMSimCardOnline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSettingVMBattery((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 6 :
                return onChangeSettingErrorBar((com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) object, fieldId);
            case 7 :
                return onChangeSettingVMSimCardStatus((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 8 :
                return onChangeUploadVMUploadJob((androidx.databinding.ObservableField<com.pridatro.karta.cam.network.response.UploadJob>) object, fieldId);
            case 9 :
                return onChangeUploadVMUploadStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeSettingVMRecoveryVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeSettingVMIsWifiOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeSettingVMImsi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeUploadVMUploadJobLeftImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeSettingVMHasSimCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeSettingVMImei((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeSettingVMGpsState((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 17 :
                return onChangeSettingVMConnectState((androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState>) object, fieldId);
            case 18 :
                return onChangeSettingVMWifiStatusData((androidx.databinding.ObservableField<com.pridatro.karta.cam.model.WifiStatusData>) object, fieldId);
        }
        // Ids that were never registered are ignored and cause no rebind.
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which a plain ObservableField set reports) marks the
     * field dirty; any other property id returns false and is ignored. The same rule applies to
     * every onChange method below. Bit 0x1 selects the storage read block and the storage text
     * update.
     */
    private boolean onChangeSettingVMStorage(androidx.databinding.ObservableField<java.lang.String> SettingVMStorage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMNormalVersion(androidx.databinding.ObservableField<java.lang.String> SettingVMNormalVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the signal icon update (mask 0x600084), together with the SIM card
     * status.
     */
    private boolean onChangeSettingVMCellularSignal(androidx.databinding.ObservableField<java.lang.Byte> SettingVMCellularSignal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8 and 0x10 for Wi-Fi and SIM connectivity appear only in mask 0x480218, which drives
     * the offline and online upload card visibility.
     */
    private boolean onChangeUploadVMWifiOnline(androidx.databinding.ObservableField<java.lang.Boolean> UploadVMWifiOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadVMSimCardOnline(androidx.databinding.ObservableField<java.lang.Boolean> UploadVMSimCardOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMBattery(androidx.databinding.ObservableField<java.lang.Byte> SettingVMBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 records a change reported by the included error bar. That binding's own views are
     * updated by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeSettingErrorBar(com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding SettingErrorBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 appears in two masks: 0x600084 (signal icon, which also uses signal strength) and
     * 0x600080 (cellular text, which uses only the status).
     */
    private boolean onChangeSettingVMSimCardStatus(androidx.databinding.ObservableField<java.lang.Byte> SettingVMSimCardStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in 0x482100 and 0x480100, so an UploadJob change refreshes the cancel text,
     * date, type and both progress views.
     */
    private boolean onChangeUploadVMUploadJob(androidx.databinding.ObservableField<com.pridatro.karta.cam.network.response.UploadJob> UploadVMUploadJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in the status masks 0x480218 and 0x480200, so a status change re-reads
     * connectivity, recomputes uploadStatusInt3 and updates both card groups.
     */
    private boolean onChangeUploadVMUploadStatus(androidx.databinding.ObservableField<java.lang.Integer> UploadVMUploadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMRecoveryVersion(androidx.databinding.ObservableField<java.lang.String> SettingVMRecoveryVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives both the switch's checked state (0x600800) and the Wi-Fi row text
     * (0x640800), which also depends on WifiStatusData.
     */
    private boolean onChangeSettingVMIsWifiOpen(androidx.databinding.ObservableField<java.lang.Boolean> SettingVMIsWifiOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMImsi(androidx.databinding.ObservableField<java.lang.String> SettingVMImsi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 appears only in 0x482100, so a new remaining-image count updates the two progress
     * views without touching the visibility of the upload cards.
     */
    private boolean onChangeUploadVMUploadJobLeftImage(androidx.databinding.ObservableField<java.lang.Integer> UploadVMUploadJobLeftImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 (mask 0x604000) gates the APN row: its enabled state, click handling, icon
     * visibility, title and description.
     */
    private boolean onChangeSettingVMHasSimCard(androidx.databinding.ObservableField<java.lang.Boolean> SettingVMHasSimCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMImei(androidx.databinding.ObservableField<java.lang.String> SettingVMImei, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMGpsState(androidx.databinding.ObservableField<java.lang.Byte> SettingVMGpsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMConnectState(androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState> SettingVMConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMWifiStatusData(androidx.databinding.ObservableField<com.pridatro.karta.cam.model.WifiStatusData> SettingVMWifiStatusData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass. Each group of values is read only if its dirty bits are set, and
     * each view is updated only if the bits of its inputs are set.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so a setter on another thread cannot change them
        // partway through the pass.
        UploadViewModel uploadVM = mUploadVM;
        SettingViewModel settingVM = mSettingVM;
        // These defaults (false, 0, null) are what the views receive when a view model or field is
        // null, because the read blocks leave them unchanged in that case.
        int uploadStatus = 0;
        boolean uploadStatusInt3 = false;
        boolean wifiOnline = false;
        boolean simCardOnline = false;
        UploadJob uploadJob = null;
        int uploadJobLeftImage = 0;
        String storageText = null;
        String deviceId = null;
        String normalVersionText = null;
        String recoveryVersionText = null;
        String imsiText = null;
        String imeiText = null;
        byte cellularSignalLevel = 0;
        byte simCardStatusValue = 0;
        ErrorOutput errorOutput = null;
        boolean debug = false;
        byte batteryLevel = 0;
        boolean wifiOpen = false;
        WifiStatusData wifiStatusData = null;
        boolean hasSimCard = false;
        byte gpsStateValue = 0;
        KartaCamState connectState = null;

        // 0x482318 is the union of invalidate-all (0x400000), uploadVM (0x80000), remaining images
        // (0x2000), status (0x200), job (0x100), SIM online (0x10) and Wi-Fi online (0x8). Any
        // upload-related change enters this block.
        if ((dirtyFlags & 0x482318L) != 0) {
            // Connectivity and status are read together because the card visibility adapters take
            // all three values at once.
            if ((dirtyFlags & 0x480218L) != 0) {
                ObservableField<Boolean> uploadVMWifiOnline = null;
                ObservableField<Boolean> uploadVMSimCardOnline = null;
                ObservableField<Integer> uploadVMUploadStatus = null;
                // With no UploadViewModel the fields stay null, so the registrations below are
                // cleared and every value falls back to its default.
                if (uploadVM != null) {
                    // read uploadVM.wifiOnline, uploadVM.simCardOnline, uploadVM.uploadStatus
                    uploadVMWifiOnline = uploadVM.getWifiOnline();
                    uploadVMSimCardOnline = uploadVM.getSimCardOnline();
                    uploadVMUploadStatus = uploadVM.getUploadStatus();
                }
                // updateRegistration moves the observer for an id to the field just read, or
                // removes it when the field is null. The id here must match the case in
                // onFieldChange that sets the same bit.
                updateRegistration(3, uploadVMWifiOnline);
                updateRegistration(4, uploadVMSimCardOnline);
                updateRegistration(9, uploadVMUploadStatus);
                // safeUnbox turns a null Boolean into false and a null Integer into 0, so an unset
                // field never throws during unboxing.
                Boolean uploadVMWifiOnlineGet = uploadVMWifiOnline != null ? uploadVMWifiOnline.get() : null;
                Boolean uploadVMSimCardOnlineGet = uploadVMSimCardOnline != null ? uploadVMSimCardOnline.get() : null;
                Integer uploadVMUploadStatusGet = uploadVMUploadStatus != null ? uploadVMUploadStatus.get() : null;
                wifiOnline = ViewDataBinding.safeUnbox(uploadVMWifiOnlineGet);
                simCardOnline = ViewDataBinding.safeUnbox(uploadVMSimCardOnlineGet);
                // The next line sets uploadStatusInt3 only when the status bit group is dirty. For
                // example, status 3 makes it true and shows startUploadDesc, while status 2 makes
                // it false and hides it.
                uploadStatus = ViewDataBinding.safeUnbox(uploadVMUploadStatusGet);
                // read uploadStatus == 3
                uploadStatusInt3 = (dirtyFlags & 0x480200L) != 0 && uploadStatus == 3;
            }
            // Job and remaining-image count are read together because both progress views take
            // both values.
            if ((dirtyFlags & 0x482100L) != 0) {
                ObservableField<UploadJob> uploadVMUploadJob = null;
                ObservableField<Integer> uploadVMUploadJobLeftImage = null;
                if (uploadVM != null) {
                    // read uploadVM.uploadJob, uploadVM.uploadJobLeftImage
                    uploadVMUploadJob = uploadVM.getUploadJob();
                    uploadVMUploadJobLeftImage = uploadVM.getUploadJobLeftImage();
                }
                updateRegistration(8, uploadVMUploadJob);
                updateRegistration(13, uploadVMUploadJobLeftImage);
                // A null field leaves uploadJob null, and the adapters below then receive null for
                // the job.
                if (uploadVMUploadJob != null) {
                    uploadJob = uploadVMUploadJob.get();
                }
                // A missing count becomes 0 through safeUnbox.
                uploadJobLeftImage = ViewDataBinding.safeUnbox(uploadVMUploadJobLeftImage != null ? uploadVMUploadJobLeftImage.get() : null);
            }
        }
        // 0x67dca7 is the union of invalidate-all, settingVM (0x200000) and every settings field
        // bit: 0x1, 0x2, 0x4, 0x20, 0x80, 0x400, 0x800, 0x1000, 0x4000, 0x8000, 0x10000, 0x20000
        // and 0x40000. Error bar bit 0x40 and the upload bits are left out.
        if ((dirtyFlags & 0x67dca7L) != 0) {
            // Storage is re-read only for its own bit 0x1 or for a full or view-model refresh.
            if ((dirtyFlags & 0x600001L) != 0) {
                ObservableField<String> settingVMStorage = null;
                if (settingVM != null) {
                    // read settingVM.storage
                    settingVMStorage = settingVM.getStorage();
                }
                updateRegistration(0, settingVMStorage);
                if (settingVMStorage != null) {
                    storageText = settingVMStorage.get();
                }
            }
            // 0x609402 combines the bits for normal version (0x2), recovery version (0x400), IMSI
            // (0x1000) and IMEI (0x8000), since all four feed a single hardware text.
            if ((dirtyFlags & 0x609402L) != 0) {
                ObservableField<String> settingVMNormalVersion = null;
                ObservableField<String> settingVMRecoveryVersion = null;
                ObservableField<String> settingVMImsi = null;
                ObservableField<String> settingVMImei = null;
                if (settingVM != null) {
                    // read settingVM hardware data
                    settingVMNormalVersion = settingVM.getNormalVersion();
                    // deviceId is a plain getter, not an observable, so it is refreshed only when
                    // this block runs because of one of the four field bits or a full refresh.
                    deviceId = settingVM.getDeviceId();
                    settingVMRecoveryVersion = settingVM.getRecoveryVersion();
                    settingVMImsi = settingVM.getImsi();
                    settingVMImei = settingVM.getImei();
                }
                // Registration ids 1, 10, 12 and 15 correspond to bits 0x2, 0x400, 0x1000 and
                // 0x8000 in the onChange methods.
                updateRegistration(1, settingVMNormalVersion);
                updateRegistration(10, settingVMRecoveryVersion);
                updateRegistration(12, settingVMImsi);
                updateRegistration(15, settingVMImei);
                if (settingVMNormalVersion != null) {
                    normalVersionText = settingVMNormalVersion.get();
                }
                if (settingVMRecoveryVersion != null) {
                    recoveryVersionText = settingVMRecoveryVersion.get();
                }
                if (settingVMImsi != null) {
                    imsiText = settingVMImsi.get();
                }
                if (settingVMImei != null) {
                    imeiText = settingVMImei.get();
                }
            }
            // Signal strength and SIM status are read together for the signal icon; the cellular
            // text then reuses the status value.
            if ((dirtyFlags & 0x600084L) != 0) {
                ObservableField<Byte> settingVMCellularSignal = null;
                ObservableField<Byte> settingVMSimCardStatus = null;
                if (settingVM != null) {
                    // read settingVM.cellularSignal, settingVM.simCardStatus
                    settingVMCellularSignal = settingVM.getCellularSignal();
                    settingVMSimCardStatus = settingVM.getSimCardStatus();
                }
                // Ids 2 and 7 map to bits 0x4 and 0x80.
                updateRegistration(2, settingVMCellularSignal);
                updateRegistration(7, settingVMSimCardStatus);
                Byte settingVMCellularSignalGet = settingVMCellularSignal != null ? settingVMCellularSignal.get() : null;
                Byte settingVMSimCardStatusGet = settingVMSimCardStatus != null ? settingVMSimCardStatus.get() : null;
                cellularSignalLevel = ViewDataBinding.safeUnbox(settingVMCellularSignalGet);
                simCardStatusValue = ViewDataBinding.safeUnbox(settingVMSimCardStatusGet);
            }
            // errorOutput and debug are plain getters read only on invalidate-all or a new
            // SettingViewModel, with no observer registered for them. Later changes inside the
            // same view model are not picked up until one of those events.
            if ((dirtyFlags & 0x600000L) != 0 && settingVM != null) {
                // read settingVM.errorOutput, settingVM.debug
                errorOutput = settingVM.getErrorOutput();
                debug = settingVM.isDebug();
            }
            // Battery level defaults to 0 when the view model or field is missing.
            if ((dirtyFlags & 0x600020L) != 0) {
                ObservableField<Byte> settingVMBattery = null;
                if (settingVM != null) {
                    // read settingVM.battery
                    settingVMBattery = settingVM.getBattery();
                }
                updateRegistration(5, settingVMBattery);
                batteryLevel = ViewDataBinding.safeUnbox(settingVMBattery != null ? settingVMBattery.get() : null);
            }
            // The Wi-Fi on flag and the status data are read together because the Wi-Fi row text
            // needs both, while the switch needs only the flag.
            if ((dirtyFlags & 0x640800L) != 0) {
                ObservableField<Boolean> settingVMIsWifiOpen = null;
                ObservableField<WifiStatusData> settingVMWifiStatusData = null;
                if (settingVM != null) {
                    // read settingVM.isWifiOpen, settingVM.wifiStatusData
                    settingVMIsWifiOpen = settingVM.isWifiOpen();
                    settingVMWifiStatusData = settingVM.getWifiStatusData();
                }
                // Id 11 is the same field that the inverse listener writes to, so a toggle comes
                // back here as bit 0x800.
                updateRegistration(11, settingVMIsWifiOpen);
                updateRegistration(18, settingVMWifiStatusData);
                Boolean settingVMIsWifiOpenGet = settingVMIsWifiOpen != null ? settingVMIsWifiOpen.get() : null;
                if (settingVMWifiStatusData != null) {
                    wifiStatusData = settingVMWifiStatusData.get();
                }
                wifiOpen = ViewDataBinding.safeUnbox(settingVMIsWifiOpenGet);
            }
            // A missing SIM field counts as no SIM card, which disables the APN row.
            if ((dirtyFlags & 0x604000L) != 0) {
                ObservableField<Boolean> settingVMHasSimCard = null;
                if (settingVM != null) {
                    // read settingVM.hasSimCard
                    settingVMHasSimCard = settingVM.getHasSimCard();
                }
                updateRegistration(14, settingVMHasSimCard);
                hasSimCard = ViewDataBinding.safeUnbox(settingVMHasSimCard != null ? settingVMHasSimCard.get() : null);
            }
            // GPS state defaults to 0 when unavailable.
            if ((dirtyFlags & 0x610000L) != 0) {
                ObservableField<Byte> settingVMGpsState = null;
                if (settingVM != null) {
                    // read settingVM.gpsState
                    settingVMGpsState = settingVM.getGpsState();
                }
                updateRegistration(16, settingVMGpsState);
                gpsStateValue = ViewDataBinding.safeUnbox(settingVMGpsState != null ? settingVMGpsState.get() : null);
            }
            // connectState can stay null; the adapter receives null in that case.
            if ((dirtyFlags & 0x620000L) != 0) {
                ObservableField<KartaCamState> settingVMConnectState = null;
                if (settingVM != null) {
                    // read settingVM.connectState
                    settingVMConnectState = settingVM.getConnectState();
                }
                updateRegistration(17, settingVMConnectState);
                if (settingVMConnectState != null) {
                    connectState = settingVMConnectState.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600020L) != 0) {
            // The battery icon and battery text both derive from the same byte level and update
            // only when bit 0x20 or a full or view-model bit is set.
            UiAdaptersKt.setBatteryLevel(this.batteryIcon, batteryLevel);
            UiAdaptersKt.updateBatteryState(this.batteryText, batteryLevel);
        }
        if ((dirtyFlags & 0x600084L) != 0) {
            // The signal icon uses both the SIM status and the signal level, so a change in either
            // (0x80 or 0x4) redraws it.
            UiAdaptersKt.setSignalLevel(this.cellularIcon, simCardStatusValue, cellularSignalLevel);
        }
        // The cellular text depends only on SIM status, so a change in signal strength alone (0x4)
        // leaves it untouched.
        if ((dirtyFlags & 0x600080L) != 0) {
            UiAdaptersKt.updateCellularState(this.cellularText, simCardStatusValue);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            UiAdaptersKt.updateGpsState(this.gpsText, gpsStateValue);
        }
        // Only invalidate-all carries 0x400000 without other bits, so listeners are attached
        // exactly on full refreshes, starting with the first pass after construction.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.cameraStatsRow.setOnClickListener(cameraStatsClickListener);
            this.wifiRow.setOnClickListener(wifiRowClickListener);
            this.openWifiSwitch.setOnClickListener(openWifiClickListener);
            // Called with false, and only on full refreshes, before the listeners on the next line
            // are installed.
            UiAdaptersKt.setSwitchSwipe(this.openWifiSwitch, false);
            // Installs the inverse listener with no plain checked-change listener, so user toggles
            // flow into isWifiOpen through openWifiSwitchCheckedListener.
            CompoundButtonBindingAdapter.setListeners(this.openWifiSwitch, (CompoundButton.OnCheckedChangeListener) null, openWifiSwitchCheckedListener);
            this.settingDebug.setOnClickListener(debugClickListener);
            this.settingDisconnect.setOnClickListener(disconnectClickListener);
            this.settingUnlink.setOnClickListener(unbindClickListener);
            this.startUploadAllBtn.setOnClickListener(uploadAllClickListener);
            this.uploadStateOfflineBtn.setOnClickListener(offlineUploadClickListener);
            this.uploadStateOnlineCancel.setOnClickListener(cancelUploadClickListener);
            this.uploadStateTips.setOnClickListener(showUploadTipsClickListener);
        }
        // Without a SIM card the APN row is disabled, non-clickable and shows no icon, and its
        // title and description adapters get false.
        if ((dirtyFlags & 0x604000L) != 0) {
            this.apnRow.setEnabled(hasSimCard);
            // Sets the APN click listener and makes the row clickable only when hasSimCard is
            // true.
            ViewBindingAdapter.setOnClick(this.apnRow, apnClickListener, hasSimCard);
            ErrorBarBindingsKt.setBooleanVisibility(this.apnIcon, hasSimCard);
            UiAdaptersKt.setApnIcon(this.settingApn, hasSimCard);
            UiAdaptersKt.setApnDesc(this.settingApnContent, hasSimCard);
            UiAdaptersKt.setApnTitle(this.settingApnTitle, hasSimCard);
        }
        // Updated only on full or view-model refreshes, matching the condition under which
        // errorOutput and debug were read.
        if ((dirtyFlags & 0x600000L) != 0) {
            ErrorBarBindingsKt.setBooleanVisibility(this.debugDivider, debug);
            ErrorBarBindingsKt.setBooleanVisibility(this.settingDebug, debug);
            // Hands the error output to the included binding; its views change when
            // executeBindingsOn runs at the end of this method.
            this.settingErrorBar.setVm(errorOutput);
        }
        // All five identifiers go into one adapter call, so a change to any of the four observed
        // strings rewrites the whole hardware text.
        if ((dirtyFlags & 0x609402L) != 0) {
            UiAdaptersKt.setHardwareData(this.hardwareInfoText, deviceId, normalVersionText, recoveryVersionText, imeiText, imsiText);
        }
        // Only the Wi-Fi on bit drives the checked state, so a change in WifiStatusData alone does
        // not touch the switch.
        if ((dirtyFlags & 0x600800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.openWifiSwitch, wifiOpen);
        }
        // The connection state controls the switch separately from its checked state.
        if ((dirtyFlags & 0x620000L) != 0) {
            UiAdaptersKt.setConnectEnabled(this.openWifiSwitch, connectState);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            TextViewBindingAdapter.setText(this.settingStorageContent, storageText);
        }
        // The Wi-Fi row text reflects both the on flag and the status data, for example when the
        // switch is on but the status data is still null.
        if ((dirtyFlags & 0x640800L) != 0) {
            UiAdaptersKt.setSettingWifiItem(this.settingWifiContent, wifiOpen, wifiStatusData);
        }
        // This block runs on status changes (0x200) but not on connectivity-only changes (0x8,
        // 0x10), since none of these views takes the connectivity values.
        if ((dirtyFlags & 0x480200L) != 0) {
            UiAdaptersKt.setStartUploadButtonText(this.startUploadAllBtn, uploadStatus);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadAllBtn, uploadStatus);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadCard, uploadStatus);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadCustomBtn, uploadStatus);
            // startUploadDesc uses the boolean computed above instead of the raw status, so it is
            // visible only when the status equals 3.
            ErrorBarBindingsKt.setBooleanVisibility(this.startUploadDesc, uploadStatusInt3);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadSpace, uploadStatus);
            UiAdaptersKt.setStartUploadTitle(this.startUploadTitle, uploadStatus);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadTitle, uploadStatus);
        }
        // Every offline and online view gets the same three inputs. The offline and online
        // adapters decide visibility from the status combined with SIM and Wi-Fi connectivity.
        if ((dirtyFlags & 0x480218L) != 0) {
            UiAdaptersKt.setUserUploadOfflineVisibility(this.uploadStateOfflineBtn, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOfflineVisibility(this.uploadStateOfflineCard, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOfflineVisibility(this.uploadStateOfflineDesc, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOfflineVisibility(this.uploadStateOfflineSpace, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOfflineVisibility(this.uploadStateOfflineTitle, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateOnlineCancel, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateOnlineCard, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateOnlineDate, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateOnlineNumber, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateOnlineProgress, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateOnlineSpace, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateOnlineTitle, uploadStatus, simCardOnline, wifiOnline);
            UiAdaptersKt.setUserUploadOnlineVisibility(this.uploadStateTips, uploadStatus, simCardOnline, wifiOnline);
        }
        // These views take only the job, so they update on job changes (0x100) or on refreshes; a
        // change in the remaining-image count alone skips them.
        if ((dirtyFlags & 0x480100L) != 0) {
            UiAdaptersKt.setCancelUploadText(this.uploadStateOnlineCancel, uploadJob);
            UiAdaptersKt.setUploadJobDate(this.uploadStateOnlineDate, uploadJob);
            UiAdaptersKt.setUploadType(this.uploadStateOnlineTitle, uploadJob);
        }
        // Both progress views take the count and the job and differ only in the last flag: false
        // for the number text and true for the progress view.
        if ((dirtyFlags & 0x482100L) != 0) {
            UiAdaptersKt.setUploadProgress(this.uploadStateOnlineNumber, uploadJobLeftImage, uploadJob, false);
            UiAdaptersKt.setUploadProgress(this.uploadStateOnlineProgress, uploadJobLeftImage, uploadJob, true);
        }
        // Runs the included error bar's pending bindings in the same pass, after the new error
        // output was handed to it above.
        executeBindingsOn(settingErrorBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the source id given to each listener in the constructor. Each case
        // copies the current view model into a local once and ignores the click if none is bound.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // uploadVM != null
                boolean uploadVMJavaLangObjectNull = false;
                // uploadVM
                com.pridatro.karta.cam.ui.viewmodel.UploadViewModel uploadVM = mUploadVM;

                // A click before setUploadVM, or after it was set to null, does nothing.
                uploadVMJavaLangObjectNull = (uploadVM) != (null);
                if (uploadVMJavaLangObjectNull) {


                    // The clicked view is passed through, so the view model can use it, for
                    // example to obtain a context.
                    uploadVM.startUploadAll(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // uploadVM != null
                boolean uploadVMJavaLangObjectNull = false;
                // uploadVM
                com.pridatro.karta.cam.ui.viewmodel.UploadViewModel uploadVM = mUploadVM;

                uploadVMJavaLangObjectNull = (uploadVM) != (null);
                if (uploadVMJavaLangObjectNull) {


                    uploadVM.showUploadTips(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // uploadVM != null
                boolean uploadVMJavaLangObjectNull = false;
                // uploadVM
                com.pridatro.karta.cam.ui.viewmodel.UploadViewModel uploadVM = mUploadVM;

                uploadVMJavaLangObjectNull = (uploadVM) != (null);
                if (uploadVMJavaLangObjectNull) {


                    // Cancel is reachable only through uploadStateOnlineCancel, whose visibility
                    // comes from setUserUploadOnlineVisibility.
                    uploadVM.cancelUpload(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    // The offline upload button (id 4) calls the same view-model method as the
                    // Wi-Fi row (id 6).
                    settingVM.startWifiActivity(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    // Opens camera statistics from the camera stats row.
                    settingVM.startCameraStatsActivity(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    settingVM.startWifiActivity(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    // Comes from the switch's click listener (id 7). The checked state itself is
                    // written back separately by openWifiSwitchCheckedListener.
                    settingVM.openWifi(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    // Reached only while the APN row is clickable, which requires hasSimCard to be
                    // true at the last binding pass.
                    settingVM.startApnActivity(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    // Triggered by the unlink button.
                    settingVM.unbindDevice(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    // Triggered by the disconnect button.
                    settingVM.disconnect(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // settingVM != null
                boolean settingVMJavaLangObjectNull = false;
                // settingVM
                com.pridatro.karta.cam.ui.viewmodel.SettingViewModel settingVM = mSettingVM;

                settingVMJavaLangObjectNull = (settingVM) != (null);
                if (settingVMJavaLangObjectNull) {


                    // Triggered by settingDebug, which is visible only when settingVM.isDebug()
                    // was true at the last full or view-model refresh.
                    settingVM.openDebugActivity(callbackArg_0);
                }
                break;
            }
        }
    }
}
