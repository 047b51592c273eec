/*
 * Binds a device settings screen's views to three view models (settings, upload and account
 * binding) and sends its button clicks back to them. Setters and observable change callbacks set
 * bits in the shared mDirtyFlags word under a lock and request a rebind. executeBindings later
 * takes and clears that word. It reads only the view-model fields whose bits are set and
 * re-registers those fields, so their next change sets the same bit again. It then pushes the
 * results into views through adapter helpers. Three included layouts (error bar, Wi-Fi, APN) get
 * the settings view model and are invalidated, rebound and given the lifecycle owner together with
 * this binding.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridatro.karta.cam.model.WifiStatusData;
import com.pridatro.karta.cam.network.response.UploadJob;
import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt;
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput;
import com.pridatro.karta.cam.ui.utils.UiAdaptersKt;
import com.pridatro.karta.cam.ui.viewmodel.BindAccountViewModel;
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel;
import com.pridatro.karta.cam.ui.viewmodel.settings.SingleSettingsVM;

/**
 * Implements the click-callback Listener interface so that all ten mCallback listeners can forward
 * into the single switch in _internalCallbackOnClick, keyed by source id.
 */
public class ActivitySingleSettingsBindingImpl extends ActivitySingleSettingsBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    /**
     * Describes slots in the 54-entry bindings array. Slot 0, the root, includes the error bar at
     * slot 39. Slot 31 includes the Wi-Fi layout at slot 40 and the APN layout at slot 41.
     * mapBindings uses this table to put those included bindings into their slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by a binding marker, mapped to slots 42 to 53. No expression
     * is bound to them here, but they still reach the superclass constructor as typed fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 54 must match the count passed to mapBindings in the public constructor; both
        // cover slots 0 to 53.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {39},
            new int[] { com.pridatro.karta.cam.ui.base.R.layout.error_bar});
        sIncludes.setIncludes(31, 
            new String[] {"settings_wifi", "settings_apn"},
            new int[] {40, 41},
            new int[] { com.pridatro.karta.cam.ui.R.layout.settings_wifi,  com.pridatro.karta.cam.ui.R.layout.settings_apn});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.state_bar, 42);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.gps_guideline, 43);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.gps_title, 44);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.cellular_guideline, 45);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.battery_title, 46);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_bind_account_card, 47);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_bind_account_space, 48);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_camera_stats, 49);
        // Content is slot 51 and title is slot 50, so the put order does not follow slot order;
        // the constructor reads each view by its slot number, not by put order.
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_camera_stats_content, 51);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_camera_stats_title, 50);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_storage, 52);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.setting_storage_title, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container for the Wi-Fi and APN included layouts (slot 31 in sIncludes); only its tag is
     * cleared and no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    /**
     * Clicking this container calls startCameraStatsActivity through source id 7.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    /**
     * Visible only while isDebug() returned true at the last pass that covered the settings view
     * model.
     */
    @Nullable
    private final android.view.View mboundView37;
    /**
     * Receives the combined device id, firmware version, IMEI and IMSI text from setHardwareData.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Two-way listener for the account edit text. The text watcher is attached in executeBindings
     * on a full invalidation, and this runs on each text change. If no account model or account
     * field is present at that moment, the edit is simply not stored.
     */
    private androidx.databinding.InverseBindingListener settingBindAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into bindAccountVM.account
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(settingBindAccount);
            // Reads mBindAccountVM at event time, so after the model is replaced, edits go to the
            // new model's field.
            BindAccountViewModel bindAccountVM = mBindAccountVM;
            if (bindAccountVM != null) {
                ObservableField<java.lang.String> bindAccountVMAccount = bindAccountVM.getAccount();
                if (bindAccountVMAccount != null) {
                    // Setting the field notifies onChangeBindAccountVMAccount, which sets bit
                    // 0x100 and schedules a rebind. That pass writes the same string back, and
                    // TextViewBindingAdapter.setText returns early when the text is unchanged, so
                    // typing does not loop.
                    bindAccountVMAccount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * One bit per reason to rebind. Bits 0 to 19 follow the local field ids passed to
     * updateRegistration. 0x200000 is the account model, 0x400000 the upload model, 0x800000 the
     * upload constants, 0x4000000 the settings model and 0x8000000 a full invalidation. Guarded by
     * synchronized(this); the all-ones start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view tree and fills a 54-slot array, using sIncludes for included
     * layouts and sViewsWithIds for id-only views; the private constructor then casts each slot to
     * its view type.
     */
    public ActivitySingleSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 20 to the superclass, the number of local field ids (0 to 19) that onFieldChange
     * dispatches on. Each cast must match the view type found at that slot, or construction throws
     * ClassCastException.
     */
    private ActivitySingleSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[44]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.view.View) bindings[47]
            , (android.widget.Space) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) bindings[39]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[34]
            , (com.pridatro.karta.cam.ui.databinding.SettingsApnBinding) bindings[41]
            , (com.pridatro.karta.cam.ui.databinding.SettingsWifiBinding) bindings[40]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[9]
            , (com.pridatro.karta.cam.ui.view.CenterDrawableButton) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Space) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[42]
            , (android.widget.Button) bindings[22]
            , (android.view.View) bindings[16]
            , (android.widget.Space) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[27]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Space) bindings[28]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing a bound view's tag removes the marker that mapBindings used to locate that
        // view.
        this.batteryIcon.setTag(null);
        this.batteryText.setTag(null);
        this.cellularIcon.setTag(null);
        this.cellularText.setTag(null);
        this.cellularTitle.setTag(null);
        this.cmtUploadTips.setTag(null);
        this.gpsIcon.setTag(null);
        this.gpsText.setTag(null);
        this.liveViewButton.setTag(null);
        // Views without ids are not superclass fields, so they are kept in private fields taken
        // straight from their slots.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.settingBindAccount.setTag(null);
        this.settingBindAccountBtn.setTag(null);
        this.settingDebug.setTag(null);
        this.settingDisconnect.setTag(null);
        // Included bindings are attached as children of this binding instead of having a tag
        // cleared; invalidateAll, hasPendingBindings and executeBindings then handle them together
        // with this one.
        setContainedBinding(this.settingErrorBar);
        this.settingStorageContent.setTag(null);
        this.settingUnlink.setTag(null);
        setContainedBinding(this.settingsApn);
        setContainedBinding(this.settingsWifi);
        this.startUploadAllBtn.setTag(null);
        this.startUploadCard.setTag(null);
        this.startUploadCustomBtn.setTag(null);
        this.startUploadDesc.setTag(null);
        this.startUploadSpace.setTag(null);
        this.startUploadTitle.setTag(null);
        this.uploadStateBtn.setTag(null);
        this.uploadStateCard.setTag(null);
        this.uploadStateCardSpace.setTag(null);
        this.uploadStateDesc.setTag(null);
        this.uploadStateNumber.setTag(null);
        this.uploadStateProgress.setTag(null);
        this.uploadStateTips.setTag(null);
        this.uploadStateTitle.setTag(null);
        this.uploadWaitingBtn.setTag(null);
        this.uploadWaitingCard.setTag(null);
        this.uploadWaitingDesc.setTag(null);
        this.uploadWaitingSpace.setTag(null);
        this.uploadWaitingTitle.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 8);
        // Replaces the all-ones start value with the single full-invalidation bit and schedules
        // the first binding pass.
        invalidateAll();
    }

    /**
     * Assigns 0x8000000 instead of OR-ing it in: every mask that selects fields to read includes
     * that bit, so any finer bits already set are covered anyway. The three included bindings are
     * invalidated as well before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        settingErrorBar.invalidateAll();
        settingsWifi.invalidateAll();
        settingsApn.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero, checked under the lock, or if
     * any of the three included bindings still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingErrorBar.hasPendingBindings()) {
            return true;
        }
        if (settingsWifi.hasPendingBindings()) {
            return true;
        }
        if (settingsApn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR variable id to the matching typed setter and returns false for ids this
     * layout does not declare. A value of the wrong type throws ClassCastException at the cast,
     * not false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.version == variableId) {
            setVersion((com.pridatro.karta.cam.KartaCamManagerKt) variable);
        }
        else if (BR.bindAccountVM == variableId) {
            setBindAccountVM((com.pridatro.karta.cam.ui.viewmodel.BindAccountViewModel) variable);
        }
        else if (BR.uploadVM == variableId) {
            setUploadVM((com.pridatro.karta.cam.ui.viewmodel.UploadViewModel) variable);
        }
        else if (BR.uploadConstants == variableId) {
            setUploadConstants((com.pridatro.karta.cam.ui.viewmodel.UploadViewModelKt) variable);
        }
        else if (BR.uiAdapters == variableId) {
            setUiAdapters((com.pridatro.karta.cam.ui.utils.UiAdaptersKt) variable);
        }
        else if (BR.stateDataConstants == variableId) {
            setStateDataConstants((com.pridatro.karta.cam.model.WorkStatusDataKt) variable);
        }
        else if (BR.settingVM == variableId) {
            setSettingVM((com.pridatro.karta.cam.ui.viewmodel.settings.SingleSettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads mVersion. setUiAdapters and setStateDataConstants behave the
     * same way for their own fields.
     */
    @Override
    public void setVersion(@Nullable com.pridatro.karta.cam.KartaCamManagerKt Version) {
        this.mVersion = Version;
    }
    /**
     * Bit 0x200000 lies in the account mask 0x8200100. The next pass therefore calls getAccount()
     * on the new model and moves field id 8's registration to that model's field, so the old
     * field's later changes no longer trigger rebinds.
     */
    @Override
    public void setBindAccountVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.BindAccountViewModel BindAccountVM) {
        this.mBindAccountVM = BindAccountVM;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.bindAccountVM);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 is in every upload mask (0x8404280, 0x8400280, 0x8400200, 0x8404080 and
     * 0x8400080), so a new upload model refreshes every upload card, button and progress view and
     * re-registers ids 7, 9 and 14.
     */
    @Override
    public void setUploadVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.UploadViewModel UploadVM) {
        this.mUploadVM = UploadVM;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.uploadVM);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 appears in none of the masks that executeBindings tests, so this setter only
     * schedules a pass; the stored constants are not read there.
     */
    @Override
    public void setUploadConstants(@Nullable com.pridatro.karta.cam.ui.viewmodel.UploadViewModelKt UploadConstants) {
        this.mUploadConstants = UploadConstants;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.uploadConstants);
        super.requestRebind();
    }
    @Override
    public void setUiAdapters(@Nullable com.pridatro.karta.cam.ui.utils.UiAdaptersKt UiAdapters) {
        this.mUiAdapters = UiAdapters;
    }
    @Override
    public void setStateDataConstants(@Nullable com.pridatro.karta.cam.model.WorkStatusDataKt StateDataConstants) {
        this.mStateDataConstants = StateDataConstants;
    }
    /**
     * Bit 0x4000000 is in every settings mask (each begins with 0xc). A new settings model
     * therefore re-reads all of its fields, re-registers them, and is handed to the Wi-Fi and APN
     * layouts together with a fresh error output.
     */
    @Override
    public void setSettingVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.SingleSettingsVM SettingVM) {
        this.mSettingVM = SettingVM;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.settingVM);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included bindings so that they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingErrorBar.setLifecycleOwner(lifecycleOwner);
        settingsWifi.setLifecycleOwner(lifecycleOwner);
        settingsApn.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration(id, ...) notifies, with
     * localFieldId equal to that id. Each handler reacts only to BR._all, which
     * ObservableField.set sends, by setting bit 1L << id and returning true, which tells the
     * superclass to schedule a rebind. Unknown ids return false.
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
                return onChangeSettingVMNetworkType((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 4 :
                return onChangeSettingVMBattery((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 5 :
                return onChangeSettingVMCameraStatus((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 6 :
                return onChangeSettingErrorBar((com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) object, fieldId);
            case 7 :
                return onChangeUploadVMUploadJob((androidx.databinding.ObservableField<com.pridatro.karta.cam.network.response.UploadJob>) object, fieldId);
            case 8 :
                return onChangeBindAccountVMAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeUploadVMUploadStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeSettingsApn((com.pridatro.karta.cam.ui.databinding.SettingsApnBinding) object, fieldId);
            case 11 :
                return onChangeSettingVMRecoveryVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeSettingVMChargeStatus((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 13 :
                return onChangeSettingVMImsi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeUploadVMUploadJobLeftImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeSettingVMFeatureVersion((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 16 :
                return onChangeSettingVMImei((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeSettingVMGpsState((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
            case 18 :
                return onChangeSettingsWifi((com.pridatro.karta.cam.ui.databinding.SettingsWifiBinding) object, fieldId);
            case 19 :
                return onChangeSettingVMWifiStatusData((androidx.databinding.ObservableField<com.pridatro.karta.cam.model.WifiStatusData>) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, and every handler below follows the same rule of id n setting 1L << n; for
     * example, id 19 sets 0x80000.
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
     * Bit 0x4 is in 0xc00000c and 0xc08000c, so a signal change re-reads signal and network type
     * but redraws only the cellular icon.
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
     * Bit 0x8 reaches 0xc00000c, 0xc080008 and 0xc000008, so a network type change updates the
     * cellular icon, its description and its title.
     */
    private boolean onChangeSettingVMNetworkType(androidx.databinding.ObservableField<java.lang.Byte> SettingVMNetworkType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in 0xc001010 and 0xc000010, so both the battery icon and the battery text are
     * redrawn.
     */
    private boolean onChangeSettingVMBattery(androidx.databinding.ObservableField<java.lang.Byte> SettingVMBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMCameraStatus(androidx.databinding.ObservableField<java.lang.Byte> SettingVMCameraStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested by no mask in executeBindings, so this only schedules a pass; in that
     * pass the included bindings still run through executeBindingsOn.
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
     * Bit 0x80 is in the job and status masks but not in 0x8400200, so a job change redraws button
     * states, titles, progress and cancel text, while the waiting card's title and description
     * stay as they are.
     */
    private boolean onChangeUploadVMUploadJob(androidx.databinding.ObservableField<com.pridatro.karta.cam.network.response.UploadJob> UploadVMUploadJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches only the account mask 0x8200100, so only the account edit text is rebound.
     */
    private boolean onChangeBindAccountVMAccount(androidx.databinding.ObservableField<java.lang.String> BindAccountVMAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in both 0x8400280 and 0x8400200, so a status change recomputes every
     * status-driven visibility, text and button on the upload cards.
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
    private boolean onChangeSettingsApn(com.pridatro.karta.cam.ui.databinding.SettingsApnBinding SettingsApn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMRecoveryVersion(androidx.databinding.ObservableField<java.lang.String> SettingVMRecoveryVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is only in 0xc001010, so a charge change redraws the battery icon but not the
     * battery text.
     */
    private boolean onChangeSettingVMChargeStatus(androidx.databinding.ObservableField<java.lang.Byte> SettingVMChargeStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMImsi(androidx.databinding.ObservableField<java.lang.String> SettingVMImsi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is only in 0x8404280 and 0x8404080: a change in the left-image count re-reads the
     * job and the count and updates the progress views, without recomputing anything driven by
     * status.
     */
    private boolean onChangeUploadVMUploadJobLeftImage(androidx.databinding.ObservableField<java.lang.Integer> UploadVMUploadJobLeftImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is in 0xc008020 and 0xc008000, so both the live-view button's visibility and its
     * state are recomputed.
     */
    private boolean onChangeSettingVMFeatureVersion(androidx.databinding.ObservableField<java.lang.Byte> SettingVMFeatureVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMImei(androidx.databinding.ObservableField<java.lang.String> SettingVMImei, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingVMGpsState(androidx.databinding.ObservableField<java.lang.Byte> SettingVMGpsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsWifi(com.pridatro.karta.cam.ui.databinding.SettingsWifiBinding SettingsWifi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 reaches 0xc08000c and 0xc080008, which re-read the network type and redraw only
     * the cellular description text.
     */
    private boolean onChangeSettingVMWifiStatusData(androidx.databinding.ObservableField<com.pridatro.karta.cam.model.WifiStatusData> SettingVMWifiStatusData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so any change that arrives while views are being
     * updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.pridatro.karta.cam.ui.viewmodel.BindAccountViewModel bindAccountVM
        BindAccountViewModel bindAccountVM = mBindAccountVM;
        // field com.pridatro.karta.cam.ui.viewmodel.UploadViewModel uploadVM
        UploadViewModel uploadVM = mUploadVM;
        // field com.pridatro.karta.cam.ui.viewmodel.settings.SingleSettingsVM settingVM
        SingleSettingsVM settingVM = mSettingVM;

        // Runs on a full invalidation, a new account model or an account field change.
        // updateRegistration(8, ...) points observation at the current field, or drops it when the
        // field is null, in which case the text stays null.
        java.lang.String bindAccountVMAccountGet = null;
        if ((dirtyFlags & 0x8200100L) != 0) {
            ObservableField<java.lang.String> bindAccountVMAccount = null;
            if (bindAccountVM != null) {
                bindAccountVMAccount = bindAccountVM.getAccount();
            }
            updateRegistration(8, bindAccountVMAccount);
            if (bindAccountVMAccount != null) {
                bindAccountVMAccountGet = bindAccountVMAccount.get();
            }
        }

        // Defaults for groups that are skipped. Each apply step below is guarded by a mask that
        // lies inside the mask of the block that computed its value, so a default never overwrites
        // a view whose inputs did not change.
        UploadJob uploadVMUploadJobGet = null;
        int uploadVMUploadStatusGet = 0;
        boolean uploadVMUploadStatusInt5 = false;
        boolean uploadVMUploadStatusInt3 = false;
        boolean uploadVMUploadStatusInt2 = false;
        java.lang.String waitingTitle = null;
        java.lang.String waitingDesc = null;
        int uploadVMUploadJobLeftImageGet = 0;
        // 0x8404280 joins full invalidation, a new upload model and field ids 14, 9 and 7; the job
        // itself is read for any of them because the status, progress and cancel-text steps all
        // use it.
        if ((dirtyFlags & 0x8404280L) != 0) {
            ObservableField<UploadJob> uploadJob = null;
            if (uploadVM != null) {
                uploadJob = uploadVM.getUploadJob();
            }
            updateRegistration(7, uploadJob);
            if (uploadJob != null) {
                uploadVMUploadJobGet = uploadJob.get();
            }
            // 0x8400280 drops the left-image bit, so a change in the left-image count alone does
            // not re-read status or re-register id 9.
            long uploadStatusFlags = dirtyFlags & 0x8400280L;
            if (uploadStatusFlags != 0) {
                ObservableField<java.lang.Integer> uploadStatus = null;
                if (uploadVM != null) {
                    uploadStatus = uploadVM.getUploadStatus();
                }
                updateRegistration(9, uploadStatus);
                // A missing field or a null value unboxes to 0, which matches none of the tested
                // statuses 5, 3 or 2.
                uploadVMUploadStatusGet = ViewDataBinding.safeUnbox(uploadStatus != null ? uploadStatus.get() : null);
                uploadVMUploadStatusInt5 = uploadVMUploadStatusGet == 5;
                uploadVMUploadStatusInt3 = uploadVMUploadStatusGet == 3;
                // the bits above 27 only record which branch was taken for this pass
                if (uploadStatusFlags != 0) {
                    dirtyFlags |= uploadVMUploadStatusInt5 ? 0x80000000L : 0x40000000L;
                }
                // Of the branch bits set here and above, only 0x80000000 (status 5) and 0x20000000
                // (status 3) are tested later, in hasUploadJob.
                if ((dirtyFlags & 0x8400200L) != 0) {
                    if (uploadVMUploadStatusInt5) {
                        dirtyFlags |= 0x200000000L | 0x800000000L;
                    } else {
                        dirtyFlags |= 0x100000000L | 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x8400280L) != 0) {
                    dirtyFlags |= uploadVMUploadStatusInt3 ? 0x20000000L : 0x10000000L;
                }
                // Example: status 5 picks the wait-start title and description; any other value,
                // including a null status unboxed to 0, picks the wait-end pair.
                long waitingTextFlags = dirtyFlags & 0x8400200L;
                if (waitingTextFlags != 0) {
                    if (uploadVMUploadStatusInt5) {
                        waitingTitle = uploadWaitingTitle.getResources()
                                .getString(com.pridatro.karta.cam.ui.R.string.upload_wait_start_title);
                    } else {
                        waitingTitle = uploadWaitingTitle.getResources()
                                .getString(com.pridatro.karta.cam.ui.R.string.upload_wait_end_title);
                    }
                    if (uploadVMUploadStatusInt5) {
                        waitingDesc = uploadWaitingDesc.getResources()
                                .getString(com.pridatro.karta.cam.ui.R.string.upload_wait_start_desc);
                    } else {
                        waitingDesc = uploadWaitingDesc.getResources()
                                .getString(com.pridatro.karta.cam.ui.R.string.upload_wait_end_desc);
                    }
                }
                // Stays false whenever the waiting-text mask is clear; its only readers are the
                // visibility steps under the same 0x8400200 mask.
                uploadVMUploadStatusInt2 = waitingTextFlags != 0 && uploadVMUploadStatusGet == 2;
            }
            // 0x8404080 covers a change to the job or to the left-image count; a null count field
            // unboxes to 0.
            if ((dirtyFlags & 0x8404080L) != 0) {
                ObservableField<java.lang.Integer> uploadJobLeftImage = null;
                if (uploadVM != null) {
                    uploadJobLeftImage = uploadVM.getUploadJobLeftImage();
                }
                updateRegistration(14, uploadJobLeftImage);
                uploadVMUploadJobLeftImageGet = ViewDataBinding.safeUnbox(uploadJobLeftImage != null ? uploadJobLeftImage.get() : null);
            }
        }

        java.lang.String settingVMStorageGet = null;
        java.lang.String settingVMNormalVersionGet = null;
        java.lang.String settingVMRecoveryVersionGet = null;
        java.lang.String settingVMImsiGet = null;
        java.lang.String settingVMImeiGet = null;
        java.lang.String deviceId = null;
        byte settingVMCellularSignalGet = 0;
        byte settingVMNetworkTypeGet = 0;
        ErrorOutput settingVMErrorOutput = null;
        boolean settingVMDebug = false;
        byte settingVMBatteryGet = 0;
        java.lang.Byte settingVMChargeStatusGet = null;
        byte settingVMCameraStatusGet = 0;
        byte settingVMFeatureVersionGet = 0;
        boolean settingVMFeatureVersionInt4 = false;
        byte settingVMGpsStateGet = 0;
        Drawable gpsDrawable = null;
        WifiStatusData settingVMWifiStatusDataGet = null;
        // 0xc0bb83f joins the settings-model and full-invalidation bits with field ids 0 to 5, 11
        // to 13, 15 to 17 and 19, which together are every settings field registered in this
        // block.
        if ((dirtyFlags & 0xc0bb83fL) != 0) {
            if ((dirtyFlags & 0xc000001L) != 0) {
                ObservableField<java.lang.String> storage = null;
                if (settingVM != null) {
                    storage = settingVM.getStorage();
                }
                updateRegistration(0, storage);
                if (storage != null) {
                    settingVMStorageGet = storage.get();
                }
            }
            // The two version strings, IMSI, IMEI and getDeviceId() are read together, so a change
            // to any of ids 1, 11, 13 or 16 re-reads all of them. deviceId is a plain value
            // without its own registration, so it refreshes only through those bits or a new
            // model.
            if ((dirtyFlags & 0xc012802L) != 0) {
                ObservableField<java.lang.String> normalVersion = null;
                ObservableField<java.lang.String> recoveryVersion = null;
                ObservableField<java.lang.String> imsi = null;
                ObservableField<java.lang.String> imei = null;
                if (settingVM != null) {
                    normalVersion = settingVM.getNormalVersion();
                    deviceId = settingVM.getDeviceId();
                    recoveryVersion = settingVM.getRecoveryVersion();
                    imsi = settingVM.getImsi();
                    imei = settingVM.getImei();
                }
                updateRegistration(1, normalVersion);
                updateRegistration(11, recoveryVersion);
                updateRegistration(13, imsi);
                updateRegistration(16, imei);
                if (normalVersion != null) {
                    settingVMNormalVersionGet = normalVersion.get();
                }
                if (recoveryVersion != null) {
                    settingVMRecoveryVersionGet = recoveryVersion.get();
                }
                if (imsi != null) {
                    settingVMImsiGet = imsi.get();
                }
                if (imei != null) {
                    settingVMImeiGet = imei.get();
                }
            }
            if ((dirtyFlags & 0xc00000cL) != 0) {
                ObservableField<java.lang.Byte> cellularSignal = null;
                if (settingVM != null) {
                    cellularSignal = settingVM.getCellularSignal();
                }
                updateRegistration(2, cellularSignal);
                settingVMCellularSignalGet = ViewDataBinding.safeUnbox(cellularSignal != null ? cellularSignal.get() : null);
            }
            // The network type is also read when only the Wi-Fi bit is set, because
            // updateNetworkTypeDesc needs both values.
            if ((dirtyFlags & 0xc08000cL) != 0) {
                ObservableField<java.lang.Byte> networkType = null;
                if (settingVM != null) {
                    networkType = settingVM.getNetworkType();
                }
                updateRegistration(3, networkType);
                settingVMNetworkTypeGet = ViewDataBinding.safeUnbox(networkType != null ? networkType.get() : null);
            }
            // Error output and the debug flag are plain values, not observables, so they change on
            // screen only with a new settings model or a full invalidation.
            if ((dirtyFlags & 0xc000000L) != 0 && settingVM != null) {
                settingVMErrorOutput = settingVM.getErrorOutput();
                settingVMDebug = settingVM.isDebug();
            }
            if ((dirtyFlags & 0xc001010L) != 0) {
                ObservableField<java.lang.Byte> battery = null;
                ObservableField<java.lang.Byte> chargeStatus = null;
                if (settingVM != null) {
                    battery = settingVM.getBattery();
                    chargeStatus = settingVM.getChargeStatus();
                }
                updateRegistration(4, battery);
                updateRegistration(12, chargeStatus);
                // Charge status stays boxed, so setBatteryLevel may receive null, while the
                // battery level is unboxed to 0 when it is missing.
                java.lang.Byte batteryGet = battery != null ? battery.get() : null;
                if (chargeStatus != null) {
                    settingVMChargeStatusGet = chargeStatus.get();
                }
                settingVMBatteryGet = ViewDataBinding.safeUnbox(batteryGet);
            }
            if ((dirtyFlags & 0xc008020L) != 0) {
                ObservableField<java.lang.Byte> cameraStatus = null;
                ObservableField<java.lang.Byte> featureVersion = null;
                if (settingVM != null) {
                    cameraStatus = settingVM.getCameraStatus();
                    featureVersion = settingVM.getFeatureVersion();
                }
                updateRegistration(5, cameraStatus);
                updateRegistration(15, featureVersion);
                java.lang.Byte cameraStatusGet = cameraStatus != null ? cameraStatus.get() : null;
                java.lang.Byte featureVersionGet = featureVersion != null ? featureVersion.get() : null;
                settingVMCameraStatusGet = ViewDataBinding.safeUnbox(cameraStatusGet);
                settingVMFeatureVersionGet = ViewDataBinding.safeUnbox(featureVersionGet);
                // Example: a feature version of 4 or more shows the live-view button, while 3, or
                // a null field unboxed to 0, hides it.
                settingVMFeatureVersionInt4 = (dirtyFlags & 0xc008000L) != 0 && settingVMFeatureVersionGet >= 4;
            }
            long gpsFlags = dirtyFlags & 0xc020000L;
            if (gpsFlags != 0) {
                ObservableField<java.lang.Byte> gpsState = null;
                if (settingVM != null) {
                    gpsState = settingVM.getGpsState();
                }
                updateRegistration(17, gpsState);
                settingVMGpsStateGet = ViewDataBinding.safeUnbox(gpsState != null ? gpsState.get() : null);
                // Byte is signed, so zero, a negative value or a null field unboxed to 0 selects
                // ic_gps_none; for example, 1 selects ic_gps.
                boolean hasGps = settingVMGpsStateGet > 0;
                if (gpsFlags != 0) {
                    dirtyFlags |= hasGps ? 0x2000000000L : 0x1000000000L;
                }
                if (hasGps) {
                    // The drawable is loaded through the GPS icon's own context, so it resolves
                    // against that view's theme.
                    gpsDrawable = AppCompatResources.getDrawable(gpsIcon.getContext(),
                            com.pridatro.karta.cam.ui.R.drawable.ic_gps);
                } else {
                    gpsDrawable = AppCompatResources.getDrawable(gpsIcon.getContext(),
                            com.pridatro.karta.cam.ui.R.drawable.ic_gps_none);
                }
            }
            if ((dirtyFlags & 0xc080008L) != 0) {
                ObservableField<WifiStatusData> wifiStatusData = null;
                if (settingVM != null) {
                    wifiStatusData = settingVM.getWifiStatusData();
                }
                updateRegistration(19, wifiStatusData);
                if (wifiStatusData != null) {
                    settingVMWifiStatusDataGet = wifiStatusData.get();
                }
            }
        }

        // set only when the status is 5 or 3 and there is a job
        boolean hasUploadJob = (dirtyFlags & 0xa0000000L) != 0 && uploadVMUploadJobGet != null;
        // Example: status 5 with a job shows the waiting card's cancel button; status 3 with a job
        // shows the upload tips; status 5 without a job hides both.
        long uploadStateFlags = dirtyFlags & 0x8400280L;
        boolean showWaitingBtn = false;
        boolean showUploadTips = false;
        if (uploadStateFlags != 0) {
            showWaitingBtn = uploadVMUploadStatusInt5 ? hasUploadJob : false;
            showUploadTips = uploadVMUploadStatusInt3 ? hasUploadJob : false;
        }

        // The icon gets both battery level and charge status, while the text under the next mask
        // uses the level alone.
        if ((dirtyFlags & 0xc001010L) != 0) {
            UiAdaptersKt.setBatteryLevel(this.batteryIcon, settingVMBatteryGet, settingVMChargeStatusGet);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            UiAdaptersKt.updateBatteryState(this.batteryText, settingVMBatteryGet);
        }
        if ((dirtyFlags & 0xc00000cL) != 0) {
            UiAdaptersKt.setNetworkTypeImage(this.cellularIcon, settingVMNetworkTypeGet, settingVMCellularSignalGet);
        }
        // The click listeners, the account text watcher and the marquee on the cellular text are
        // set only on a full invalidation, not on every field change.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ErrorBarBindingsKt.setMarqueeEnabled(this.cellularText, true);
            this.liveViewButton.setOnClickListener(mCallback11);
            this.mboundView32.setOnClickListener(mCallback17);
            TextViewBindingAdapter.setTextWatcher(this.settingBindAccount, null, null, null,
                    settingBindAccountandroidTextAttrChanged);
            this.settingBindAccountBtn.setOnClickListener(mCallback16);
            this.settingDebug.setOnClickListener(mCallback20);
            this.settingDisconnect.setOnClickListener(mCallback19);
            this.settingUnlink.setOnClickListener(mCallback18);
            this.startUploadAllBtn.setOnClickListener(mCallback12);
            this.uploadStateBtn.setOnClickListener(mCallback14);
            this.uploadStateTips.setOnClickListener(mCallback13);
            this.uploadWaitingBtn.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xc080008L) != 0) {
            UiAdaptersKt.updateNetworkTypeDesc(this.cellularText, settingVMNetworkTypeGet, settingVMWifiStatusDataGet);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            UiAdaptersKt.setNetworkTypeTitle(this.cellularTitle, settingVMNetworkTypeGet);
        }
        // Both upload buttons, the cancel text and the state title and description depend on
        // status and job together; the final boolean argument tells the all and custom buttons
        // apart.
        if (uploadStateFlags != 0) {
            ErrorBarBindingsKt.setBooleanVisibility(this.cmtUploadTips, showUploadTips);
            UiAdaptersKt.setUploadBtnStatus(this.startUploadAllBtn, uploadVMUploadStatusGet, uploadVMUploadJobGet, false);
            UiAdaptersKt.setUploadBtnStatus(this.startUploadCustomBtn, uploadVMUploadStatusGet, uploadVMUploadJobGet, true);
            UiAdaptersKt.setCancelUploadText(this.uploadStateBtn, uploadVMUploadStatusGet, uploadVMUploadJobGet);
            UiAdaptersKt.setUploadStateDesc(this.uploadStateDesc, uploadVMUploadStatusGet, uploadVMUploadJobGet);
            UiAdaptersKt.setUploadStateTitle(this.uploadStateTitle, uploadVMUploadStatusGet, uploadVMUploadJobGet);
            ErrorBarBindingsKt.setBooleanVisibility(this.uploadWaitingBtn, showWaitingBtn);
        }
        // The icon chosen above and the GPS text are applied together, from the same unboxed
        // state.
        if ((dirtyFlags & 0xc020000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.gpsIcon, gpsDrawable);
            UiAdaptersKt.updateGpsState(this.gpsText, settingVMGpsStateGet);
        }
        // Visibility depends on the feature version alone, while the state set below also depends
        // on camera status; both use the values from one read.
        if ((dirtyFlags & 0xc008000L) != 0) {
            ErrorBarBindingsKt.setBooleanVisibility(this.liveViewButton, settingVMFeatureVersionInt4);
        }
        if ((dirtyFlags & 0xc008020L) != 0) {
            UiAdaptersKt.setLiveViewButtonState(this.liveViewButton, settingVMFeatureVersionGet, settingVMCameraStatusGet);
        }
        // The settings model and error output are handed to the included layouts before
        // executeBindingsOn runs at the end, so those layouts bind this pass's values.
        if ((dirtyFlags & 0xc000000L) != 0) {
            ErrorBarBindingsKt.setBooleanVisibility(this.mboundView37, settingVMDebug);
            ErrorBarBindingsKt.setBooleanVisibility(this.settingDebug, settingVMDebug);
            this.settingErrorBar.setVm(settingVMErrorOutput);
            this.settingsApn.setSettingsVM(settingVM);
            this.settingsWifi.setSettingsVM(settingVM);
        }
        // The device id and the four strings are combined into one text view, and a null value of
        // any of them is passed through unchanged.
        if ((dirtyFlags & 0xc012802L) != 0) {
            UiAdaptersKt.setHardwareData(this.mboundView38, deviceId, settingVMNormalVersionGet,
                    settingVMRecoveryVersionGet, settingVMImeiGet, settingVMImsiGet);
        }
        if ((dirtyFlags & 0x8200100L) != 0) {
            TextViewBindingAdapter.setText(this.settingBindAccount, bindAccountVMAccountGet);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            TextViewBindingAdapter.setText(this.settingStorageContent, settingVMStorageGet);
        }
        // Status-driven layout: the number, the progress and the tips show only at status 2, and
        // startUploadDesc shows only at status 3; the remaining cards decide visibility from the
        // raw status through their adapters.
        if ((dirtyFlags & 0x8400200L) != 0) {
            UiAdaptersKt.setStartUploadButtonText(this.startUploadAllBtn, uploadVMUploadStatusGet);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadCard, uploadVMUploadStatusGet);
            ErrorBarBindingsKt.setBooleanVisibility(this.startUploadDesc, uploadVMUploadStatusInt3);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadSpace, uploadVMUploadStatusGet);
            UiAdaptersKt.setStartUploadTitle(this.startUploadTitle, uploadVMUploadStatusGet);
            UiAdaptersKt.setStartUploadVisibility(this.startUploadTitle, uploadVMUploadStatusGet);
            UiAdaptersKt.setUploadStateVisibility(this.uploadStateCard, uploadVMUploadStatusGet);
            UiAdaptersKt.setUploadStateVisibility(this.uploadStateCardSpace, uploadVMUploadStatusGet);
            ErrorBarBindingsKt.setBooleanVisibility(this.uploadStateNumber, uploadVMUploadStatusInt2);
            ErrorBarBindingsKt.setBooleanVisibility(this.uploadStateProgress, uploadVMUploadStatusInt2);
            ErrorBarBindingsKt.setBooleanVisibility(this.uploadStateTips, uploadVMUploadStatusInt2);
            UiAdaptersKt.setUploadWaitingVisibility(this.uploadWaitingCard, uploadVMUploadStatusGet);
            TextViewBindingAdapter.setText(this.uploadWaitingDesc, waitingDesc);
            UiAdaptersKt.setUploadWaitingVisibility(this.uploadWaitingDesc, uploadVMUploadStatusGet);
            UiAdaptersKt.setUploadWaitingVisibility(this.uploadWaitingSpace, uploadVMUploadStatusGet);
            TextViewBindingAdapter.setText(this.uploadWaitingTitle, waitingTitle);
            UiAdaptersKt.setUploadWaitingVisibility(this.uploadWaitingTitle, uploadVMUploadStatusGet);
        }
        // The count view and the progress bar get the same left-image count and job; the final
        // flag selects the progress-bar form.
        if ((dirtyFlags & 0x8404080L) != 0) {
            UiAdaptersKt.setUploadProgress(this.uploadStateNumber, uploadVMUploadJobLeftImageGet, uploadVMUploadJobGet, false);
            UiAdaptersKt.setUploadProgress(this.uploadStateProgress, uploadVMUploadJobLeftImageGet, uploadVMUploadJobGet, true);
        }
        // The waiting card's cancel text depends only on the job, so a status change alone does
        // not reach it.
        if ((dirtyFlags & 0x8400080L) != 0) {
            UiAdaptersKt.setCancelUploadBtnText(this.uploadWaitingBtn, uploadVMUploadJobGet);
        }
        // The included bindings run last, after their variables were set above in this same pass.
        executeBindingsOn(settingErrorBar);
        executeBindingsOn(settingsWifi);
        executeBindingsOn(settingsApn);
    }

    /**
     * Receives the source id from the mCallback listeners together with the clicked view. Each
     * case reads the current model field at click time, so a click does nothing while the needed
     * model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                SingleSettingsVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.startLiveView(callbackArg_0);
                }
                break;
            }
            case 2: {
                UploadViewModel uploadVM = mUploadVM;
                if (uploadVM != null) {
                    uploadVM.startUploadAll(callbackArg_0);
                }
                break;
            }
            case 3: {
                UploadViewModel uploadVM = mUploadVM;
                if (uploadVM != null) {
                    uploadVM.showUploadTips(callbackArg_0);
                }
                break;
            }
            // Status is read from the model at click time, not taken from the last bound value.
            // With no upload model or no status field nothing happens, and at status 2 the Wi-Fi
            // screen is not opened.
            case 4: {
                SingleSettingsVM settingVM = mSettingVM;
                UploadViewModel uploadVM = mUploadVM;
                if (uploadVM != null) {
                    ObservableField<java.lang.Integer> uploadVMUploadStatus = uploadVM.getUploadStatus();
                    if (uploadVMUploadStatus != null) {
                        // status 2 cancels the running upload, anything else opens the Wi-Fi screen
                        if (ViewDataBinding.safeUnbox(uploadVMUploadStatus.get()) == 2) {
                            uploadVM.cancelUpload(callbackArg_0);
                            break;
                        }
                        if (settingVM != null) {
                            settingVM.startWifiActivity(callbackArg_0);
                        }
                    }
                }
                break;
            }
            // Cancels without checking status, unlike id 4, which cancels only at status 2.
            case 5: {
                UploadViewModel uploadVM = mUploadVM;
                if (uploadVM != null) {
                    uploadVM.cancelUpload(callbackArg_0);
                }
                break;
            }
            case 6: {
                BindAccountViewModel bindAccountVM = mBindAccountVM;
                if (bindAccountVM != null) {
                    bindAccountVM.bindAccount(callbackArg_0);
                }
                break;
            }
            case 7: {
                SingleSettingsVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.startCameraStatsActivity(callbackArg_0);
                }
                break;
            }
            case 8: {
                SingleSettingsVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.unbindDevice(callbackArg_0);
                }
                break;
            }
            case 9: {
                SingleSettingsVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.disconnect(callbackArg_0);
                }
                break;
            }
            case 10: {
                SingleSettingsVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.openDebugActivity(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 10 are ignored.
            default:
                break;
        }
    }
}
