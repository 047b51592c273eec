/*
 * Holds typed references to each view of the fragment_task_detail layout plus a bindable
 * TaskDetailsViewModel, leaving the setter and the update logic to subclasses. The views are
 * handed in once through the constructor and kept in final fields, so they stay fixed for the life
 * of the binding. Every inflate and bind overload routes to ViewDataBinding's inflateInternal or
 * bind with the fragment_task_detail layout id, and the shorter ones supply DataBindingUtil's
 * default component. Callers reach views through the fields and set the view model through
 * setTaskDetailsVm.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel;

/**
 * Being abstract, this class only stores the state its subclasses share; they supply
 * setTaskDetailsVm and the code that pushes values into the views.
 */
public abstract class FragmentTaskDetailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TaskDetailsViewModel mTaskDetailsVm;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAssignedTaskAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDynamicTaskAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clErrorLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogs;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbarData;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUnassignedTaskAction;
    @NonNull
    public final android.widget.EditText etNote;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivErrorViewIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFragmentTaskDetailsGoal;
    /**
     * Both goal fields hold another binding object rather than a view, so the views inside are
     * reached through that object's own fields.
     */
    @NonNull
    public final com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding layoutFragmentTaskDetailsJarvisGoalLeft;
    @NonNull
    public final com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding layoutFragmentTaskDetailsJarvisGoalRight;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.ProgressBar progressbarFragmentTaskDetailsJarvisGoal;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOperationLogs;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvAssign;
    @NonNull
    public final android.widget.TextView tvConfirmation;
    @NonNull
    public final android.widget.TextView tvErrorViewDescription;
    @NonNull
    public final android.widget.TextView tvErrorViewTitle;
    @NonNull
    public final android.widget.TextView tvGiveUp;
    @NonNull
    public final android.widget.TextView tvHistory;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvStatusMessage;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvSubmitNote;
    @NonNull
    public final android.widget.TextView tvTarget;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTryAgain;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its observed-field
     * slots; each view argument is stored in the field of the same name, so subclasses must pass
     * views in exactly this parameter order.
     */
    protected FragmentTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clAction, androidx.constraintlayout.widget.ConstraintLayout clAssignedTaskAction, androidx.constraintlayout.widget.ConstraintLayout clDynamicTaskAction, androidx.constraintlayout.widget.ConstraintLayout clErrorLayout, androidx.constraintlayout.widget.ConstraintLayout clLogs, androidx.constraintlayout.widget.ConstraintLayout clToolbar, androidx.constraintlayout.widget.ConstraintLayout clToolbarData, androidx.constraintlayout.widget.ConstraintLayout clUnassignedTaskAction, android.widget.EditText etNote, android.widget.ImageView ivBack, android.widget.ImageView ivErrorViewIcon, androidx.constraintlayout.widget.ConstraintLayout layoutFragmentTaskDetailsGoal, com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding layoutFragmentTaskDetailsJarvisGoalLeft, com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBinding layoutFragmentTaskDetailsJarvisGoalRight, android.widget.ProgressBar pbLoading, android.widget.ProgressBar progressbarFragmentTaskDetailsJarvisGoal, androidx.recyclerview.widget.RecyclerView rvOperationLogs, android.widget.TextView tvAmount, android.widget.TextView tvAssign, android.widget.TextView tvConfirmation, android.widget.TextView tvErrorViewDescription, android.widget.TextView tvErrorViewTitle, android.widget.TextView tvGiveUp, android.widget.TextView tvHistory, android.widget.TextView tvStatus, android.widget.TextView tvStatusMessage, android.widget.TextView tvSubmit, android.widget.TextView tvSubmitNote, android.widget.TextView tvTarget, android.widget.TextView tvTitle, android.widget.TextView tvTryAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAction = clAction;
        this.clAssignedTaskAction = clAssignedTaskAction;
        this.clDynamicTaskAction = clDynamicTaskAction;
        this.clErrorLayout = clErrorLayout;
        this.clLogs = clLogs;
        this.clToolbar = clToolbar;
        this.clToolbarData = clToolbarData;
        this.clUnassignedTaskAction = clUnassignedTaskAction;
        this.etNote = etNote;
        this.ivBack = ivBack;
        this.ivErrorViewIcon = ivErrorViewIcon;
        this.layoutFragmentTaskDetailsGoal = layoutFragmentTaskDetailsGoal;
        this.layoutFragmentTaskDetailsJarvisGoalLeft = layoutFragmentTaskDetailsJarvisGoalLeft;
        this.layoutFragmentTaskDetailsJarvisGoalRight = layoutFragmentTaskDetailsJarvisGoalRight;
        this.pbLoading = pbLoading;
        this.progressbarFragmentTaskDetailsJarvisGoal = progressbarFragmentTaskDetailsJarvisGoal;
        this.rvOperationLogs = rvOperationLogs;
        this.tvAmount = tvAmount;
        this.tvAssign = tvAssign;
        this.tvConfirmation = tvConfirmation;
        this.tvErrorViewDescription = tvErrorViewDescription;
        this.tvErrorViewTitle = tvErrorViewTitle;
        this.tvGiveUp = tvGiveUp;
        this.tvHistory = tvHistory;
        this.tvStatus = tvStatus;
        this.tvStatusMessage = tvStatusMessage;
        this.tvSubmit = tvSubmit;
        this.tvSubmitNote = tvSubmitNote;
        this.tvTarget = tvTarget;
        this.tvTitle = tvTitle;
        this.tvTryAgain = tvTryAgain;
    }

    /**
     * getTaskDetailsVm returns whatever the subclass stored in mTaskDetailsVm, and null until a
     * view model has been set.
     */
    public abstract void setTaskDetailsVm(@Nullable com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel TaskDetailsVm);

    @Nullable
    public com.fenvovel.osv.tasks.viewmodels.TaskDetailsViewModel getTaskDetailsVm() {
        return mTaskDetailsVm;
    }

    /**
     * attachToRoot keeps LayoutInflater's meaning: when true the inflated view is added to root,
     * and root also provides the layout params.
     */
    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component variant; the parented inflate overloads end here with the
     * fragment_task_detail layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTaskDetailBinding>inflateInternal(inflater, com.fenvovel.osv.R.layout.fragment_task_detail, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and nothing is attached.
     */
    @NonNull
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root-less counterpart of the explicit-component variant above, passing null and false
     * for parent and attach.
     */
    @NonNull
    @Deprecated
    public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTaskDetailBinding>inflateInternal(inflater, com.fenvovel.osv.R.layout.fragment_task_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    @NonNull
    public static FragmentTaskDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTaskDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_task_detail, since that is the layout id
        // handed to bind.
        return (FragmentTaskDetailBinding)bind(component, view, com.fenvovel.osv.R.layout.fragment_task_detail);
    }
}
