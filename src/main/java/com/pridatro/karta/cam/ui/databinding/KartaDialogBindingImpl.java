/*
 * Binds a dialog layout with a title, a description and two buttons to a KartaDialogViewModel
 * through the androidx data binding library. setVm or invalidateAll sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and copies
 * the view model's four string resource ids into the views. Clicks on the two buttons come back
 * through _internalCallbackOnClick, which forwards them to whatever view model is set at click
 * time.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;

public class KartaDialogBindingImpl extends KartaDialogBinding implements com.pridatro.karta.cam.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public KartaDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 5-slot array. Slot 0 holds the root
        // layout, and slots 1 to 4 hold the four views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private KartaDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. This layout watches none, which is why
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used to find the views leaves them free for other
        // use. setRootTag then ties the root view to this binding.
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.pridatro.karta.cam.ui.generated.callback.OnClickListener(this, 2);
        // This runs after both listeners exist, because the first rebind attaches them. The
        // all-ones initial flags are replaced here by 0x2, which passes both the 0x3 check and the
        // 0x2 check in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR, because 0x2 alone already makes
                // executeBindings redo both the texts and the listeners.
                mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((com.pridatro.karta.cam.ui.viewmodel.KartaDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pridatro.karta.cam.ui.viewmodel.KartaDialogViewModel Vm) {
        // The field is written before the dirty bit, so the rebind that follows reads the new view
        // model. Bit 0x1 redoes the texts but not the click listeners, because those read mVm only
        // when a click happens.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives during
        // binding therefore sets a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridatro.karta.cam.ui.viewmodel.KartaDialogViewModel vm = mVm;
        int vmDescId = 0;
        int vmNegativeTextId = 0;
        int vmPositiveTextId = 0;
        int vmTitleId = 0;

        // Example: after setVm the flags are 0x1, so this block and the text block run, while the
        // listener block, which needs 0x2, is skipped. With a null view model all four ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.descId
                    vmDescId = vm.getDescId();
                    // read vm.negativeTextId
                    vmNegativeTextId = vm.getNegativeTextId();
                    // read vm.positiveTextId
                    vmPositiveTextId = vm.getPositiveTextId();
                    // read vm.titleId
                    vmTitleId = vm.getTitleId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.desc.setText(vmDescId);
            this.negativeButton.setText(vmNegativeTextId);
            this.positiveButton.setText(vmPositiveTextId);
            this.title.setText(vmTitleId);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.negativeButton.setOnClickListener(mCallback32);
            this.positiveButton.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.pridatro.karta.cam.ui.viewmodel.KartaDialogViewModel vm = mVm;



        // A click while no view model is set is dropped, and so is any source id other than 1 or
        // 2.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onNegativeButtonClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onPositiveButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
