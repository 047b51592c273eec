/*
 * Binds a task detail screen's views to a TaskDetailsViewModel. Each LiveData the screen reads
 * gets an observation slot and a dirty bit, and executeBindings later uses those bits to recompute
 * only the affected visibilities, texts and click states. A change, a new view model or a full
 * invalidation sets these bits. Bits 0–13 follow the observed fields (twelve LiveData values plus
 * the two included goal bindings), bit 14 marks a new view model and bit 15 a full invalidation.
 * Runtime updates to mDirtyFlags happen under the object's lock, and executeBindings works on a
 * snapshot. Clicks and note edits go back to the view model through _internalCallbackOnClick and
 * OnTextChangedImpl, and the two included goal layouts share this binding's lifecycle owner,
 * invalidation and pending-binding checks.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;
import com.fenvovel.osv.tasks.model.Task;
import com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel;

/**
 * Acts as the listener for its own click callbacks, so both buttons funnel into
 * _internalCallbackOnClick with a source id telling them apart.
 */
public class FragmentTaskDetailBindingImpl extends FragmentTaskDetailBinding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

    /**
     * Describes where included layouts sit in the bindings array, so mapBindings stores them as
     * child bindings rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have an id but no bound expression are mapped to slots 22–32, so mapBindings can
     * still place them into the bindings array for the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 33 is the total slot count of the bindings array and matches the count the public
        // constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Parallel arrays give the two layout names, their target slots 20 and 21, and their
        // layout resources for the container in slot 7; both entries use the same layout, giving a
        // left and a right instance.
        sIncludes.setIncludes(7, new String[]{"partial_layout_jarvis_goal", "partial_layout_jarvis_goal"}, new int[]{20, 21}, new int[]{com.fenvovel.osv.R.layout.partial_layout_jarvis_goal, com.fenvovel.osv.R.layout.partial_layout_jarvis_goal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvovel.osv.R.id.cl_toolbar, 22);
        sViewsWithIds.put(com.fenvovel.osv.R.id.iv_back, 23);
        sViewsWithIds.put(com.fenvovel.osv.R.id.iv_error_view_icon, 24);
        sViewsWithIds.put(com.fenvovel.osv.R.id.tv_error_view_title, 25);
        sViewsWithIds.put(com.fenvovel.osv.R.id.tv_error_view_description, 26);
        sViewsWithIds.put(com.fenvovel.osv.R.id.cl_action, 27);
        sViewsWithIds.put(com.fenvovel.osv.R.id.cl_dynamic_task_action, 28);
        sViewsWithIds.put(com.fenvovel.osv.R.id.tv_target, 29);
        sViewsWithIds.put(com.fenvovel.osv.R.id.tv_confirmation, 30);
        sViewsWithIds.put(com.fenvovel.osv.R.id.tv_history, 31);
        sViewsWithIds.put(com.fenvovel.osv.R.id.rv_operation_logs, 32);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The scrolling body has no superclass field, so it is kept here so that its visibility can
     * follow the task data flag together with the toolbar data.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView6;

    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    /**
     * mCallback7 carries source id 1 and is attached to tvTryAgain; mCallback8 carries id 2 and is
     * attached to tvAssign.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Cached note-text listener: it is created on the first bind that has a view model and then
     * re-pointed through setValue, so one instance is reused across view model changes.
     */
    @Nullable
    private FragmentTaskDetailBindingImpl.OnTextChangedImpl mTaskDetailsVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings keep their own lifecycle owner, so it is pushed down to both goal
        // layouts and LiveData observation inside them follows the same owner as this binding.
        this.layoutFragmentTaskDetailsJarvisGoalLeft.setLifecycleOwner(lifecycleOwner);
        this.layoutFragmentTaskDetailsJarvisGoalRight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Holds one bit per dirty reason. Starting at -1 (all bits set) makes hasPendingBindings
     * report true until the constructor's invalidateAll replaces the value with the
     * full-invalidation bit 0x8000.
     */
    private long mDirtyFlags = -1L;

    public FragmentTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor once mapBindings has walked the root view and
        // filled a 33-slot array from the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observed fields the base class tracks, matching ids 0–13 in
        // onFieldChange; the casts hand the base class its views by slot index in its field order.
        super(bindingComponent, root, 14
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.EditText) bindings[14]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding) bindings[20]
                , (com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding) bindings[21]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // mapBindings located the bound views by their layout tags; clearing them leaves the view
        // tags free once mapping is done.
        this.clAssignedTaskAction.setTag(null);
        this.clErrorLayout.setTag(null);
        this.clLogs.setTag(null);
        this.clToolbarData.setTag(null);
        this.clUnassignedTaskAction.setTag(null);
        this.etNote.setTag(null);
        this.layoutFragmentTaskDetailsGoal.setTag(null);
        // Marks both goal bindings as contained by this one, so their rebinds run through this
        // binding's executeBindings (see executeBindingsOn at its end).
        setContainedBinding(this.layoutFragmentTaskDetailsJarvisGoalLeft);
        setContainedBinding(this.layoutFragmentTaskDetailsJarvisGoalRight);
        // Slot 0 is the root constraint layout and slot 6 the scroll container; neither has a
        // superclass field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.core.widget.NestedScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.pbLoading.setTag(null);
        this.progressbarFragmentTaskDetailsJarvisGoal.setTag(null);
        this.tvAmount.setTag(null);
        this.tvAssign.setTag(null);
        this.tvGiveUp.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStatusMessage.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvSubmitNote.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTryAgain.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        this.mCallback8 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 2);
        // The callbacks need this instance, so they are built after the super call; ids 1 and 2
        // are the values _internalCallbackOnClick switches on.
        this.mCallback7 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; views show no view model data until it runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id accepted here; any other id returns false, telling the caller
        // the value was not applied.
        if (12 == variableId) {
            setTaskDetailsVm((com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTaskDetailsVm(@Nullable com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel TaskDetailsVm) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads the field after taking the flags, binds against the new model.
        this.mTaskDetailsVm = TaskDetailsVm;
        synchronized(this) {
            // Bit 14 marks a view model change. Every expression mask in executeBindings includes
            // 0x4000, so each LiveData is read again from the new model and its observer moves
            // there.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies property id 12, this variable, before scheduling the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 15 alone is enough because every expression mask
                // also includes 0x8000, so every view is recomputed on the next pass.
                mDirtyFlags = 0x8000L;
        }
        // The goal layouts keep their own dirty state, so each must be invalidated separately.
        layoutFragmentTaskDetailsJarvisGoalLeft.invalidateAll();
        layoutFragmentTaskDetailsJarvisGoalRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first and then each included binding, so a
        // pending change anywhere in the tree counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFragmentTaskDetailsJarvisGoalLeft.hasPendingBindings()) {
            return true;
        }
        if (layoutFragmentTaskDetailsJarvisGoalRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each handler maps one observed field to one dirty bit, where local id n sets 1 << n (for
     * example, id 10 sets 0x400). fieldId 0 is the whole-value change a LiveData reports, and
     * returning true makes the base class schedule a rebind.
     */
    private boolean onChangeTaskDetailsVmIsJarvisCampaignGoalVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsJarvisCampaignGoalVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmIsLoaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsLoaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmIsErrorLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsErrorLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmIsTaskInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsTaskInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmTask(androidx.lifecycle.LiveData<com.fenvovel.osv.tasks.model.Task> TaskDetailsVmTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmIsTaskAssigned(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsTaskAssigned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmNoteText(androidx.lifecycle.LiveData<java.lang.String> TaskDetailsVmNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmIsTaskDataVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsTaskDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmIsHistoryVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsHistoryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The left goal binding uses bit 0x200 (id 9). executeBindings leaves this bit out of its
     * expression mask 0xf5ff, so it only signals that a rebind is needed.
     */
    private boolean onChangeLayoutFragmentTaskDetailsJarvisGoalLeft(com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding LayoutFragmentTaskDetailsJarvisGoalLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDetailsVmTaskAmount(androidx.lifecycle.LiveData<java.lang.String> TaskDetailsVmTaskAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The right goal binding uses bit 0x800 (id 11), which is likewise outside the expression
     * mask.
     */
    private boolean onChangeLayoutFragmentTaskDetailsJarvisGoalRight(com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding LayoutFragmentTaskDetailsJarvisGoalRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Submit-note visibility sets bit 0x1000 (id 12), which executeBindings tests with mask
     * 0xd000.
     */
    private boolean onChangeTaskDetailsVmIsSubmitNoteVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsSubmitNoteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Goal-loader visibility sets bit 0x2000 (id 13), which drives both goal layouts and their
     * progress bar under mask 0xe000.
     */
    private boolean onChangeTaskDetailsVmIsGoalLoaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TaskDetailsVmIsGoalLoaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id, the same ids passed to updateLiveDataRegistration in
        // executeBindings, so each cast matches what was registered under that id; unknown ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskDetailsVmIsJarvisCampaignGoalVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTaskDetailsVmIsLoaderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTaskDetailsVmIsErrorLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTaskDetailsVmIsTaskInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTaskDetailsVmTask((androidx.lifecycle.LiveData<com.fenvovel.osv.tasks.model.Task>) object, fieldId);
            case 5 :
                return onChangeTaskDetailsVmIsTaskAssigned((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTaskDetailsVmNoteText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTaskDetailsVmIsTaskDataVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeTaskDetailsVmIsHistoryVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeLayoutFragmentTaskDetailsJarvisGoalLeft((com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding) object, fieldId);
            case 10 :
                return onChangeTaskDetailsVmTaskAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeLayoutFragmentTaskDetailsJarvisGoalRight((com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding) object, fieldId);
            case 12 :
                return onChangeTaskDetailsVmIsSubmitNoteVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeTaskDetailsVmIsGoalLoaderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults matter because View.VISIBLE is 0, so a default visibility must never
        // reach a view. Each value is only applied under the same mask whose block computed it,
        // which keeps that from happening.
        int goalVisibility = 0;
        int loaderVisibility = 0;
        boolean loaderNotVisible = false;
        int errorLayoutVisibility = 0;
        int taskInProgressVisibility = 0;
        int taskNotInProgressVisibility = 0;
        OnTextChangedImpl noteTextChangedListener = null;
        String taskDetailsVmTaskTitle = null;
        int taskAssignedVisibility = 0;
        int taskUnassignedVisibility = 0;
        String noteText = null;
        int taskDataVisibility = 0;
        int historyVisibility = 0;
        String taskAmount = null;
        int submitNoteVisibility = 0;
        int jarvisGoalVisibility = 0;
        int goalLoaderVisibility = 0;
        // Read once so every block in this pass works against the same view model, even if
        // setTaskDetailsVm runs meanwhile.
        TaskDetailsViewModel taskDetailsVm = mTaskDetailsVm;

        // 0xf5ff covers bits 0–15 except 9 and 11, the included goal bindings, whose own updates
        // are handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0xf5ffL) != 0) {
            // Each block below recomputes when its own bit, bit 14 (new view model) or bit 15
            // (full invalidation) is set; for example, 0xc001 = 0x8000 | 0x4000 | 0x1.
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData<Boolean> taskDetailsVmIsJarvisCampaignGoalVisible = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isJarvisCampaignGoalVisible()
                    taskDetailsVmIsJarvisCampaignGoalVisible = taskDetailsVm.isJarvisCampaignGoalVisible();
                }
                // Moves observation slot 0 to the current LiveData and drops the old observer;
                // with a null view model it registers null, so nothing from a replaced model stays
                // observed.
                updateLiveDataRegistration(0, taskDetailsVmIsJarvisCampaignGoalVisible);
                // safeUnbox turns a null value into false, so a missing view model or a LiveData
                // with no value yet hides the goal section (GONE).
                boolean jarvisCampaignGoalVisible = ViewDataBinding.safeUnbox(taskDetailsVmIsJarvisCampaignGoalVisible != null
                        ? taskDetailsVmIsJarvisCampaignGoalVisible.getValue() : null);
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (jarvisCampaignGoalVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                goalVisibility = jarvisCampaignGoalVisible ? View.VISIBLE : View.GONE;
            }
            // Loader state drives both the spinner and whether the action views accept clicks; see
            // the 0xc002 block in the apply phase.
            if ((dirtyFlags & 0xc002L) != 0) {
                LiveData<Boolean> taskDetailsVmIsLoaderVisible = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isLoaderVisible()
                    taskDetailsVmIsLoaderVisible = taskDetailsVm.isLoaderVisible();
                }
                updateLiveDataRegistration(1, taskDetailsVmIsLoaderVisible);
                boolean loaderVisible = ViewDataBinding.safeUnbox(taskDetailsVmIsLoaderVisible != null
                        ? taskDetailsVmIsLoaderVisible.getValue() : null);
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (loaderVisible) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                loaderVisibility = loaderVisible ? View.VISIBLE : View.GONE;
                // actions are only available while nothing is loading
                loaderNotVisible = !loaderVisible;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                LiveData<Boolean> taskDetailsVmIsErrorLayoutVisible = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isErrorLayoutVisible()
                    taskDetailsVmIsErrorLayoutVisible = taskDetailsVm.isErrorLayoutVisible();
                }
                updateLiveDataRegistration(2, taskDetailsVmIsErrorLayoutVisible);
                boolean errorLayoutVisible = ViewDataBinding.safeUnbox(taskDetailsVmIsErrorLayoutVisible != null
                        ? taskDetailsVmIsErrorLayoutVisible.getValue() : null);
                if ((dirtyFlags & 0xc004L) != 0) {
                    if (errorLayoutVisible) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                errorLayoutVisibility = errorLayoutVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData<Boolean> taskDetailsVmIsTaskInProgress = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isTaskInProgress()
                    taskDetailsVmIsTaskInProgress = taskDetailsVm.isTaskInProgress();
                }
                updateLiveDataRegistration(3, taskDetailsVmIsTaskInProgress);
                boolean taskInProgress = ViewDataBinding.safeUnbox(taskDetailsVmIsTaskInProgress != null
                        ? taskDetailsVmIsTaskInProgress.getValue() : null);
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (taskInProgress) {
                        dirtyFlags |= 0x80000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x4000000L;
                    }
                }
                // One flag yields two complementary visibilities. In progress shows tvGiveUp and
                // tvSubmit and hides the status texts; false or null does the reverse.
                taskNotInProgressVisibility = taskInProgress ? View.GONE : View.VISIBLE;
                taskInProgressVisibility = taskInProgress ? View.VISIBLE : View.GONE;
            }
            // The listener depends only on the view model itself, not on any LiveData, so only
            // bits 14 and 15 apply; with a null model the listener stays null.
            if ((dirtyFlags & 0xc000L) != 0 && taskDetailsVm != null) {
                // Created lazily once and then reused; setValue re-points it and returns null when
                // given null.
                if (mTaskDetailsVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mTaskDetailsVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                // read (taskDetailsVm)::onNoteTextChanged
                noteTextChangedListener = mTaskDetailsVmOnNoteTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(taskDetailsVm);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                LiveData<Task> taskDetailsVmTask = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.getTask()
                    taskDetailsVmTask = taskDetailsVm.getTask();
                }
                updateLiveDataRegistration(4, taskDetailsVmTask);
                Task taskDetailsVmTaskGetValue = null;
                if (taskDetailsVmTask != null) {
                    // read taskDetailsVm.getTask().getValue()
                    taskDetailsVmTaskGetValue = taskDetailsVmTask.getValue();
                }
                // A null model, a null LiveData or a LiveData without a value all leave the title
                // null, and tvTitle is then set to null.
                if (taskDetailsVmTaskGetValue != null) {
                    // read taskDetailsVm.getTask().getValue().getTitle()
                    taskDetailsVmTaskTitle = taskDetailsVmTaskGetValue.getTitle();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<Boolean> taskDetailsVmIsTaskAssigned = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isTaskAssigned()
                    taskDetailsVmIsTaskAssigned = taskDetailsVm.isTaskAssigned();
                }
                updateLiveDataRegistration(5, taskDetailsVmIsTaskAssigned);
                boolean taskAssigned = ViewDataBinding.safeUnbox(taskDetailsVmIsTaskAssigned != null
                        ? taskDetailsVmIsTaskAssigned.getValue() : null);
                if ((dirtyFlags & 0xc020L) != 0) {
                    if (taskAssigned) {
                        dirtyFlags |= 0x20000000L | 0x800000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x400000000L;
                    }
                }
                // For example, assigned true makes clAssignedTaskAction VISIBLE and
                // clUnassignedTaskAction GONE; false or null swaps them.
                taskUnassignedVisibility = taskAssigned ? View.GONE : View.VISIBLE;
                taskAssignedVisibility = taskAssigned ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData<String> taskDetailsVmNoteText = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.getNoteText()
                    taskDetailsVmNoteText = taskDetailsVm.getNoteText();
                }
                updateLiveDataRegistration(6, taskDetailsVmNoteText);
                // noteText stays null when the LiveData is missing or has no value, and etNote
                // then shows empty text.
                if (taskDetailsVmNoteText != null) {
                    // read taskDetailsVm.getNoteText().getValue()
                    noteText = taskDetailsVmNoteText.getValue();
                }
            }
            // The single task-data flag is applied to both the toolbar data and the scroll body.
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData<Boolean> taskDetailsVmIsTaskDataVisible = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isTaskDataVisible()
                    taskDetailsVmIsTaskDataVisible = taskDetailsVm.isTaskDataVisible();
                }
                updateLiveDataRegistration(7, taskDetailsVmIsTaskDataVisible);
                boolean taskDataVisible = ViewDataBinding.safeUnbox(taskDetailsVmIsTaskDataVisible != null
                        ? taskDetailsVmIsTaskDataVisible.getValue() : null);
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (taskDataVisible) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                taskDataVisibility = taskDataVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData<Boolean> taskDetailsVmIsHistoryVisible = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isHistoryVisible()
                    taskDetailsVmIsHistoryVisible = taskDetailsVm.isHistoryVisible();
                }
                updateLiveDataRegistration(8, taskDetailsVmIsHistoryVisible);
                boolean historyVisible = ViewDataBinding.safeUnbox(taskDetailsVmIsHistoryVisible != null
                        ? taskDetailsVmIsHistoryVisible.getValue() : null);
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (historyVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                historyVisibility = historyVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData<String> taskDetailsVmTaskAmount = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.getTaskAmount()
                    taskDetailsVmTaskAmount = taskDetailsVm.getTaskAmount();
                }
                // Registered under id 10 because id 9 belongs to the left goal binding.
                updateLiveDataRegistration(10, taskDetailsVmTaskAmount);
                if (taskDetailsVmTaskAmount != null) {
                    // read taskDetailsVm.getTaskAmount().getValue()
                    taskAmount = taskDetailsVmTaskAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<Boolean> taskDetailsVmIsSubmitNoteVisible = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isSubmitNoteVisible()
                    taskDetailsVmIsSubmitNoteVisible = taskDetailsVm.isSubmitNoteVisible();
                }
                // Id 11 is the right goal binding, so submit-note visibility takes id 12.
                updateLiveDataRegistration(12, taskDetailsVmIsSubmitNoteVisible);
                boolean submitNoteVisible = ViewDataBinding.safeUnbox(taskDetailsVmIsSubmitNoteVisible != null
                        ? taskDetailsVmIsSubmitNoteVisible.getValue() : null);
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (submitNoteVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                submitNoteVisibility = submitNoteVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                LiveData<Boolean> taskDetailsVmIsGoalLoaderVisible = null;
                if (taskDetailsVm != null) {
                    // read taskDetailsVm.isGoalLoaderVisible()
                    taskDetailsVmIsGoalLoaderVisible = taskDetailsVm.isGoalLoaderVisible();
                }
                updateLiveDataRegistration(13, taskDetailsVmIsGoalLoaderVisible);
                boolean goalLoaderVisible = ViewDataBinding.safeUnbox(taskDetailsVmIsGoalLoaderVisible != null
                        ? taskDetailsVmIsGoalLoaderVisible.getValue() : null);
                if ((dirtyFlags & 0xe000L) != 0) {
                    if (goalLoaderVisible) {
                        dirtyFlags |= 0x80000000L | 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x40000000L | 0x4000000000L;
                    }
                }
                // the goals keep their space while the goal loader is shown
                jarvisGoalVisibility = goalLoaderVisible ? View.INVISIBLE : View.VISIBLE;
                // For example, loader true gives INVISIBLE goal layouts and a VISIBLE progress
                // bar; false gives VISIBLE goals and a GONE progress bar.
                goalLoaderVisibility = goalLoaderVisible ? View.VISIBLE : View.GONE;
            }
        }

        // Apply phase: each view is touched only when its mask is dirty, so views whose inputs did
        // not change are left as they are.
        if ((dirtyFlags & 0xc020L) != 0) {
            KartaQrScanBindingsKt.visibility(this.clAssignedTaskAction, taskAssignedVisibility);
            KartaQrScanBindingsKt.visibility(this.clUnassignedTaskAction, taskUnassignedVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            KartaQrScanBindingsKt.visibility(this.clErrorLayout, errorLayoutVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            KartaQrScanBindingsKt.visibility(this.clLogs, historyVisibility);
        }
        // The same flag drives the toolbar data and the scroll body, so both appear and disappear
        // together.
        if ((dirtyFlags & 0xc080L) != 0) {
            KartaQrScanBindingsKt.visibility(this.clToolbarData, taskDataVisibility);
            KartaQrScanBindingsKt.visibility(this.mboundView6, taskDataVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.etNote.setClickable(loaderNotVisible);
            KartaQrScanBindingsKt.visibility(this.pbLoading, loaderVisibility);
            // setOnClick installs the callback and also sets clickability from loaderNotVisible;
            // tvGiveUp, tvSubmit and tvSubmitNote only have their clickability toggled here.
            ViewBindingAdapter.setOnClick(this.tvAssign, mCallback8, loaderNotVisible);
            this.tvGiveUp.setClickable(loaderNotVisible);
            this.tvSubmit.setClickable(loaderNotVisible);
            this.tvSubmitNote.setClickable(loaderNotVisible);
            ViewBindingAdapter.setOnClick(this.tvTryAgain, mCallback7, loaderNotVisible);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // TextViewBindingAdapter.setText leaves the field unchanged when the text already
            // matches. This matters because each edit flows through the watcher into the view
            // model and comes back here as noteText.
            TextViewBindingAdapter.setText(this.etNote, noteText);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Replaces any previous watcher with the current onTextChanged listener; a null
            // listener, which happens with no view model, leaves no watcher attached.
            TextViewBindingAdapter.setTextWatcher(this.etNote, (TextViewBindingAdapter.BeforeTextChanged) null, noteTextChangedListener, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            KartaQrScanBindingsKt.visibility(this.layoutFragmentTaskDetailsGoal, goalVisibility);
        }
        // The goal layouts are bindings rather than views, so their visibility is set on their
        // root views.
        if ((dirtyFlags & 0xe000L) != 0) {
            KartaQrScanBindingsKt.visibility(this.layoutFragmentTaskDetailsJarvisGoalLeft.getRoot(), jarvisGoalVisibility);
            KartaQrScanBindingsKt.visibility(this.layoutFragmentTaskDetailsJarvisGoalRight.getRoot(), jarvisGoalVisibility);
            KartaQrScanBindingsKt.visibility(this.progressbarFragmentTaskDetailsJarvisGoal, goalLoaderVisibility);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, taskAmount);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            KartaQrScanBindingsKt.visibility(this.tvGiveUp, taskInProgressVisibility);
            KartaQrScanBindingsKt.visibility(this.tvStatus, taskNotInProgressVisibility);
            KartaQrScanBindingsKt.visibility(this.tvStatusMessage, taskNotInProgressVisibility);
            KartaQrScanBindingsKt.visibility(this.tvSubmit, taskInProgressVisibility);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            KartaQrScanBindingsKt.visibility(this.tvSubmitNote, submitNoteVisibility);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // Runs under mask 0xc010, so the title refreshes when the task LiveData emits, not on
            // changes to other fields.
            TextViewBindingAdapter.setText(this.tvTitle, taskDetailsVmTaskTitle);
        }
        // Runs pending bindings of both included goal layouts in this same pass, after this
        // layout's own views are set.
        executeBindingsOn(layoutFragmentTaskDetailsJarvisGoalLeft);
        executeBindingsOn(layoutFragmentTaskDetailsJarvisGoalRight);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean taskDetailsVmNotNull = false;
        boolean taskDetailsVmNotNull1 = false;
        // localize variables for thread safety
        com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel taskDetailsVm = mTaskDetailsVm;

        // The source ids come from the callback constructors: 1 is tvTryAgain and fetches the task
        // details again, 2 is tvAssign and picks up the task. With a null view model the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                taskDetailsVmNotNull = taskDetailsVm != null;
                if (taskDetailsVmNotNull) {
                    // taskDetailsVm::fetchTaskDetails
                    taskDetailsVm.fetchTaskDetails();
                }
                break;

            }
            case 2: {
                taskDetailsVmNotNull1 = taskDetailsVm != null;
                if (taskDetailsVmNotNull1) {
                    // taskDetailsVm::pickUpTask
                    taskDetailsVm.pickUpTask();
                }
                break;

            }
        }
    }

    /**
     * Forwards the note field's text-change callback to the view model. The binding caches one
     * instance and re-targets it through setValue.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel value;
        public OnTextChangedImpl setValue(com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null to setTextWatcher and so
            // detach the watcher rather than keep one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // The binding only attaches this instance after setValue has returned it, which
            // happens only for a non-null model.
            this.value.onNoteTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
