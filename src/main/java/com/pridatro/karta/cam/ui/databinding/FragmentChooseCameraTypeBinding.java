/*
 * Holds the six views of the camera-type layout: a card with an icon and a text for a single
 * camera, and the same three for a group. It also offers the ways to get the binding. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_choose_camera_type, and bind
 * attaches to a view already inflated from that layout. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;

/**
 * Binding for R.layout.fragment_choose_camera_type: one card for a single camera and one for a group of cameras.
 */
public abstract class FragmentChooseCameraTypeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView groupDeviceCard;

  @NonNull
  public final android.widget.ImageView groupDeviceIcon;

  @NonNull
  public final android.widget.TextView groupDeviceText;

  @NonNull
  public final androidx.cardview.widget.CardView singleDeviceCard;

  @NonNull
  public final android.widget.ImageView singleDeviceIcon;

  @NonNull
  public final android.widget.TextView singleDeviceText;

  /**
   * Parameters come in name order, with the group views before the single views. A subclass must
   * pass its looked-up views in exactly this order.
   */
  protected FragmentChooseCameraTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView groupDeviceCard, android.widget.ImageView groupDeviceIcon, android.widget.TextView groupDeviceText, androidx.cardview.widget.CardView singleDeviceCard, android.widget.ImageView singleDeviceIcon, android.widget.TextView singleDeviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDeviceCard = groupDeviceCard;
    this.groupDeviceIcon = groupDeviceIcon;
    this.groupDeviceText = groupDeviceText;
    this.singleDeviceCard = singleDeviceCard;
    this.singleDeviceIcon = singleDeviceIcon;
    this.singleDeviceText = singleDeviceText;
  }

  @NonNull
  public static FragmentChooseCameraTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root at once; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseCameraTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseCameraTypeBinding>inflateInternal(inflater, R.layout.fragment_choose_camera_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseCameraTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseCameraTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view stays detached and the root's layout attributes that need a
    // parent are not applied.
    return ViewDataBinding.<FragmentChooseCameraTypeBinding>inflateInternal(inflater, R.layout.fragment_choose_camera_type, null, false, component);
  }

  public static FragmentChooseCameraTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseCameraTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the layout id, so the view must come from
    // fragment_choose_camera_type.
    return (FragmentChooseCameraTypeBinding)bind(component, view, R.layout.fragment_choose_camera_type);
  }
}
