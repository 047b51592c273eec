/*
 * Binds an issue-report layout to a ReportIssueViewModel. The view model's note text, loader flag
 * and submit-layout flag are LiveData that this class watches; any change to them, or a new view
 * model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads and clears
 * those bits under the lock and pushes only the affected values into the views. Taps on the three
 * issue containers, the back icon and the submit text come back through _internalCallbackOnClick,
 * which forwards them to the current view model. Note edits reach the view model through
 * OnTextChangedImpl, and nothing is forwarded while no view model is set.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;
import com.fenvovel.osv.R;

/**
 * Dirty-flag bits used throughout: 0x1 note text, 0x2 loader flag, 0x4 submit-layout flag, 0x8 a
 * new view model, 0x10 full refresh; masks such as 0x19 (0x10|0x8|0x1) select the sources each
 * step depends on.
 */
public class FragmentReportIssueBindingLandImpl extends FragmentReportIssueBinding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null because no nested layouts are bound here, while sViewsWithIds maps each
     * view found only by id to its slot in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 10 to 16 are views located by id and slots 0 to 9 are the remaining views the
        // constructor receives, so the array needs 17 entries, the count passed to mapBindings.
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
     * A single OnTextChangedImpl is created lazily and kept, then re-pointed at whichever view
     * model is current on each rebind that touches the view model.
     */
    private OnTextChangedImpl mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Locates all 17 views in the inflated root first, then hands the resulting array to the
     * private constructor.
     */
    public FragmentReportIssueBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentReportIssueBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots watched (0 note text, 1 loader, 2 submit layout);
        // the casts follow slot order in the bindings array, so reordering either the array or the
        // parent's parameters would give fields the wrong views.
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.EditText) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ProgressBar) bindings[9], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8]);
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
        mCallback15 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 2);
        // Runs only after every listener field is assigned, so the first bind can attach them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-refresh bit, which every mask in executeBindings includes, so
                // the next pass recomputes and applies every value and attaches the container
                // listeners; it also replaces the initial all-ones value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised while a bind was running, means another
            // executeBindings pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id leaves state untouched and returns false so
        // the caller knows it was not handled here.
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
        // The field is written before the bit is set, so a rebind triggered by this call reads the
        // new view model; bit 0x8 reruns every view-model-dependent step, including re-registering
        // the three LiveData slots against the new instance.
        this.mReportIssueVm = ReportIssueVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration (0 note text, 1
        // loader, 2 submit layout); any other slot reports no change.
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
    private boolean onChangeReportIssueVmNoteText(androidx.lifecycle.LiveData<java.lang.String> reportIssueVmNoteText, int fieldId) {
        // Only fieldId 0 marks the note bit; the boolean result tells the caller whether this
        // binding is affected and needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportIssueVmIsLoaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> reportIssueVmIsLoaderVisible, int fieldId) {
        // Same rule as the note slot, raising the loader bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportIssueVmIsSubmitLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> reportIssueVmIsSubmitLayoutVisible, int fieldId) {
        // Same rule again, raising the submit-layout bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the pending bits in one locked step, so a change that lands while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean reportIssueVmIsLoaderVisibleViewVISIBLEViewGONE = false;
        java.lang.String reportIssueVmNoteTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> reportIssueVmNoteText = null;
        int reportIssueVmIsLoaderVisibleViewVISIBLE = 0;
        int reportIssueVmIsSubmitLayoutVisibleViewGONERep2828Error = 0;
        int androidxDatabindingViewDataBindingSafeUnboxReportIssueVmIsSubmitLayoutVisible2 = 0;
        // The view model is read once into a local so a concurrent setReportIssueVm cannot swap it
        // mid-pass; with a null view model every LiveData local stays null and the defaults
        // declared above are what reach the views.
        com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
        com.fenvovel.osv.databinding.FragmentReportIssueBindingLandImpl.OnTextChangedImpl reportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> reportIssueVmIsLoaderVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> reportIssueVmIsSubmitLayoutVisible = null;
        boolean reportIssueVmIsLoaderVisibleGetValue2431Error = false;
        int reportIssueVmIsSubmitLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean reportIssueVmIsSubmitLayoutVisibleGetValue2029Error = false;

        // 0x1f covers every source bit; when none is set no LiveData is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (reportIssueVm != null) {
                        // read reportIssueVm.noteText
                        reportIssueVmNoteText = reportIssueVm.getNoteText();
                    }
                    // Runs even when the LiveData is null, so slot 0 always tracks the current
                    // view model's source rather than an earlier one.
                    updateLiveDataRegistration(0, reportIssueVmNoteText);


                    // A null LiveData or a null value leaves the text null, and that null is what
                    // etNote receives.
                    if (reportIssueVmNoteText != null) {
                        // read reportIssueVm.noteText.getValue()
                        reportIssueVmNoteTextGetValue = reportIssueVmNoteText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (reportIssueVm != null) {
                        // read reportIssueVm.isLoaderVisible
                        reportIssueVmIsLoaderVisible = reportIssueVm.isLoaderVisible();
                    }
                    updateLiveDataRegistration(1, reportIssueVmIsLoaderVisible);


                    if (reportIssueVmIsLoaderVisible != null) {
                        // read reportIssueVm.isLoaderVisible.getValue()
                        reportIssueVmIsLoaderVisibleGetValue2431Error = androidx.databinding.ViewDataBinding.safeUnbox(reportIssueVmIsLoaderVisible.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(reportIssueVmIsLoaderVisibleGetValue2431Error) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read reportIssueVm.isLoaderVisible.getValue() ? View.VISIBLE : View.GONE
                    reportIssueVmIsLoaderVisibleViewVISIBLE = ((reportIssueVmIsLoaderVisibleGetValue2431Error) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !reportIssueVm.isLoaderVisible.getValue()
                    reportIssueVmIsLoaderVisibleGetValue2431Error = !reportIssueVmIsLoaderVisibleGetValue2431Error;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!reportIssueVm.isLoaderVisible.getValue())
                    reportIssueVmIsLoaderVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(reportIssueVmIsLoaderVisibleGetValue2431Error);
            }
            if ((dirtyFlags & 0x18L) != 0) {


                // Only a non-null view model yields a listener; otherwise the local stays null and
                // the watcher below is installed without an OnTextChanged hook.
                if (reportIssueVm != null) {
                    // read ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.fenvovel.osv.databinding.FragmentReportIssueBindingLandImpl.OnTextChangedImpl()) : ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged
                    reportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.fenvovel.osv.databinding.FragmentReportIssueBindingLandImpl.OnTextChangedImpl()) : (mReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged));
                    // read (ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.fenvovel.osv.databinding.FragmentReportIssueBindingLandImpl.OnTextChangedImpl()) : ReportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(reportIssueVm)
                    reportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = reportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(reportIssueVm);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (reportIssueVm != null) {
                        // read reportIssueVm.isSubmitLayoutVisible
                        reportIssueVmIsSubmitLayoutVisible = reportIssueVm.isSubmitLayoutVisible();
                    }
                    updateLiveDataRegistration(2, reportIssueVmIsSubmitLayoutVisible);


                    if (reportIssueVmIsSubmitLayoutVisible != null) {
                        // read reportIssueVm.isSubmitLayoutVisible.getValue()
                        reportIssueVmIsSubmitLayoutVisibleGetValue2029Error = androidx.databinding.ViewDataBinding.safeUnbox(reportIssueVmIsSubmitLayoutVisible.getValue());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(reportIssueVmIsSubmitLayoutVisibleGetValue2029Error) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read reportIssueVm.isSubmitLayoutVisible.getValue() ? View.GONE : View.VISIBLE
                    reportIssueVmIsSubmitLayoutVisibleViewGONERep2828Error = ((reportIssueVmIsSubmitLayoutVisibleGetValue2029Error) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(reportIssueVm.isSubmitLayoutVisible.getValue() ? View.GONE : View.VISIBLE)
                    androidxDatabindingViewDataBindingSafeUnboxReportIssueVmIsSubmitLayoutVisible2 = androidx.databinding.ViewDataBinding.safeUnbox(reportIssueVmIsSubmitLayoutVisibleViewGONERep2828Error);
                    // read reportIssueVm.isSubmitLayoutVisible.getValue() ? View.VISIBLE : View.GONE
                    reportIssueVmIsSubmitLayoutVisibleViewVISIBLEViewGONE = ((reportIssueVmIsSubmitLayoutVisibleGetValue2029Error) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

                // These container listeners read the view model only at click time, so they are
                // attached once on a full refresh rather than on every view model change.
                this.clInaccessible.setOnClickListener(mCallback12);
                this.clNote.setOnClickListener(mCallback13);
                this.clRoadClosed.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // Both layouts depend on the same flag, so they are updated together whenever it
                // or the view model changes.
                KartaQrScanBindingsKt.visibility(this.clSubmit, reportIssueVmIsSubmitLayoutVisibleViewVISIBLEViewGONE);
                KartaQrScanBindingsKt.visibility(this.layoutFragmentCameraControlsReport, androidxDatabindingViewDataBindingSafeUnboxReportIssueVmIsSubmitLayoutVisible2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Runs on the note bit or a view model change, passing a null value straight to
                // the adapter.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNote, reportIssueVmNoteTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // While the loader shows, the negated flag is false, so the note field stops
                // taking taps.
                this.etNote.setClickable(reportIssueVmIsLoaderVisibleViewVISIBLEViewGONE);
                // setOnClick attaches the listener and applies the clickable flag in one call, so
                // ivBack and tvSubmit stop reacting while the loader is visible.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivBack, mCallback14, reportIssueVmIsLoaderVisibleViewVISIBLEViewGONE);
                KartaQrScanBindingsKt.visibility(this.pbLoading, reportIssueVmIsLoaderVisibleViewVISIBLE);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvSubmit, mCallback15, reportIssueVmIsLoaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Only the OnTextChanged hook is installed; the before and after hooks and the
                // inverse listener are null, so edits flow to the view model but this binding does
                // not write them back into noteText itself.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)reportIssueVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    // 1: reportIssueVm.reportIssue(view)
    // 2: reportIssueVm.reportIssue(view)
    // 3: reportIssueVm.reportIssue(view)
    // 4: reportIssueVm.navigateBack()
    // 5: reportIssueVm.submitIssue()
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mReportIssueVm into a local before checking it, so a concurrent setter
        // cannot null it between the check and the call; with no view model a tap does nothing.
        // Cases 1 to 3 all pass the tapped view to reportIssue, so the view model receives which
        // container was pressed.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
                // reportIssueVm != null
                boolean reportIssueVmJavaLangObjectNull1 = false;
                reportIssueVmJavaLangObjectNull1 = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull1) {



                    reportIssueVm.reportIssue(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
                // reportIssueVm != null
                boolean reportIssueVmJavaLangObjectNull1 = false;
                reportIssueVmJavaLangObjectNull1 = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull1) {



                    reportIssueVm.reportIssue(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
                // reportIssueVm != null
                boolean reportIssueVmJavaLangObjectNull1 = false;
                reportIssueVmJavaLangObjectNull1 = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull1) {



                    reportIssueVm.reportIssue(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
                // reportIssueVm != null
                boolean reportIssueVmJavaLangObjectNull2 = false;
                reportIssueVmJavaLangObjectNull2 = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull2) {



                    reportIssueVm.navigateBack();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.fenvovel.osv.report.viewmodel.ReportIssueViewModel reportIssueVm = mReportIssueVm;
                // reportIssueVm != null
                boolean reportIssueVmJavaLangObjectNull1 = false;
                reportIssueVmJavaLangObjectNull1 = (reportIssueVm) != (null);
                if (reportIssueVmJavaLangObjectNull1) {



                    reportIssueVm.submitIssue();
                }
                break;
            }
        }
    }
    /**
     * Adapts the text watcher hook to onNoteTextChanged. setValue returns null for a null view
     * model, so the binding installs no hook then; an installed instance therefore always came
     * from a setValue call with a non-null view model, which onTextChanged depends on.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.fenvovel.osv.report.viewmodel.ReportIssueViewModel value;
        public OnTextChangedImpl setValue(com.fenvovel.osv.report.viewmodel.ReportIssueViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // All four watcher arguments are forwarded unchanged.
            this.value.onNoteTextChanged(s, start, before, count);
        }
    }
}
