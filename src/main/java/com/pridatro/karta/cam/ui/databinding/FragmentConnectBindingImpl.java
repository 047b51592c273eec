/*
 * Binds the connect screen's layout to a ConnectViewModel and an ErrorBarViewModel, and tracks
 * what must be redrawn in one bit field. Setters and observable-field callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the view-model fields whose bits are set, and pushes the values into the views. Three click
 * listeners share one dispatch method that forwards each click to the current connect view model.
 * The included error bar binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;

public class FragmentConnectBindingImpl extends FragmentConnectBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout slot 0 (the root) includes the error_bar layout, whose binding goes into index 7
        // of the ten-slot bindings array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar"},
            new int[] {7},
            new int[] {com.pridatro.karta.cam.ui.base.R.layout.error_bar});
        // Views that have an id but no expression of their own are mapped to their array slots so
        // the constructor can still hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.connecting_loading, 6);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.image_device, 8);
        sViewsWithIds.put(com.pridatro.karta.cam.ui.R.id.connect_desc, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallbackConnect;
    private final android.view.View.OnClickListener mCallbackConnectNew;
    private final android.view.View.OnClickListener mCallbackUnbind;

    /**
     * Bits: 0x1 unlinkText, 0x2 isLoading, 0x4 connectTitle, 0x8 error bar, 0x10 loadingType, 0x20
     * connect view model, 0x40 error view model, 0x80 full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x80.
     */
    private long mDirtyFlags = -1L;
    public FragmentConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the ten views and the included
        // binding, indexed as in the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching ids 0 to 4 in onFieldChange; the
        // array entries are cast and passed in the superclass's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to mark bound views, now that they are mapped;
        // setContainedBinding registers the error bar as a child of this binding.
        this.connectBtn.setTag(null);
        setContainedBinding(this.connectErrorBar);
        this.connectNew.setTag(null);
        this.connectTitle.setTag(null);
        this.loadingTips.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unlink.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackConnect = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        mCallbackConnectNew = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        mCallbackUnbind = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets the click listeners and every
        // view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask tested in executeBindings,
                // so it alone triggers every branch, including the one-time listener setup.
                mDirtyFlags = 0x80L;
        }
        connectErrorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error bar also counts, so this binding reports pending
        // until both are bound.
        if (connectErrorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.connectVM == variableId) {
            setConnectVM((com.pridatro.karta.cam.ui.viewmodel.ConnectViewModel) variable);
        }
        else if (BR.errorVM == variableId) {
            setErrorVM((com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConnectVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.ConnectViewModel ConnectVM) {
        this.mConnectVM = ConnectVM;
        synchronized(this) {
            // 0x20 is in the masks 0xb7, 0xa1, 0xa2, 0xa4 and 0xb0, so a new view model re-reads
            // and re-registers all four of its observable fields on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.connectVM);
        super.requestRebind();
    }
    @Override
    public void setErrorVM(@Nullable com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel ErrorVM) {
        this.mErrorVM = ErrorVM;
        synchronized(this) {
            // 0x40 only meets mask 0xc0, so a new error view model just re-sets the error bar's vm
            // and leaves the connect views alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.errorVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included error bar observes with the same lifecycle as this binding.
        connectErrorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectVMUnlinkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConnectVMIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConnectVMConnectTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeConnectErrorBar((com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding) object, fieldId);
            case 4 :
                return onChangeConnectVMLoadingType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectVMUnlinkText(androidx.databinding.ObservableField<java.lang.String> ConnectVMUnlinkText, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the bit; any other property id
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectVMIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ConnectVMIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectVMConnectTitle(androidx.databinding.ObservableField<java.lang.String> ConnectVMConnectTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectErrorBar(com.pridatro.karta.cam.ui.base.databinding.ErrorBarBinding ConnectErrorBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectVMLoadingType(androidx.databinding.ObservableField<java.lang.Integer> ConnectVMLoadingType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving while the views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String connectVMUnlinkTextGet = null;
        java.lang.Boolean connectVMIsLoadingGet = null;
        java.lang.Integer connectVMLoadingTypeGet = null;
        int connectVMLoadingTypeSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> connectVMIsLoading = null;
        com.pridatro.karta.cam.ui.viewmodel.ConnectViewModel connectVM = mConnectVM;
        java.lang.String connectVMConnectTitleGet = null;
        boolean connectVMIsLoadingGetJavaLangBooleanFalse = false;
        boolean connectVMIsLoadingGetVMIsLoading = false;
        com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel errorVM = mErrorVM;
        boolean connectVMIsLoadingGetVMIsLoadingJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.Integer> connectVMLoadingType = null;
        androidx.databinding.ObservableField<java.lang.String> connectVMUnlinkText = null;
        androidx.databinding.ObservableField<java.lang.String> connectVMConnectTitle = null;

        // 0xb7 combines every bit that involves the connect view model; a pass with only the
        // error-bar bits 0x8 or 0x40 skips all reads below.
        if ((dirtyFlags & 0xb7L) != 0) {


                if ((dirtyFlags & 0xa1L) != 0) {

                        if (connectVM != null) {
                            // read connectVM.unlinkText
                            connectVMUnlinkText = connectVM.getUnlinkText();
                        }
                        // Re-points observable slot 0 at the current unlinkText field, or clears
                        // it when the view model is null, so a replaced view model's field stops
                        // triggering rebinds.
                        updateRegistration(0, connectVMUnlinkText);


                        if (connectVMUnlinkText != null) {
                            // read connectVM.unlinkText.get()
                            connectVMUnlinkTextGet = connectVMUnlinkText.get();
                        }
                }
                // Example: setting isLoading to true raises bit 0x2, and 0x2 & 0xa2 is non-zero,
                // so this block runs: the loading views get true and the two buttons get false.
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (connectVM != null) {
                            // read connectVM.isLoading
                            connectVMIsLoading = connectVM.isLoading();
                        }
                        updateRegistration(1, connectVMIsLoading);


                        // A null view model, field or value unboxes to false, so the loading views
                        // get false and the buttons get true.
                        if (connectVMIsLoading != null) {
                            // read connectVM.isLoading.get()
                            connectVMIsLoadingGet = connectVMIsLoading.get();
                        }


                        // read safeUnbox(connectVM.isLoading.get())
                        connectVMIsLoadingGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(connectVMIsLoadingGet);
                    // read !safeUnbox(connectVM.isLoading.get())
                    connectVMIsLoadingGetVMIsLoadingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!connectVMIsLoadingGetJavaLangBooleanFalse);
                    // read safeUnbox(!safeUnbox(connectVM.isLoading.get()))
                    connectVMIsLoadingGetVMIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(connectVMIsLoadingGetVMIsLoadingJavaLangBooleanFalse);
                    }
                // Same pattern for the title in slot 2; a null view model leaves the title text
                // null.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (connectVM != null) {
                            // read connectVM.connectTitle
                            connectVMConnectTitle = connectVM.getConnectTitle();
                        }
                        updateRegistration(2, connectVMConnectTitle);


                        if (connectVMConnectTitle != null) {
                            // read connectVM.connectTitle.get()
                            connectVMConnectTitleGet = connectVMConnectTitle.get();
                        }
                }
                // 0xb0 is 0x80 | 0x20 | 0x10; a null loadingType value unboxes to 0 before it
                // reaches the adapter.
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (connectVM != null) {
                            // read connectVM.loadingType
                            connectVMLoadingType = connectVM.getLoadingType();
                        }
                        updateRegistration(4, connectVMLoadingType);


                        if (connectVMLoadingType != null) {
                            // read connectVM.loadingType.get()
                            connectVMLoadingTypeGet = connectVMLoadingType.get();
                        }


                        // read safeUnbox(connectVM.loadingType.get())
                        connectVMLoadingTypeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(connectVMLoadingTypeGet);
                }
            }
        // Listeners are attached only on a full rebind; they read mConnectVM at click time, so
        // swapping the view model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.connectBtn.setOnClickListener(mCallbackConnect);
            this.connectNew.setOnClickListener(mCallbackConnectNew);
            this.unlink.setOnClickListener(mCallbackUnbind);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.connectBtn, connectVMIsLoadingGetVMIsLoading);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.connectNew, connectVMIsLoadingGetVMIsLoading);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.connectingLoading, connectVMIsLoadingGetJavaLangBooleanFalse);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.loadingTips, connectVMIsLoadingGetJavaLangBooleanFalse);
        }
        // Runs on a full rebind or a new error view model, and a null errorVM is passed through as
        // is.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.connectErrorBar.setVm(errorVM);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectTitle, connectVMConnectTitleGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setConnectLoadingType(this.loadingTips, connectVMLoadingTypeSafeUnbox);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unlink, connectVMUnlinkTextGet);
        }
        // Runs the included error bar's pending bindings on every pass of this method, after this
        // layout's own views are set.
        executeBindingsOn(connectErrorBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pridatro.karta.cam.ui.viewmodel.ConnectViewModel connectVM = mConnectVM;
        // connectVM != null
        boolean connectVMJavaLangObjectNull = false;
        // connectVM != null
        boolean connectVMJavaLangObjectNull1 = false;
        // connectVM == null
        boolean connectVMJavaLangObjectNull2 = false;



        // sourceId is the id given to each listener in the constructor; a click with no connect
        // view model set does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                connectVMJavaLangObjectNull1 = (connectVM) != (null);
                if (connectVMJavaLangObjectNull1) {


                    connectVM.connectToDevice(callbackArg_0);
                }
                break;
            }
            case 2: {
                connectVMJavaLangObjectNull = (connectVM) != (null);
                if (connectVMJavaLangObjectNull) {


                    connectVM.connectNewDevice(callbackArg_0);
                }
                break;
            }
            case 3: {
                connectVMJavaLangObjectNull2 = (connectVM) == (null);
                if (!connectVMJavaLangObjectNull2) {


                    connectVM.unbindDevice(callbackArg_0);
                }
                break;
            }
        }
    }
}
