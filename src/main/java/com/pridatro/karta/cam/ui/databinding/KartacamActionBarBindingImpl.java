/*
 * Keeps the action bar's back arrow, device id text, connection warning text and record and upload
 * icons in step with an ActionBarViewModel. Setting the view model, or a change in one of its four
 * ObservableFields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * those bits, reads only the values they call for, and writes only the views they affect. Extra
 * branch bits, added to a local copy while binding runs, record which side of each
 * showDeviceStatus or boolean test was taken, so values behind a false test are not read. A click
 * on the back arrow is forwarded to the view model's finish.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.R;

public class KartacamActionBarBindingImpl extends KartacamActionBarBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the kartacam view's id to slot 6 of the bindings array, so mapBindings finds that view
     * even though no expression is bound to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kartacam, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This bound view is kept privately here because the superclass exposes only the views that
     * have ids.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public KartacamActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: slot 0 is the root, slots 1 to 5 are the views with bindings,
        // and slot 6 is the kartacam text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private KartacamActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots, one for each ObservableField the view model exposes. Their
        // ids 0 to 3 match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.back.setTag(null);
        this.deviceId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recordIcon.setTag(null);
        this.uploadIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        // The all-ones initial flags are replaced by 0x80. Every mask tested in executeBindings
        // includes 0x80, so the first pass reads all values and also attaches the back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. The three ids are checked one
        // after another, and each cast fails with a ClassCastException on a value of the wrong
        // type.
        if (BR.version == variableId) {
            setVersion((com.pridatro.karta.cam.KartaCamManagerKt) variable);
        }
        else if (BR.actionBarVm == variableId) {
            setActionBarVm((com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((com.pridatro.karta.cam.device.KartaCamState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable com.pridatro.karta.cam.KartaCamManagerKt Version) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mVersion = Version;
    }

    @Override
    public void setActionBarVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel ActionBarVm) {
        this.mActionBarVm = ActionBarVm;
        // Bit 0x20 is part of every mask tested in executeBindings, so a new view model rereads
        // every value and re-registers all four fields.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.actionBarVm);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable com.pridatro.karta.cam.device.KartaCamState State) {
        this.mState = State;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBarVmIsUploading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActionBarVmKartaCamState((androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState>) object, fieldId);
            case 2 :
                return onChangeActionBarVmIsRecording((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeActionBarVmKartaCamVersion((androidx.databinding.ObservableField<java.lang.Byte>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBarVmIsUploading(androidx.databinding.ObservableField<java.lang.Boolean> ActionBarVmIsUploading, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only that id sets the bit and
        // any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, setting 0x2 so that the warning text and both icons are reevaluated.
     */
    private boolean onChangeActionBarVmKartaCamState(androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState> ActionBarVmKartaCamState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, setting 0x4, which redoes only the record icon's drawable.
     */
    private boolean onChangeActionBarVmIsRecording(androidx.databinding.ObservableField<java.lang.Boolean> ActionBarVmIsRecording, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, setting 0x8, which redoes the icons' visibility.
     */
    private boolean onChangeActionBarVmKartaCamVersion(androidx.databinding.ObservableField<java.lang.Byte> ActionBarVmKartaCamVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. Branch bits are then ORed only
        // into the local copy, so they last for this pass alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDeviceId = null;
        androidx.databinding.ObservableField<java.lang.Boolean> actionBarVmIsUploading = null;
        com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel actionBarVm = mActionBarVm;
        android.graphics.drawable.Drawable actionBarVmIsUploadingUploadIconAndroidDrawableIcUploadUploadIconAndroidDrawableIcNotUpload = null;
        androidx.databinding.ObservableField<com.pridatro.karta.cam.device.KartaCamState> actionBarVmKartaCamState = null;
        boolean vmShowDeviceStatus = false;
        androidx.databinding.ObservableField<java.lang.Boolean> actionBarVmIsRecording = null;
        android.graphics.drawable.Drawable actionBarVmIsRecordingRecordIconAndroidDrawableIcRecordRecordIconAndroidDrawableIcNotRecord = null;
        boolean vmDeviceIdLength0 = false;
        androidx.databinding.ObservableField<java.lang.Byte> actionBarVmKartaCamVersion = null;
        int vmDeviceIdLength = 0;
        java.lang.Boolean actionBarVmIsRecordingGet = null;
        java.lang.Boolean actionBarVmIsUploadingGet = null;
        boolean safeUnboxActionBarVmIsUploadingGet = false;
        com.pridatro.karta.cam.device.KartaCamState actionBarVmKartaCamStateGet = null;
        java.lang.Byte actionBarVmKartaCamVersionGet = null;
        boolean safeUnboxActionBarVmIsRecordingGet = false;
        boolean actionBarVmKartaCamVersion4 = false;
        boolean actionBarVmKartaCamStateNotConnectedSecure = false;
        boolean actionBarVmKartaCamStateConnectedSecure = false;
        boolean vmShowDeviceStatusVmDeviceIdLength0 = false;
        boolean vmShowDeviceStatusActionBarVmKartaCamVersion4 = false;
        boolean vmShowDeviceStatusActionBarVmKartaCamStateNotConnectedSecure = false;
        boolean vmShowDeviceStatusActionBarVmKartaCamVersion4ActionBarVmKartaCamStateConnectedSecure = false;

        // 0xaf is the union of 0xa1, 0xa4 and 0xaa. If none of those bits is set, no view model
        // value is read and only the back listener can be touched.
        if ((dirtyFlags & 0xafL) != 0) {


            // deviceId is a plain property rather than an observable, so only a new view model or
            // a full rebind rereads it.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (actionBarVm != null) {
                        // read actionBarVm.deviceId
                        vmDeviceId = actionBarVm.getDeviceId();
                    }
            }
            // Example: when only isUploading changes, the flags are 0x1. This block runs, and the
            // 0xa4 and 0xaa blocks are skipped.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (actionBarVm != null) {
                        // read actionBarVm.isUploading
                        actionBarVmIsUploading = actionBarVm.isUploading();
                    }
                    // Registering slot 0 on the field just read moves the change listener onto it,
                    // or drops the listener when the field is null. Replacing the view model
                    // therefore stops updates coming from its old field.
                    updateRegistration(0, actionBarVmIsUploading);


                    if (actionBarVmIsUploading != null) {
                        // read actionBarVm.isUploading.get()
                        actionBarVmIsUploadingGet = actionBarVmIsUploading.get();
                    }


                    // read safeUnbox(actionBarVm.isUploading.get())
                    safeUnboxActionBarVmIsUploadingGet = androidx.databinding.ViewDataBinding.safeUnbox(actionBarVmIsUploadingGet);
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(safeUnboxActionBarVmIsUploadingGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read safeUnbox(actionBarVm.isUploading.get()) ? @drawable/ic_upload : @drawable/ic_not_upload
                    actionBarVmIsUploadingUploadIconAndroidDrawableIcUploadUploadIconAndroidDrawableIcNotUpload = ((safeUnboxActionBarVmIsUploadingGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(uploadIcon.getContext(), R.drawable.ic_upload)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(uploadIcon.getContext(), R.drawable.ic_not_upload)));
            }
            // Follows the same steps as the upload block, using slot 2 and the record drawables. A
            // null or unset isRecording gives ic_not_record.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (actionBarVm != null) {
                        // read actionBarVm.isRecording
                        actionBarVmIsRecording = actionBarVm.isRecording();
                    }
                    updateRegistration(2, actionBarVmIsRecording);


                    if (actionBarVmIsRecording != null) {
                        // read actionBarVm.isRecording.get()
                        actionBarVmIsRecordingGet = actionBarVmIsRecording.get();
                    }


                    // read safeUnbox(actionBarVm.isRecording.get())
                    safeUnboxActionBarVmIsRecordingGet = androidx.databinding.ViewDataBinding.safeUnbox(actionBarVmIsRecordingGet);
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(safeUnboxActionBarVmIsRecordingGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read safeUnbox(actionBarVm.isRecording.get()) ? @drawable/ic_record : @drawable/ic_not_record
                    actionBarVmIsRecordingRecordIconAndroidDrawableIcRecordRecordIconAndroidDrawableIcNotRecord = ((safeUnboxActionBarVmIsRecordingGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(recordIcon.getContext(), R.drawable.ic_record)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(recordIcon.getContext(), R.drawable.ic_not_record)));
            }
            // 0xaa covers a change of kartaCamVersion or kartaCamState as well as a new view
            // model, because showDeviceStatus gates the views that depend on both.
            if ((dirtyFlags & 0xaaL) != 0) {

                    if (actionBarVm != null) {
                        // read actionBarVm.showDeviceStatus
                        vmShowDeviceStatus = actionBarVm.getShowDeviceStatus();
                    }
                    // Each branch bit is added only when its own mask matched. The later blocks
                    // that test 0x2000, 0x8000 and 0x20000 therefore read the deviceId length, the
                    // version and the state only when showDeviceStatus is true and those values
                    // are dirty. Example: flags of 0x8 with showDeviceStatus false add only
                    // 0x4000, so the version is not read and both icons end up passed false.
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(vmShowDeviceStatus) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xaaL) != 0) {
                        if(vmShowDeviceStatus) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(vmShowDeviceStatus) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            }
        }

        // With a null deviceId the length stays 0, so the test fails and the id text is passed
        // false for visibility.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vmDeviceId != null) {
                    // read actionBarVm.deviceId.length()
                    vmDeviceIdLength = vmDeviceId.length();
                }
                // read actionBarVm.deviceId.length() > 0
                vmDeviceIdLength0 = vmDeviceIdLength > 0;
        }
        // Slot 1 is registered here only when showDeviceStatus is true. A null state counts as not
        // CONNECTED_SECURE.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (actionBarVm != null) {
                    // read actionBarVm.kartaCamState
                    actionBarVmKartaCamState = actionBarVm.getKartaCamState();
                }
                updateRegistration(1, actionBarVmKartaCamState);


                if (actionBarVmKartaCamState != null) {
                    // read actionBarVm.kartaCamState.get()
                    actionBarVmKartaCamStateGet = actionBarVmKartaCamState.get();
                }


                // read actionBarVm.kartaCamState.get() != CONNECTED_SECURE
                actionBarVmKartaCamStateNotConnectedSecure = actionBarVmKartaCamStateGet != com.pridatro.karta.cam.device.KartaCamState.CONNECTED_SECURE;
        }
        // safeUnbox maps a null Byte to 0, so an unset version fails the >= 4 test. Byte is
        // signed, so stored values above 127 read as negative and fail as well.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (actionBarVm != null) {
                    // read actionBarVm.kartaCamVersion
                    actionBarVmKartaCamVersion = actionBarVm.getKartaCamVersion();
                }
                updateRegistration(3, actionBarVmKartaCamVersion);


                if (actionBarVmKartaCamVersion != null) {
                    // read actionBarVm.kartaCamVersion.get()
                    actionBarVmKartaCamVersionGet = actionBarVmKartaCamVersion.get();
                }


                // read safeUnbox(actionBarVm.kartaCamVersion.get()) >= 4
                actionBarVmKartaCamVersion4 = androidx.databinding.ViewDataBinding.safeUnbox(actionBarVmKartaCamVersionGet) >= 4;
        }

        // Example: showDeviceStatus true with a deviceId of length 8 gives true. showDeviceStatus
        // false gives false without the length ever being read.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read showDeviceStatus ? deviceId.length() > 0 : false
                vmShowDeviceStatusVmDeviceIdLength0 = ((vmShowDeviceStatus) ? (vmDeviceIdLength0) : (false));
        }
        // The result picks 0x200 or 0x100, and only 0x200 leads to the CONNECTED_SECURE read
        // below.
        if ((dirtyFlags & 0xaaL) != 0) {

                // read showDeviceStatus ? kartaCamVersion >= 4 : false
                vmShowDeviceStatusActionBarVmKartaCamVersion4 = ((vmShowDeviceStatus) ? (actionBarVmKartaCamVersion4) : (false));
                if((dirtyFlags & 0xaaL) != 0) {
                    if(vmShowDeviceStatusActionBarVmKartaCamVersion4) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Example: showDeviceStatus true with a null state gives true, so the warning text in
        // mboundView3 is passed true.
        if ((dirtyFlags & 0xa2L) != 0) {

                // read showDeviceStatus ? kartaCamState != CONNECTED_SECURE : false
                vmShowDeviceStatusActionBarVmKartaCamStateNotConnectedSecure = ((vmShowDeviceStatus) ? (actionBarVmKartaCamStateNotConnectedSecure) : (false));
        }
        // The state is read again here because the 0x20000 read above only happens when
        // kartaCamState or the view model is dirty. Example: flags of 0x8 with showDeviceStatus
        // true and version 5 set 0x200 but not 0x20000, so this is the only read of the state in
        // that pass.
        if ((dirtyFlags & 0x200L) != 0) {

                if (actionBarVm != null) {
                    // read actionBarVm.kartaCamState
                    actionBarVmKartaCamState = actionBarVm.getKartaCamState();
                }
                updateRegistration(1, actionBarVmKartaCamState);


                if (actionBarVmKartaCamState != null) {
                    // read actionBarVm.kartaCamState.get()
                    actionBarVmKartaCamStateGet = actionBarVmKartaCamState.get();
                }


                // read actionBarVm.kartaCamState.get() == CONNECTED_SECURE
                actionBarVmKartaCamStateConnectedSecure = actionBarVmKartaCamStateGet == com.pridatro.karta.cam.device.KartaCamState.CONNECTED_SECURE;
        }
        // Example: showDeviceStatus true, version 5 and state CONNECTED_SECURE give true. If any
        // one of those fails, the value stays false and both icons are passed false.
        if ((dirtyFlags & 0xaaL) != 0) {

                // icons are shown only for a secure connection to a recent enough camera
                vmShowDeviceStatusActionBarVmKartaCamVersion4ActionBarVmKartaCamStateConnectedSecure = ((vmShowDeviceStatusActionBarVmKartaCamVersion4) ? (actionBarVmKartaCamStateConnectedSecure) : (false));
        }

        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // The listener is set only on a full rebind, which first happens right after
                // construction. It reads mActionBarVm on each click, so a new view model needs no
                // reattachment.
                this.back.setOnClickListener(mCallback26);
        }
        // The device id text and its visibility are written only for a new view model or a full
        // rebind, because deviceId is not observed.
        if ((dirtyFlags & 0xa0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceId, vmDeviceId);
                com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.deviceId, vmShowDeviceStatusVmDeviceIdLength0);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.mboundView3, vmShowDeviceStatusActionBarVmKartaCamStateNotConnectedSecure);
        }
        // Both icons share one visibility value, written on any 0xaa pass. Their drawables below
        // follow only their own bits.
        if ((dirtyFlags & 0xaaL) != 0) {

                com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.recordIcon, vmShowDeviceStatusActionBarVmKartaCamVersion4ActionBarVmKartaCamStateConnectedSecure);
                com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.uploadIcon, vmShowDeviceStatusActionBarVmKartaCamVersion4ActionBarVmKartaCamStateConnectedSecure);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recordIcon, actionBarVmIsRecordingRecordIconAndroidDrawableIcRecordRecordIconAndroidDrawableIcNotRecord);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.uploadIcon, actionBarVmIsUploadingUploadIconAndroidDrawableIcUploadUploadIconAndroidDrawableIcNotUpload);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.pridatro.karta.cam.ui.viewmodel.ActionBarViewModel vm = mActionBarVm;



        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // The source id is not checked because the back arrow is the only source. A click while no
        // view model is set is dropped.
        if (vmJavaLangObjectNull) {




            vm.finish(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBarVm.isUploading
        flag 1 (0x2L): actionBarVm.kartaCamState
        flag 2 (0x4L): actionBarVm.isRecording
        flag 3 (0x8L): actionBarVm.kartaCamVersion
        flag 5 (0x20L): actionBarVm
        flag 7 (0x80L): null
        flag 8 (0x100L): showDeviceStatus && kartaCamVersion >= 4 is false
        flag 9 (0x200L): showDeviceStatus && kartaCamVersion >= 4 is true
        flag 10 (0x400L): isRecording is false
        flag 11 (0x800L): isRecording is true
        flag 12 (0x1000L): showDeviceStatus is false (deviceId)
        flag 13 (0x2000L): showDeviceStatus is true (deviceId)
        flag 14 (0x4000L): showDeviceStatus is false (kartaCamVersion)
        flag 15 (0x8000L): showDeviceStatus is true (kartaCamVersion)
        flag 16 (0x10000L): showDeviceStatus is false (kartaCamState)
        flag 17 (0x20000L): showDeviceStatus is true (kartaCamState)
        flag 18 (0x40000L): isUploading is false
        flag 19 (0x80000L): isUploading is true
    flag mapping end*/
}
