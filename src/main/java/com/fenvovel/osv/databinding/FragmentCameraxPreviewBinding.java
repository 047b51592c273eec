/*
 * Data-binding base for the CameraX preview layout, exposing its PreviewView. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind for the fragment_camerax_preview
 * layout, and uses the default binding component when the caller passes none.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.R;

public abstract class FragmentCameraxPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraPreview;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its observed-field slots
   * with it.
   */
  protected FragmentCameraxPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
  }

  @NonNull
  public static FragmentCameraxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentCameraxPreviewBinding>inflateInternal(inflater, R.layout.fragment_camerax_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraxPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentCameraxPreviewBinding>inflateInternal(inflater, R.layout.fragment_camerax_preview, null, false, component);
  }

  public static FragmentCameraxPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraxPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library creates for the view, and the result is cast
    // to this type.
    return (FragmentCameraxPreviewBinding)bind(component, view, R.layout.fragment_camerax_preview);
  }
}
