/*
 * Declares the two coverage text views of the goal layout and the static entry points that create
 * a binding for it. Each inflate or bind overload without a component forwards to the matching
 * overload with DataBindingUtil's default component. That overload passes the
 * partial_layout_jarvis_goal layout id to ViewDataBinding.inflateInternal or to the base-class
 * bind. This class only stores the views given to its constructor; the data-binding runtime
 * supplies the concrete subclass.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;

public abstract class PartialLayoutJarvisGoalBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewPartialLayoutJarvisCoverageLabel;

  @NonNull
  public final TextView textViewPartialLayoutJarvisCoverageValue;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected PartialLayoutJarvisGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewPartialLayoutJarvisCoverageLabel,
      TextView textViewPartialLayoutJarvisCoverageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewPartialLayoutJarvisCoverageLabel = textViewPartialLayoutJarvisCoverageLabel;
    this.textViewPartialLayoutJarvisCoverageValue = textViewPartialLayoutJarvisCoverageValue;
  }

  @NonNull
  public static PartialLayoutJarvisGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLayoutJarvisGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialLayoutJarvisGoalBinding>inflateInternal(inflater, R.layout.partial_layout_jarvis_goal, root, attachToRoot, component);
  }

  @NonNull
  public static PartialLayoutJarvisGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLayoutJarvisGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<PartialLayoutJarvisGoalBinding>inflateInternal(inflater, R.layout.partial_layout_jarvis_goal, null, false, component);
  }

  @NonNull
  public static PartialLayoutJarvisGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialLayoutJarvisGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from partial_layout_jarvis_goal; the layout id is
    // passed so the runtime can create the binding class for that layout.
    return (PartialLayoutJarvisGoalBinding)bind(component, view, R.layout.partial_layout_jarvis_goal);
  }
}
