/*
 * Abstract data-binding type for item_operation_log. It exposes a status ImageView and four
 * TextViews for action, name, note and update time. Creation goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the layout ID. The object
 * returned is whatever the data-binding library maps to that ID, cast to this type. The overloads
 * without a component parameter pass DataBindingUtil.getDefaultComponent(); the deprecated
 * overloads accept a component explicitly.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;

public abstract class ItemOperationLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvUpdatedAt;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The views are stored only after super returns.
   */
  protected ItemOperationLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, TextView tvAction, TextView tvName, TextView tvNote,
      TextView tvUpdatedAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvUpdatedAt = tvUpdatedAt;
  }

  @NonNull
  public static ItemOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one behave the
    // same when that component is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is handed straight to inflation instead of
    // being handled by a separate addView.
    return ViewDataBinding.<ItemOperationLogBinding>inflateInternal(inflater, R.layout.item_operation_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperationLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemOperationLogBinding>inflateInternal(inflater, R.layout.item_operation_log, null, false, component);
  }

  public static ItemOperationLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to create for the view. The result is cast to
    // this abstract type.
    return (ItemOperationLogBinding)bind(component, view, R.layout.item_operation_log);
  }
}
