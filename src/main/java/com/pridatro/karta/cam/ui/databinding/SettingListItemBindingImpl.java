/*
 * Connects one settings row to a SettingsItemViewModel. The title comes from a string resource id,
 * and the description is shown only when non-empty. Content text and colour track two observable
 * fields, and the row width comes from the view model. Edits to the content text are written back
 * into the view model's content field through the inverse listener. Dirty bits are 0x1 for
 * contentColor, 0x2 for content, 0x4 for the view model and 0x10 for full invalidation. Each
 * output block tests its own field bit together with 0x14, so a new view model or a full
 * invalidation recomputes everything.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.ui.BR;

public class SettingListItemBindingImpl extends SettingListItemBinding  {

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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener settingContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when settingContent's text changes, because executeBindings registers this listener
        // as the text-attribute listener. It copies the current text into vm.content, and if the
        // view model or its content field is null the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of settingsItemVM.content.get()
            //         is settingsItemVM.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(settingContent);
            // settingsItemVM != null
            boolean settingsItemVMJavaLangObjectNull = false;
            // settingsItemVM.content
            androidx.databinding.ObservableField<java.lang.String> settingsItemVMContent = null;
            // settingsItemVM.content != null
            boolean settingsItemVMContentJavaLangObjectNull = false;
            // settingsItemVM
            com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel settingsItemVM = mSettingListItemVM;
            // settingsItemVM.content.set((java.lang.String) callbackArg_0)
            java.lang.String settingsItemVMContentSet = null;



            // The view model is read at event time, so the text is written to whichever view model
            // is current at that moment.
            settingsItemVMJavaLangObjectNull = (settingsItemVM) != (null);
            if (settingsItemVMJavaLangObjectNull) {




                settingsItemVMContent = settingsItemVM.getContent();

                settingsItemVMContentJavaLangObjectNull = (settingsItemVMContent) != (null);
                if (settingsItemVMContentJavaLangObjectNull) {




                    settingsItemVMContentSet = ((java.lang.String) callbackArg_0);
                    // Setting the field raises its change notification.
                    // onChangeSettingListItemVMContent then sets bit 0x2, and the next pass sets
                    // the same text back on the view.
                    settingsItemVMContent.set(settingsItemVMContentSet);
                }
            }
        }
    };

    public SettingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root at 0, title at 1, description at 2 and content at 3,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are used: 0 for contentColor and 1 for content. These are the ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingContent.setTag(null);
        this.settingDesc.setTag(null);
        this.settingTitle.setTag(null);
        setRootTag(root);
        // Makes the first pass read every value and install the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone triggers the text-watcher block. It is also part of every other
                // mask, so a full invalidation redraws everything.
                mDirtyFlags = 0x10L;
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
        // Two variable ids are accepted. Anything else returns false.
        if (BR.settingListItemVM == variableId) {
            setSettingListItemVM((com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingListItemVM(@Nullable com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel SettingListItemVM) {
        this.mSettingListItemVM = SettingListItemVM;
        synchronized(this) {
            // Bit 0x4 falls in all three value masks, so a new view model re-reads every value and
            // moves both observer registrations onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.settingListItemVM);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Only the field is stored. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is contentColor and 1 is
        // content.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingListItemVMContentColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSettingListItemVMContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSettingListItemVMContentColor(androidx.databinding.ObservableField<java.lang.Integer> SettingListItemVMContentColor, int fieldId) {
        // Only a whole-object notification marks the row dirty. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingListItemVMContent(androidx.databinding.ObservableField<java.lang.String> SettingListItemVMContent, int fieldId) {
        // A change to the content field sets bit 0x2, which refreshes only the content text during
        // the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so changes made during binding
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel settingListItemVM = mSettingListItemVM;
        int safeUnboxSettingListItemVMContentColorGet = 0;
        int settingListItemVMGetWidth = 0;
        int settingsItemVMGetTitleId = 0;
        java.lang.String settingsItemVMGetDesc = null;
        int settingListItemVMGetDescLength = 0;
        java.lang.String settingListItemVMContentGet = null;
        boolean settingListItemVMGetDescLengthJavaLangIntegerLength = false;
        java.lang.Integer settingListItemVMContentColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> settingListItemVMContent = null;
        androidx.databinding.ObservableField<java.lang.Integer> settingListItemVMContentColor = null;
        int settingListItemVMGetDescLengthJavaLangIntegerLengthViewVISIBLEViewGONE = 0;

        // Mask 0x15 combines contentColor 0x1, view model 0x4 and full 0x10.
        if ((dirtyFlags & 0x15L) != 0) {



                if (settingListItemVM != null) {
                    // read settingListItemVM.contentColor
                    settingListItemVMContentColor = settingListItemVM.getContentColor();
                }
            // Slot 0 now observes the current view model's contentColor field. When that field or
            // the view model is null, slot 0 observes nothing.
            updateRegistration(0, settingListItemVMContentColor);


            if (settingListItemVMContentColor != null) {
                // read settingListItemVM.contentColor.get()
                settingListItemVMContentColorGet = settingListItemVMContentColor.get();
            }


            // read safeUnbox(settingListItemVM.contentColor.get())
            safeUnboxSettingListItemVMContentColorGet = androidx.databinding.ViewDataBinding.safeUnbox(settingListItemVMContentColorGet);
        }
        // Mask 0x16 combines content 0x2, view model 0x4 and full 0x10.
        if ((dirtyFlags & 0x16L) != 0) {



                if (settingListItemVM != null) {
                    // read settingListItemVM.content
                    settingListItemVMContent = settingListItemVM.getContent();
                }
            updateRegistration(1, settingListItemVMContent);


            if (settingListItemVMContent != null) {
                // read settingListItemVM.content.get()
                settingListItemVMContentGet = settingListItemVMContent.get();
            }
        }
        // Mask 0x14 has no field bit. Description, width and title id are plain getters, not
        // observed, so they are refreshed only when the view model changes or everything is
        // invalidated.
        if ((dirtyFlags & 0x14L) != 0) {



                if (settingListItemVM != null) {
                    // read settingListItemVM.desc
                    settingsItemVMGetDesc = settingListItemVM.getDesc();
                    // read settingListItemVM.getWidth()
                    settingListItemVMGetWidth = settingListItemVM.getWidth();
                    // read settingListItemVM.getTitleId()
                    settingsItemVMGetTitleId = settingListItemVM.getTitleId();
                }


                // A null description leaves the length at 0. For example, null or "" gives 0, so
                // the test is false and the view gets GONE, while "abc" gives 3 > 0 and VISIBLE.
                if (settingsItemVMGetDesc != null) {
                    // read settingListItemVM.desc.length()
                    settingListItemVMGetDescLength = settingsItemVMGetDesc.length();
                }


                // read settingListItemVM.desc.length() > 0
                settingListItemVMGetDescLengthJavaLangIntegerLength = (settingListItemVMGetDescLength) > (0);
            // Bits 0x40 and 0x20 record on the local copy which side of the conditional was taken.
            // Nothing later in this method tests them.
            if((dirtyFlags & 0x14L) != 0) {
                if(settingListItemVMGetDescLengthJavaLangIntegerLength) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read settingListItemVM.desc.length() > 0 ? View.VISIBLE : View.GONE
                settingListItemVMGetDescLengthJavaLangIntegerLengthViewVISIBLEViewGONE = ((settingListItemVMGetDescLengthJavaLangIntegerLength) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The content text is set whenever the content field, the view model or everything
        // changes.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingContent, settingListItemVMContentGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setListItemWidth(this.settingContent, settingListItemVMGetWidth);
            // The description text, its visibility, the content width and the title are only
            // updated under mask 0x14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingDesc, settingsItemVMGetDesc);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.settingDesc, settingListItemVMGetDescLengthJavaLangIntegerLengthViewVISIBLEViewGONE);
            // The int overload of setText treats the title id as a string resource id and looks it
            // up.
            this.settingTitle.setText(settingsItemVMGetTitleId);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.pridatro.karta.cam.ui.utils.UiAdaptersKt.setTextColor(this.settingContent, safeUnboxSettingListItemVMContentColorGet);
        }
        // The watcher is installed only on full invalidation, and the listener reads
        // mSettingListItemVM itself, so it never needs reinstalling when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three per-event callbacks are null, so only the inverse listener is notified of
            // text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, settingContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
