/*
 * Binds the group settings screen: it maps the inflated view tree into fields, records which
 * inputs changed as bits in mDirtyFlags, and on each executeBindings pass pushes view-model values
 * into views and nested bindings. The observable upload job, upload status and upload-finished
 * LiveData, together with the nested bindings, report changes through onFieldChange, which sets
 * their bit; setSettingsVm sets bit 0x100 and requests a pass. Five click listeners call back
 * through _internalCallbackOnClick by a numeric id into methods of the current view model. The
 * lock on this guards only mDirtyFlags, while view updates happen outside it.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;

/**
 * Implements the callback listener so that each of the five OnClickListener objects can call
 * _internalCallbackOnClick with its own id, 1 to 5.
 */
public class ActivityGroupSettingsBindingImpl extends ActivityGroupSettingsBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    /**
     * Records which included layouts sit under which parent slot: slot 0 holds the error bar at
     * slot 12, slot 1 holds the wifi and APN settings at 17 and 18, and slot 2 holds the four
     * camera items at 13 to 16.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the size of the bindings array, one entry per tracked view or included binding,
        // indices 0 to 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {12},
            new int[] {com.pridatro.karta.cam.ui.base.R.layout.error_bar});
        sIncludes.setIncludes(1, 
            new String[] {"settings_wifi", "settings_apn"},
            new int[] {17, 18},
            new int[] {com.pridatro.karta.cam.ui.R.layout.settings_wifi,
                com.pridatro.karta.cam.ui.R.layout.settings_apn});
        sIncludes.setIncludes(2, 
            new String[] {"item_camera_status", "item_camera_status", "item_camera_status", "item_camera_status"},
            new int[] {13, 14, 15, 16},
            new int[] {com.pridatro.karta.cam.ui.R.layout.item_camera_status,
                com.pridatro.karta.cam.ui.R.layout.item_camera_status,
                com.pridatro.karta.cam.ui.R.layout.item_camera_status,
                com.pridatro.karta.cam.ui.R.layout.item_camera_status});
        // Views with an id but no expression are still located by mapBindings and stored at slots
        // 19 to 22 so they can fill the plain view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.status_card, 19);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.cancel_upload, 20);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.status_card_space, 21);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.kartacam_settings, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The wifi and APN bindings stay private because they only receive the view model and are
     * never exposed to callers.
     */
    @NonNull
    private final com.pridatro.karta.cam.ui.databinding.SettingsWifiBinding mboundView11;
    @NonNull
    private final com.pridatro.karta.cam.ui.databinding.SettingsApnBinding mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each listener is created once in the constructor and attached only when bit 0x400 is set, so
     * the same objects stay in place across passes.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the root view tree once and fills a 23-entry array using the include and
     * id tables; the private constructor then picks entries out by index.
     */
    public ActivityGroupSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGroupSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, cameraBack
        // takes slot 14 and cameraFront takes slot 13. The 8 matches onFieldChange cases 0 to 7.
        super(bindingComponent, root, 8
            , (com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) bindings[14]
            , (com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) bindings[13]
            , (com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) bindings[15]
            , (com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) bindings[16]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of each nested one, so a nested binding's rebind
        // requests go through this binding instead of running on their own.
        setContainedBinding(this.cameraBack);
        setContainedBinding(this.cameraFront);
        setContainedBinding(this.cameraLeft);
        setContainedBinding(this.cameraRight);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags the layout uses to locate bound views, which leaves each view's
        // tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.pridatro.karta.cam.ui.databinding.SettingsWifiBinding) bindings[17];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.pridatro.karta.cam.ui.databinding.SettingsApnBinding) bindings[18];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.settingDebug.setTag(null);
        this.settingDisconnect.setTag(null);
        setContainedBinding(this.settingErrorBar);
        this.startUploadAll.setTag(null);
        this.startUploadCustom.setTag(null);
        this.statusCardLiveView.setTag(null);
        this.statusCardTitle.setTag(null);
        this.uploadImageCount.setTag(null);
        this.uploadRefresh.setTag(null);
        this.uploadTime.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist, because the first pass it schedules attaches them to
        // their views.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400. Every mask tested in executeBindings (0x568, 0x548, 0x500, 0x520,
     * 0x508) includes that bit, so the next pass recomputes every value and reattaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Each nested binding gets its own full invalidate, so its views refresh in the same pass
        // even if its inputs did not change.
        settingErrorBar.invalidateAll();
        cameraFront.invalidateAll();
        cameraBack.invalidateAll();
        cameraLeft.invalidateAll();
        cameraRight.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        // Schedules the pass that consumes the flags set above rather than running it here.
        requestRebind();
    }

    /**
     * Reports pending work if any flag of this binding is set or any nested binding still has
     * work; the lock covers only the flag read.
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
        if (cameraFront.hasPendingBindings()) {
            return true;
        }
        if (cameraBack.hasPendingBindings()) {
            return true;
        }
        if (cameraLeft.hasPendingBindings()) {
            return true;
        }
        if (cameraRight.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set variables by BR id; it returns false for any id this layout does not
     * declare, so the caller knows the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.settingsVm == variableId) {
            setSettingsVm((com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM) variable);
        }
        else if (BR.constants == variableId) {
            setConstants((com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVMKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every mask except 0x400 alone, so a new view model triggers a re-read
     * of every value, but the click listeners are not reattached. They read mSettingsVm at click
     * time, so they still reach the new view model.
     */
    @Override
    public void setSettingsVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM SettingsVm) {
        this.mSettingsVm = SettingsVm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // This binding is itself observable, so its observers learn about the new view model.
        notifyPropertyChanged(BR.settingsVm);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set, no pass is requested, and executeBindings never reads
     * mConstants.
     */
    @Override
    public void setConstants(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVMKt Constants) {
        this.mConstants = Constants;
    }

    /**
     * Passes the owner to every nested binding too; LiveData inputs such as isUploadFinish need an
     * owner before their updates are observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingErrorBar.setLifecycleOwner(lifecycleOwner);
        cameraFront.setLifecycleOwner(lifecycleOwner);
        cameraBack.setLifecycleOwner(lifecycleOwner);
        cameraLeft.setLifecycleOwner(lifecycleOwner);
        cameraRight.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration; executeBindings registers uploadJob as
     * 3, uploadStatus as 5 and isUploadFinish as 6. Returning true makes the base class request a
     * new pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingErrorBar((com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) object, fieldId);
            case 1 :
                return onChangeCameraLeft((com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) object, fieldId);
            case 2 :
                return onChangeCameraRight((com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) object, fieldId);
            case 3 :
                return onChangeSettingsVmUploadJob((androidx.databinding.ObservableField<com.pridatro.karta.cam.network.response.GroupJob>) object, fieldId);
            case 4 :
                return onChangeCameraFront((com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) object, fieldId);
            case 5 :
                return onChangeSettingsVmUploadStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSettingsVmIsUploadFinish((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeCameraBack((com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id sent when a whole observable changes, and sets
     * the bit from the flag mapping; specific property ids are ignored.
     */
    private boolean onChangeSettingErrorBar(com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding SettingErrorBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Nested-binding bits such as 0x2 belong to none of the masks tested in executeBindings, so
     * they only lead to a pass that forwards to the nested bindings' own executeBindingsOn.
     */
    private boolean onChangeCameraLeft(com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding CameraLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraRight(com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding CameraRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears in masks 0x568, 0x548 and 0x508, so a new job value refreshes both the image
     * count and the date text.
     */
    private boolean onChangeSettingsVmUploadJob(androidx.databinding.ObservableField<com.pridatro.karta.cam.network.response.GroupJob> SettingsVmUploadJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraFront(com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding CameraFront, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 appears in 0x568 and 0x520, so a status change re-derives the upload buttons, the
     * title and the status-based visibilities.
     */
    private boolean onChangeSettingsVmUploadStatus(androidx.databinding.ObservableField<java.lang.Integer> SettingsVmUploadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Among the masks that apply values, bit 0x40 appears only in 0x548, so a finished-flag change
     * recomputes the image count but not the date.
     */
    private boolean onChangeSettingsVmIsUploadFinish(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingsVmIsUploadFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraBack(com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBinding CameraBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and schedules another pass instead of being lost. The compute blocks and the
     * apply blocks test the same masks, so every applied value was computed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a concurrent setSettingsVm cannot swap the view model
        // partway through the pass.
        com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM settingsVm = mSettingsVm;
        java.lang.Integer settingsVmUploadStatusGet = null;
        androidx.databinding.ObservableField<com.pridatro.karta.cam.network.response.GroupJob> settingsVmUploadJob = null;
        int settingsVmUploadStatusJavaLangIntegerUnboxed = 0;
        com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus settingsVmRightStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingsVmIsUploadFinish = null;
        java.lang.Boolean settingsVmIsUploadFinishGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> settingsVmUploadStatus = null;
        boolean settingsVmIsUploadFinishGetJavaLangBooleanUnboxed = false;
        com.pridatro.karta.cam.ui.base.vm.ErrorOutput settingsVmErrorOutput = null;
        com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus settingsVmLeftStatus = null;
        com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus settingsVmFrontStatus = null;
        com.pridatro.karta.cam.network.response.GroupJob settingsVmUploadJobGet = null;
        boolean settingsVmIsDebug = false;
        com.pridatro.karta.cam.ui.viewmodel.settings.MemberStatus settingsVmBackStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetEquals1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetNotEquals1 = false;


        // 0x568 is the union of the three compute masks below. For example, after setSettingsVm
        // only 0x100 is set, 0x100 & 0x568 is nonzero, and all three blocks run.
        if (((dirtyFlags & 0x568L) != 0)) {


            if (((dirtyFlags & 0x548L) != 0)) {

                    if (settingsVm != null) {
                        // read settingsVm.uploadJob
                        settingsVmUploadJob = settingsVm.getUploadJob();
                        // read settingsVm.isUploadFinish()
                        settingsVmIsUploadFinish = settingsVm.isUploadFinish();
                    }
                    // Registering runs even when the value is null, which drops the listener from
                    // a previous view model's field; slots 3 and 6 are the ids later seen in
                    // onFieldChange.
                    updateRegistration(3, settingsVmUploadJob);
                    updateLiveDataRegistration(6, settingsVmIsUploadFinish);


                    if (settingsVmUploadJob != null) {
                        // read settingsVm.uploadJob.get()
                        settingsVmUploadJobGet = settingsVmUploadJob.get();
                    }
                    // safeUnbox turns a missing LiveData or a null value into false, so the
                    // image-count adapter always receives a plain boolean.
                    if (settingsVmIsUploadFinish != null) {
                        // read settingsVm.isUploadFinish().getValue()
                        settingsVmIsUploadFinishGet = settingsVmIsUploadFinish.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingsVm.isUploadFinish().getValue())
                    settingsVmIsUploadFinishGetJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(settingsVmIsUploadFinishGet);
            }
            // These values come from plain getters with no registration, so they refresh only when
            // the view model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x500L) != 0)) {

                    if (settingsVm != null) {
                        // read settingsVm.backStatus
                        settingsVmBackStatus = settingsVm.getBackStatus();
                        // read settingsVm.isDebug
                        settingsVmIsDebug = settingsVm.isDebug();
                        // read settingsVm.rightStatus
                        settingsVmRightStatus = settingsVm.getRightStatus();
                        // read settingsVm.errorOutput
                        settingsVmErrorOutput = settingsVm.getErrorOutput();
                        // read settingsVm.leftStatus
                        settingsVmLeftStatus = settingsVm.getLeftStatus();
                        // read settingsVm.frontStatus
                        settingsVmFrontStatus = settingsVm.getFrontStatus();
                    }
            }
            if (((dirtyFlags & 0x520L) != 0)) {

                    if (settingsVm != null) {
                        // read settingsVm.uploadStatus
                        settingsVmUploadStatus = settingsVm.getUploadStatus();
                    }
                    // Slot 5 links changes of uploadStatus to onChangeSettingsVmUploadStatus and
                    // bit 0x20.
                    updateRegistration(5, settingsVmUploadStatus);


                    // With a null status, safeUnbox gives 0, so equals1 is false and notEquals1 is
                    // true: the live-view text is shown while the image count, refresh icon and
                    // time are hidden.
                    if (settingsVmUploadStatus != null) {
                        // read settingsVm.uploadStatus.get()
                        settingsVmUploadStatusGet = settingsVmUploadStatus.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingsVm.uploadStatus.get())
                    settingsVmUploadStatusJavaLangIntegerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(settingsVmUploadStatusGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingsVm.uploadStatus.get()) == 1
                    androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetEquals1 = (androidx.databinding.ViewDataBinding.safeUnbox(settingsVmUploadStatusGet)) == (1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingsVm.uploadStatus.get()) != 1
                    androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetNotEquals1 = !androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetEquals1;
            }
        }

        // Hands the view model and each camera's status to the nested bindings; their
        // executeBindingsOn calls at the end apply these values in the same pass.
        if ((dirtyFlags & 0x500L) != 0) {

            this.cameraBack.setSettingsVm(settingsVm);
            this.cameraBack.setStatus(settingsVmBackStatus);
            this.cameraFront.setSettingsVm(settingsVm);
            this.cameraFront.setStatus(settingsVmFrontStatus);
            this.cameraLeft.setSettingsVm(settingsVm);
            this.cameraLeft.setStatus(settingsVmLeftStatus);
            this.cameraRight.setSettingsVm(settingsVm);
            this.cameraRight.setStatus(settingsVmRightStatus);
            this.mboundView11.setSettingsVM(settingsVm);
            this.mboundView12.setSettingsVM(settingsVm);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.settingDebug, settingsVmIsDebug);
            this.settingErrorBar.setVm(settingsVmErrorOutput);
        }
        // Only a full invalidate sets 0x400, so the listeners are attached after construction
        // rather than on every pass.
        if ((dirtyFlags & 0x400L) != 0) {

            this.settingDebug.setOnClickListener(mCallback25);
            this.settingDisconnect.setOnClickListener(mCallback24);
            this.startUploadAll.setOnClickListener(mCallback23);
            this.statusCardLiveView.setOnClickListener(mCallback21);
            this.uploadRefresh.setOnClickListener(mCallback22);
        }
        // With status 1, the image count, refresh icon and upload time are shown and the live-view
        // text is hidden; any other status, including a null read as 0, does the reverse. The
        // upload buttons and the title receive the raw integer.
        if ((dirtyFlags & 0x520L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupUploadVisibility(this.startUploadAll, settingsVmUploadStatusJavaLangIntegerUnboxed);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupUploadVisibility(this.startUploadCustom, settingsVmUploadStatusJavaLangIntegerUnboxed);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.statusCardLiveView, androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetNotEquals1);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupTitle(this.statusCardTitle, settingsVmUploadStatusJavaLangIntegerUnboxed);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.uploadImageCount, androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetEquals1);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.uploadRefresh, androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetEquals1);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.uploadTime, androidxDatabindingViewDataBindingSafeUnboxSettingsVmUploadStatusGetEquals1);
        }
        // The count depends on both the job and the finished flag, hence mask 0x548, which holds
        // bits 0x8 and 0x40.
        if ((dirtyFlags & 0x548L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupJobImageCount(this.uploadImageCount, settingsVmUploadJobGet, settingsVmIsUploadFinishGetJavaLangBooleanUnboxed);
        }
        // The date depends only on the job, so mask 0x508 leaves out the finished-flag bit 0x40.
        if ((dirtyFlags & 0x508L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setGroupJobDate(this.uploadTime, settingsVmUploadJobGet);
        }
        // Nested bindings run last so that they apply the values set on them earlier in this pass.
        executeBindingsOn(settingErrorBar);
        executeBindingsOn(cameraFront);
        executeBindingsOn(cameraBack);
        executeBindingsOn(cameraLeft);
        executeBindingsOn(cameraRight);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    /**
     * sourceId is the id given to each listener in the constructor. Each case reads mSettingsVm
     * once and does nothing when it is null, so a click before a view model is set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // settingsVm
                com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM settingsVm = mSettingsVm;
                // settingsVm != null
                boolean settingsVmJavaLangObjectNull = false;

                settingsVmJavaLangObjectNull = (settingsVm) != (null);
                if (settingsVmJavaLangObjectNull) {

                    settingsVm.startLiveView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingsVm
                com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM settingsVm = mSettingsVm;
                // settingsVm != null
                boolean settingsVmJavaLangObjectNull = false;

                settingsVmJavaLangObjectNull = (settingsVm) != (null);
                if (settingsVmJavaLangObjectNull) {

                    settingsVm.getUploadProgress(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // settingsVm
                com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM settingsVm = mSettingsVm;
                // settingsVm != null
                boolean settingsVmJavaLangObjectNull = false;

                settingsVmJavaLangObjectNull = (settingsVm) != (null);
                if (settingsVmJavaLangObjectNull) {

                    settingsVm.startUploadAll(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // settingsVm
                com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM settingsVm = mSettingsVm;
                // settingsVm != null
                boolean settingsVmJavaLangObjectNull = false;

                settingsVmJavaLangObjectNull = (settingsVm) != (null);
                if (settingsVmJavaLangObjectNull) {

                    settingsVm.disconnect(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // settingsVm
                com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM settingsVm = mSettingsVm;
                // settingsVm != null
                boolean settingsVmJavaLangObjectNull = false;

                settingsVmJavaLangObjectNull = (settingsVm) != (null);
                if (settingsVmJavaLangObjectNull) {

                    settingsVm.openDebugActivity(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingErrorBar
        flag 1 (0x2L): cameraLeft
        flag 2 (0x4L): cameraRight
        flag 3 (0x8L): settingsVm.uploadJob
        flag 4 (0x10L): cameraFront
        flag 5 (0x20L): settingsVm.uploadStatus
        flag 6 (0x40L): settingsVm.isUploadFinish()
        flag 7 (0x80L): cameraBack
        flag 8 (0x100L): settingsVm
        flag 10 (0x400L): null
    flag mapping end*/
}
