/*
 * Declares the binding for the report-issue fragment layout. It exposes each view with an id as a
 * final field, holds a bindable ReportIssueViewModel, and offers static inflate and bind
 * factories. Overloads without a component pass the default component to their matching overload.
 * Every inflate path ends in inflateInternal with the fragment_report_issue layout, while bind
 * wraps a view that is already inflated. Subclasses supply setReportIssueVm.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;
import com.fenvovel.osv.report.viewmodel.ReportIssueViewModel;

public abstract class FragmentReportIssueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clInaccessible;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clRoadClosed;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInaccessible;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivRoadClosed;

  @NonNull
  public final ConstraintLayout layoutFragmentCameraControlsReport;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvInaccessible;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRoadClosed;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Bindable view model variable; getReportIssueVm returns it as stored, null until a value is
   * set.
   */
  @Bindable
  protected ReportIssueViewModel mReportIssueVm;

  /**
   * Each view comes from the layout's mapped bindings and is stored once in a final field;
   * _localFieldCount tells the base class how many observed fields a subclass registers.
   */
  protected FragmentReportIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomSheet, ConstraintLayout clInaccessible, ConstraintLayout clNote,
      ConstraintLayout clRoadClosed, ConstraintLayout clSubmit, EditText etNote, ImageView ivBack,
      ImageView ivInaccessible, ImageView ivNote, ImageView ivRoadClosed,
      ConstraintLayout layoutFragmentCameraControlsReport, ProgressBar pbLoading,
      TextView tvInaccessible, TextView tvNote, TextView tvReport, TextView tvRoadClosed,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheet = clBottomSheet;
    this.clInaccessible = clInaccessible;
    this.clNote = clNote;
    this.clRoadClosed = clRoadClosed;
    this.clSubmit = clSubmit;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.ivInaccessible = ivInaccessible;
    this.ivNote = ivNote;
    this.ivRoadClosed = ivRoadClosed;
    this.layoutFragmentCameraControlsReport = layoutFragmentCameraControlsReport;
    this.pbLoading = pbLoading;
    this.tvInaccessible = tvInaccessible;
    this.tvNote = tvNote;
    this.tvReport = tvReport;
    this.tvRoadClosed = tvRoadClosed;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setReportIssueVm(@Nullable ReportIssueViewModel reportIssueVm);

  @Nullable
  public ReportIssueViewModel getReportIssueVm() {
    return mReportIssueVm;
  }

  /**
   * Uses the default component; root supplies layout parameters and, when attachToRoot is true,
   * also receives the inflated view, as with LayoutInflater.
   */
  @NonNull
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads converge here on the fixed fragment_report_issue layout id and the
    // given component.
    return ViewDataBinding.<FragmentReportIssueBinding>inflateInternal(inflater, R.layout.fragment_report_issue, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportIssueBinding>inflateInternal(inflater, R.layout.fragment_report_issue, null, false, component);
  }

  /**
   * Binds an already inflated view, expected to be the root of a fragment_report_issue layout,
   * using the default component.
   */
  public static FragmentReportIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding, so the result is cast to this type.
    return (FragmentReportIssueBinding)bind(component, view, R.layout.fragment_report_issue);
  }
}
