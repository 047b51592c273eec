/*
 * Connects the APN settings row to a BaseSettingsViewModel's hasSimCard observable field. That one
 * boolean drives the row's enabled and clickable state, the visibility of the image in slot 4, and
 * the icon, description and title adapters. A click on the root calls startApnActivity on the
 * current view model. Dirty bits are 0x1 for hasSimCard, 0x2 for the view model and 0x4 for full
 * invalidation, and every output uses mask 0x7.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;

public class SettingsApnBindingImpl extends SettingsApnBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // click callback
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public SettingsApnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root at 0, icon at 1, title at 2, content at 3 and the extra
        // image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsApnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is used, and slot 0 observes hasSimCard.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.settingApn.setTag(null);
        this.settingApnContent.setTag(null);
        this.settingApnTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full refresh. It lies inside mask 0x7, so every output is
                // recomputed.
                mDirtyFlags = 0x4L;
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
        // Only BR.settingsVM is accepted. Other ids return false.
        if (BR.settingsVM == variableId) {
            setSettingsVM((com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel SettingsVM) {
        this.mSettingsVM = SettingsVM;
        synchronized(this) {
            // A new view model sets 0x2, which causes hasSimCard to be re-read and the observer to
            // move to the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsVMHasSimCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSettingsVMHasSimCard(androidx.databinding.ObservableField<java.lang.Boolean> SettingsVMHasSimCard, int fieldId) {
        // Only whole-object notifications set bit 0x1. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock so changes that arrive during binding
            // schedule a new pass.
            mDirtyFlags = 0;
        }
        com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel settingsVM = mSettingsVM;
        java.lang.Boolean settingsVMHasSimCardGet = null;
        boolean safeUnboxSettingsVMHasSimCardGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> settingsVMHasSimCard = null;

        // All three bits share one mask because every output depends on the same single value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsVM != null) {
                    // read settingsVM.hasSimCard
                    settingsVMHasSimCard = settingsVM.getHasSimCard();
                }
            // Slot 0 now observes the current hasSimCard field. If there is no view model or no
            // field, nothing is observed.
            updateRegistration(0, settingsVMHasSimCard);


            if (settingsVMHasSimCard != null) {
                // read settingsVM.hasSimCard.get()
                settingsVMHasSimCardGet = settingsVMHasSimCard.get();
            }


            // read safeUnbox(settingsVM.hasSimCard.get())
            safeUnboxSettingsVMHasSimCardGet = androidx.databinding.ViewDataBinding.safeUnbox(settingsVMHasSimCardGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setEnabled(safeUnboxSettingsVMHasSimCardGet);
            // The callback is attached, and clickability follows the boolean: for example,
            // hasSimCard false disables the root and turns off clicking in the same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback5, safeUnboxSettingsVMHasSimCardGet);
            com.pridatro.karta.cam.ui.base.vm.ErrorBarBindingsKt.setBooleanVisibility(this.mboundView4, safeUnboxSettingsVMHasSimCardGet);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setApnIcon(this.settingApn, safeUnboxSettingsVMHasSimCardGet);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setApnDesc(this.settingApnContent, safeUnboxSettingsVMHasSimCardGet);
            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setApnTitle(this.settingApnTitle, safeUnboxSettingsVMHasSimCardGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // settingsVM != null
        boolean settingsVMJavaLangObjectNull = false;
        // settingsVM
        com.pridatro.karta.cam.ui.viewmodel.settings.BaseSettingsViewModel settingsVM = mSettingsVM;



        settingsVMJavaLangObjectNull = (settingsVM) != (null);
        // With a null view model the click does nothing.
        if (settingsVMJavaLangObjectNull) {


            settingsVM.startApnActivity(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
