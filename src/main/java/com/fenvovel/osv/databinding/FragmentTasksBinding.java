/*
 * Gives typed access to the views of the fragment_tasks layout and to a bindable TasksViewModel.
 * The static inflate overloads inflate R.layout.fragment_tasks through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent() on. The protected
 * constructor stores each view it is given in a public final field, so callers reach views
 * directly as fields. setTasksVm is abstract, and getTasksVm only returns mTasksVm, which this
 * class never assigns.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.osv.R;
import com.fenvovel.osv.tasks.viewmodels.TasksViewModel;

public abstract class FragmentTasksBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clEmptyLayout;

  @NonNull
  public final ConstraintLayout clErrorLayout;

  @NonNull
  public final ConstraintLayout clPaid;

  @NonNull
  public final ConstraintLayout clPaidData;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clPending;

  @NonNull
  public final ConstraintLayout clPendingData;

  @NonNull
  public final ConstraintLayout clTasksHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineFragmentTasksHorizontal;

  @NonNull
  public final ImageView ivEmptyViewIcon;

  @NonNull
  public final ImageView ivErrorViewIcon;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final NestedScrollView scrollviewFragmentTasksError;

  @NonNull
  public final NestedScrollView scrollviewFragmentTasksOops;

  @NonNull
  public final TextView tvEmptyViewDescription;

  @NonNull
  public final TextView tvEmptyViewTitle;

  @NonNull
  public final TextView tvErrorViewDescription;

  @NonNull
  public final TextView tvErrorViewTitle;

  @NonNull
  public final TextView tvExploreNearby;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvInternetConnectivityMessage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalAmountPaid;

  @NonNull
  public final TextView tvTotalAmountPending;

  @NonNull
  public final TextView tvTotalPaid;

  @NonNull
  public final TextView tvTotalPending;

  @NonNull
  public final TextView tvTryAgain;

  @Bindable
  protected TasksViewModel mTasksVm;

  /**
   * Every view is passed by position, so the parameter order must match the assignments below one
   * for one. _bindingComponent, _root and _localFieldCount go only to ViewDataBinding.
   */
  protected FragmentTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmptyLayout, ConstraintLayout clErrorLayout, ConstraintLayout clPaid,
      ConstraintLayout clPaidData, ConstraintLayout clPayment, ConstraintLayout clPending,
      ConstraintLayout clPendingData, ConstraintLayout clTasksHeader, View divider,
      Guideline guidelineFragmentTasksHorizontal, ImageView ivEmptyViewIcon, ImageView ivErrorViewIcon,
      ImageView ivPaid, ImageView ivPending, ProgressBar pbLoading, RecyclerView rvTasks,
      NestedScrollView scrollviewFragmentTasksError, NestedScrollView scrollviewFragmentTasksOops,
      TextView tvEmptyViewDescription, TextView tvEmptyViewTitle, TextView tvErrorViewDescription,
      TextView tvErrorViewTitle, TextView tvExploreNearby, TextView tvGrid,
      TextView tvInternetConnectivityMessage, TextView tvStatus, TextView tvTotalAmountPaid,
      TextView tvTotalAmountPending, TextView tvTotalPaid, TextView tvTotalPending,
      TextView tvTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyLayout = clEmptyLayout;
    this.clErrorLayout = clErrorLayout;
    this.clPaid = clPaid;
    this.clPaidData = clPaidData;
    this.clPayment = clPayment;
    this.clPending = clPending;
    this.clPendingData = clPendingData;
    this.clTasksHeader = clTasksHeader;
    this.divider = divider;
    this.guidelineFragmentTasksHorizontal = guidelineFragmentTasksHorizontal;
    this.ivEmptyViewIcon = ivEmptyViewIcon;
    this.ivErrorViewIcon = ivErrorViewIcon;
    this.ivPaid = ivPaid;
    this.ivPending = ivPending;
    this.pbLoading = pbLoading;
    this.rvTasks = rvTasks;
    this.scrollviewFragmentTasksError = scrollviewFragmentTasksError;
    this.scrollviewFragmentTasksOops = scrollviewFragmentTasksOops;
    this.tvEmptyViewDescription = tvEmptyViewDescription;
    this.tvEmptyViewTitle = tvEmptyViewTitle;
    this.tvErrorViewDescription = tvErrorViewDescription;
    this.tvErrorViewTitle = tvErrorViewTitle;
    this.tvExploreNearby = tvExploreNearby;
    this.tvGrid = tvGrid;
    this.tvInternetConnectivityMessage = tvInternetConnectivityMessage;
    this.tvStatus = tvStatus;
    this.tvTotalAmountPaid = tvTotalAmountPaid;
    this.tvTotalAmountPending = tvTotalAmountPending;
    this.tvTotalPaid = tvTotalPaid;
    this.tvTotalPending = tvTotalPending;
    this.tvTryAgain = tvTryAgain;
  }

  /**
   * Abstract, so the subclass decides how a model becomes mTasksVm and reaches the views. Null is
   * accepted according to the annotation.
   */
  public abstract void setTasksVm(@Nullable TasksViewModel tasksVm);

  @Nullable
  public TasksViewModel getTasksVm() {
    return mTasksVm;
  }

  /**
   * Uses the default component. root supplies layout params, and the inflated view is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. The explicit type argument makes inflateInternal return the inflated
    // R.layout.fragment_tasks binding already typed as FragmentTasksBinding.
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent. The component overload passes a null root and false, so the
    // returned root view is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_tasks instead of inflating a new one,
   * using the default component.
   */
  public static FragmentTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns a general binding type for view and
    // R.layout.fragment_tasks, so the cast narrows it back to FragmentTasksBinding.
    return (FragmentTasksBinding)bind(component, view, R.layout.fragment_tasks);
  }
}
