/*
 * Binds a report-issue screen's views to a ReportIssueViewModel and redraws them when the model or
 * its LiveData change. A long of dirty bits records what changed: bit 0x1 is noteText, 0x2 is
 * isLoaderVisible, 0x4 is isSubmitLayoutVisible, 0x8 is the view model itself and 0x10 is a full
 * refresh. The setter and the LiveData callbacks set bits and ask for a rebind, and
 * executeBindings later reads and clears them and updates only the affected views. Clicks come
 * back through _internalCallbackOnClick, keyed by a small source id, and note edits are sent to
 * the model through OnTextChangedImpl.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvovel.osv.R;

/**
 * Handles every click listener built in the constructor, each tagged with its own source id, so
 * one method routes all clicks to the view model.
 */
public class FragmentReportIssueBindingImpl extends FragmentReportIssueBinding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, using slots 10 to 16 after the bound views in 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_report, 10);
        sViewsWithIds.put(R.id.iv_road_closed, 11);
        sViewsWithIds.put(R.id.tv_road_closed, 12);
        sViewsWithIds.put(R.id.iv_inaccessible, 13);
        sViewsWithIds.put(R.id.tv_inaccessible, 14);
        sViewsWithIds.put(R.id.iv_note, 15);
        sViewsWithIds.put(R.id.tv_note, 16);
    }

    /**
     * Click listeners with source ids 5, 3, 1, 4 and 2. Each is created once and reused on every
     * pass, so the same listener instance stays attached to its view.
     */
    private final View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Cached text-change forwarder, created on the first pass that has a view model and then
     * re-pointed at whichever model is current.
     */
    private OnTextChangedImpl mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentReportIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the size of the bindings array, one slot for each index from 0 to 16 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentReportIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots that updateLiveDataRegistration uses, ids 0 to 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            ,(android.widget.EditText) bindings[7]
            ,(android.widget.ImageView) bindings[6]
            ,(android.widget.ImageView) bindings[13]
            ,(android.widget.ImageView) bindings[15]
            ,(android.widget.ImageView) bindings[11]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            ,(android.widget.ProgressBar) bindings[9]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.TextView) bindings[16]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[12]
            ,(android.widget.TextView) bindings[8]
            );
        // Clears the view tags that mapBindings used to find these views, so later lookups do not
        // see stale binding tags.
        this.clBottomSheet.setTag(null);
        this.clInaccessible.setTag(null);
        this.clNote.setTag(null);
        this.clRoadClosed.setTag(null);
        this.clSubmit.setTag(null);
        this.etNote.setTag(null);
        this.ivBack.setTag(null);
        this.layoutFragmentCameraControlsReport.setTag(null);
        this.pbLoading.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 2);
        // Makes the first pass run every branch, including the one that attaches the three layout
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 still passes every mask tested in executeBindings,
                // so a full pass covers any bits that were already set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the setter, a LiveData change or a full invalidate, means
            // a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the same id that setReportIssueVm notifies. Any other id is refused by
        // returning false, and nothing is stored.
        if (9 == variableId) {
            setReportIssueVm((com.fenvovel.osv.report.viewmodel.ReportIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportIssueVm(@Nullable com.fenvovel.osv.report.viewmodel.ReportIssueViewModel ReportIssueVm) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads the field after taking its flag snapshot.
        this.mReportIssueVm = ReportIssueVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration, and a true return tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportIssueVmNoteText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReportIssueVmIsLoaderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeReportIssueVmIsSubmitLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReportIssueVmNoteText(androidx.lifecycle.LiveData<java.lang.String> ReportIssueVmNoteText, int fieldId) {
        // Only a change of the whole value (field id 0) marks the note text dirty. Any other field
        // id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeReportIssueVmIsLoaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ReportIssueVmIsLoaderVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeReportIssueVmIsSubmitLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ReportIssueVmIsSubmitLayoutVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ReportIssueVmIsSubmitLayoutVisibleViewVisibleViewVisibleViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ReportIssueVmIsSubmitLayoutVisible = null;
        boolean ReportIssueVmIsLoaderVisibleViewEnabled = false;
        int ReportIssueVmIsLoaderVisibleViewEnabledViewGONEViewVISIBLE = 0;
        java.lang.String ReportIssueVmNoteTextString = null;
        com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
        androidx.lifecycle.LiveData<java.lang.String> ReportIssueVmNoteText = null;
        java.lang.Boolean ReportIssueVmIsSubmitLayoutVisibleViewVoid = null;
        boolean ReportIssueVmIsSubmitLayoutVisibleViewVisible = false;
        java.lang.Boolean ReportIssueVmIsLoaderVisibleViewEnabledViewEnabled = null;
        int ReportIssueVmIsSubmitLayoutVisibleViewGONEViewVISIBLE = 0;
        boolean ReportIssueVmIsLoaderVisibleViewEnabledViewEnabledViewGONEViewVISIBLEViewGONEViewVISIBLEJavaLangBooleanFalse = false;
        com.fenvovel.osv.databinding.FragmentReportIssueBindingImpl.OnTextChangedImpl ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ReportIssueVmIsLoaderVisible = null;

        // 0x1f covers all five dirty bits. Each inner mask joins one LiveData bit with 0x8 and
        // 0x10, so a new view model or a full refresh re-reads all three values.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (reportIssueVm != null) {
                        // read reportIssueVm.noteText
                        ReportIssueVmNoteText = reportIssueVm.getNoteText();
                    }
                    // Re-registers slot 0 on the current LiveData, or on null when there is no
                    // model, which moves observation off any previous model's LiveData.
                    updateLiveDataRegistration(0, ReportIssueVmNoteText);


                    if (ReportIssueVmNoteText != null) {
                        // read reportIssueVm.noteText.getValue()
                        ReportIssueVmNoteTextString = ReportIssueVmNoteText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (reportIssueVm != null) {
                        // read reportIssueVm.isLoaderVisible
                        ReportIssueVmIsLoaderVisible = reportIssueVm.isLoaderVisible();
                    }
                    updateLiveDataRegistration(1, ReportIssueVmIsLoaderVisible);


                    if (ReportIssueVmIsLoaderVisible != null) {
                        // read reportIssueVm.isLoaderVisible.getValue()
                        ReportIssueVmIsLoaderVisibleViewEnabledViewEnabled = ReportIssueVmIsLoaderVisible.getValue();
                    }


                    // A null LiveData or a null value unboxes to false, so a missing model counts
                    // as "loader hidden".
                    ReportIssueVmIsLoaderVisibleViewEnabled = androidx.databinding.ViewDataBinding.safeUnbox(ReportIssueVmIsLoaderVisibleViewEnabledViewEnabled);
                // The 0x80 and 0x100 bits go only into the local copy and do not change
                // mDirtyFlags.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ReportIssueVmIsLoaderVisibleViewEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read !reportIssueVm.isLoaderVisible.getValue()
                    ReportIssueVmIsLoaderVisibleViewEnabledViewEnabledViewGONEViewVISIBLEViewGONEViewVISIBLEJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ReportIssueVmIsLoaderVisibleViewEnabled));
                    // read !reportIssueVm.isLoaderVisible.getValue() ? View.GONE : View.VISIBLE
                ReportIssueVmIsLoaderVisibleViewEnabledViewGONEViewVISIBLE = ((ReportIssueVmIsLoaderVisibleViewEnabledViewEnabledViewGONEViewVISIBLEViewGONEViewVISIBLEJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (reportIssueVm != null) {
                        // read reportIssueVm::onNoteTextChanged
                        ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(reportIssueVm));
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (reportIssueVm != null) {
                        // read reportIssueVm.isSubmitLayoutVisible
                        ReportIssueVmIsSubmitLayoutVisible = reportIssueVm.isSubmitLayoutVisible();
                    }
                    updateLiveDataRegistration(2, ReportIssueVmIsSubmitLayoutVisible);


                    if (ReportIssueVmIsSubmitLayoutVisible != null) {
                        // read reportIssueVm.isSubmitLayoutVisible.getValue()
                        ReportIssueVmIsSubmitLayoutVisibleViewVoid = ReportIssueVmIsSubmitLayoutVisible.getValue();
                    }


                    // As with the loader, a null value counts as false, which hides clSubmit and
                    // shows the camera controls layout.
                    ReportIssueVmIsSubmitLayoutVisibleViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(ReportIssueVmIsSubmitLayoutVisibleViewVoid);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ReportIssueVmIsSubmitLayoutVisibleViewVisible) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }

                    // read reportIssueVm.isSubmitLayoutVisible.getValue() ? View.GONE : View.VISIBLE
                    ReportIssueVmIsSubmitLayoutVisibleViewGONEViewVISIBLE = ((ReportIssueVmIsSubmitLayoutVisibleViewVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reportIssueVm.isSubmitLayoutVisible.getValue() ? View.VISIBLE : View.GONE
                ReportIssueVmIsSubmitLayoutVisibleViewVisibleViewVisibleViewGONE = ((ReportIssueVmIsSubmitLayoutVisibleViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // These three layout listeners depend on no model value, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clInaccessible.setOnClickListener(mCallback3);
            this.clNote.setOnClickListener(mCallback4);
            this.clRoadClosed.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Applied through a visibility binding adapter that takes the View.VISIBLE or
            // View.GONE code worked out above.
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.clSubmit, ReportIssueVmIsSubmitLayoutVisibleViewVisibleViewVisibleViewGONE);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.layoutFragmentCameraControlsReport, ReportIssueVmIsSubmitLayoutVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the content is unchanged, so
            // writing back the model's text does not move the cursor while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, ReportIssueVmNoteTextString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.etNote.setClickable(ReportIssueVmIsLoaderVisibleViewEnabledViewEnabledViewGONEViewVISIBLEViewGONEViewVISIBLEJavaLangBooleanFalse);
            // The third argument enables or disables the click. When the loader is visible, ivBack
            // and tvSubmit get clickable false, which blocks back and submit during loading.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivBack, mCallback5, ReportIssueVmIsLoaderVisibleViewEnabledViewEnabledViewGONEViewVISIBLEViewGONEViewVISIBLEJavaLangBooleanFalse);
            com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.pbLoading, ReportIssueVmIsLoaderVisibleViewEnabledViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvSubmit, mCallback6, ReportIssueVmIsLoaderVisibleViewEnabledViewEnabledViewGONEViewVISIBLEViewGONEViewVISIBLEJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the on-change hook is set. The before, after and inverse-binding hooks are
            // null, so edits reach the model only through onNoteTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current model when the click happens, not at bind time. If no model is set,
        // the click is dropped.
        com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
        // reportIssueVm != null
        boolean reportIssueVmJavaLangObjectNull = false;



        switch(sourceId) {
            // Ids 1 to 3 (road closed, inaccessible, note) all call reportIssue with the clicked
            // view, and the view model tells them apart by that view.
            case 1: {
                // reportIssueVm != null
                reportIssueVmJavaLangObjectNull = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull) {
                    reportIssueVm.reportIssue(callbackArg_0);
                }
                break;
            }
            case 2: {
                // reportIssueVm != null
                reportIssueVmJavaLangObjectNull = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull) {
                    reportIssueVm.reportIssue(callbackArg_0);
                }
                break;
            }
            case 3: {
                // reportIssueVm != null
                reportIssueVmJavaLangObjectNull = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull) {
                    reportIssueVm.reportIssue(callbackArg_0);
                }
                break;
            }
            // Id 4 is the back image.
            case 4: {
                // reportIssueVm != null
                reportIssueVmJavaLangObjectNull = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull) {
                    reportIssueVm.navigateBack();
                }
                break;
            }
            // Id 5 is the submit text. When the loader is visible this listener is turned off, so
            // the call is not made.
            case 5: {
                // reportIssueVm != null
                reportIssueVmJavaLangObjectNull = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull) {
                    reportIssueVm.submitIssue();
                }
                break;
            }
        }
    }

/**
 * Adapts the TextViewBindingAdapter.OnTextChanged interface to the view model's onNoteTextChanged,
 * passing the text, start, before and count arguments through unchanged.
 */
public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.fenvovel.osv.report.viewmodel.ReportIssueViewModel value;
        /**
         * Returning null for a null model lets the caller clear the watcher, and returning this
         * allows chaining straight into the binding variable.
         */
        public OnTextChangedImpl setValue(com.fenvovel.osv.report.viewmodel.ReportIssueViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null here because the instance is handed to setTextWatcher only when
         * setValue returned this.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence param0, int param1, int param2, int param3) { this.value.onNoteTextChanged(param0, param1, param2, param3); }
    }

}
