/*
 * Base type for the karta_dialog layout binding: it exposes the title, description and two buttons
 * as fields and holds a KartaDialogViewModel. Static inflate and bind methods create or attach the
 * binding through ViewDataBinding, using the default component unless one is passed. A concrete
 * subclass supplies setVm.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.viewmodel.KartaDialogViewModel;

public abstract class KartaDialogBinding extends ViewDataBinding {
  public final TextView desc;

  public final Button negativeButton;

  public final Button positiveButton;

  public final TextView title;

  /**
   * Marked bindable so views bound to vm refresh through property change notifications; it is
   * assigned only by a subclass's setVm.
   */
  @Bindable
  protected KartaDialogViewModel mVm;

  /**
   * The local field count is forwarded to ViewDataBinding, which sizes the listener slots the
   * subclass may register.
   */
  protected KartaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, Button negativeButton, Button positiveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  public abstract void setVm(KartaDialogViewModel vm);

  public KartaDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static KartaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KartaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KartaDialogBinding>inflateInternal(inflater, R.layout.karta_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so layout params from a container are not applied.
   */
  @NonNull
  public static KartaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KartaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KartaDialogBinding>inflateInternal(inflater, R.layout.karta_dialog, null, false, component);
  }

  /**
   * The view must be the root of a karta_dialog layout; bind resolves the binding for that layout
   * id and casts it.
   */
  public static KartaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KartaDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (KartaDialogBinding)bind(component, view, R.layout.karta_dialog);
  }
}
