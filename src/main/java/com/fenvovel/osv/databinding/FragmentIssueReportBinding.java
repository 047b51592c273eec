/*
 * Gives typed access to the two views of the fragment_issue_report layout: a TextView and an
 * AppCompatEditText. It builds the binding either by inflating that layout or by wrapping a view
 * that is already inflated. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * The class is abstract, so a concrete subclass supplies the instances those calls return.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;

public abstract class FragmentIssueReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView issueReportHintExternal;
  @NonNull
  public final AppCompatEditText reportEditText;
  protected FragmentIssueReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView issueReportHintExternal, AppCompatEditText reportEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issueReportHintExternal = issueReportHintExternal;
    this.reportEditText = reportEditText;
  }
  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated layout is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentIssueReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentIssueReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIssueReportBinding>inflateInternal(inflater, R.layout.fragment_issue_report, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentIssueReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentIssueReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIssueReportBinding>inflateInternal(inflater, R.layout.fragment_issue_report, null, false, component);
  }
  /**
   * Wraps a root already inflated from fragment_issue_report. The cast in the two-argument form
   * relies on the view being that layout.
   */
  public static FragmentIssueReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentIssueReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIssueReportBinding)bind(component, view, R.layout.fragment_issue_report);
  }
}
