/*
 * Declares the data binding for the bottom_nav_bar layout: public final references to its app bar,
 * navigation view, floating buttons and containers, set once in the constructor. Every factory
 * method passes to ViewDataBinding, using inflateInternal for a new view tree or bind for an
 * existing one, with R.layout.bottom_nav_bar so that the right binding is produced. The variants
 * that take no component pass DataBindingUtil's default component. The class is abstract;
 * BottomNavBarBindingImpl fills these fields from its mapped views and runs the rebind cycle.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvovel.osv.R;

public abstract class BottomNavBarBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomNavActivityBar;

  @NonNull
  public final BottomNavigationView bottomNavActivityView;

  @NonNull
  public final FloatingActionButton floatingButtonActivityMainRecording;

  @NonNull
  public final FloatingActionButton floatingButtonActivityMultiRecording;

  @NonNull
  public final CoordinatorLayout layoutBottomNavBar;

  @NonNull
  public final FrameLayout layoutBottomNavBarCommunity;

  @NonNull
  public final FrameLayout layoutBottomNavBarMultiRecording;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed
   * unchanged to ViewDataBinding, and the Impl passes 0.
   */
  protected BottomNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomNavActivityBar, BottomNavigationView bottomNavActivityView,
      FloatingActionButton floatingButtonActivityMainRecording,
      FloatingActionButton floatingButtonActivityMultiRecording,
      CoordinatorLayout layoutBottomNavBar, FrameLayout layoutBottomNavBarCommunity,
      FrameLayout layoutBottomNavBarMultiRecording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavActivityBar = bottomNavActivityBar;
    this.bottomNavActivityView = bottomNavActivityView;
    this.floatingButtonActivityMainRecording = floatingButtonActivityMainRecording;
    this.floatingButtonActivityMultiRecording = floatingButtonActivityMultiRecording;
    this.layoutBottomNavBar = layoutBottomNavBar;
    this.layoutBottomNavBarCommunity = layoutBottomNavBarCommunity;
    this.layoutBottomNavBarMultiRecording = layoutBottomNavBarMultiRecording;
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; attachToRoot true needs a non-null root.
    return ViewDataBinding.<BottomNavBarBinding>inflateInternal(inflater, R.layout.bottom_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the two-argument overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomNavBarBinding>inflateInternal(inflater, R.layout.bottom_nav_bar, null, false, component);
  }

  public static BottomNavBarBinding bind(@NonNull View view) {
    // Unlike inflate, this has no NonNull annotation on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bottom_nav_bar; the layout id tells
    // ViewDataBinding which binding to build.
    return (BottomNavBarBinding)bind(component, view, R.layout.bottom_nav_bar);
  }
}
