/*
 * Declares the data-binding type for the sequence container layout, with fields for two TabItems,
 * a TabLayout and a ViewPager2. When no component is given, the static inflate and bind overloads
 * use the default binding component. They then delegate to ViewDataBinding, which inflates or
 * locates the layout by its resource ID and returns the binding created for it. The fields are set
 * once, in the constructor, from views the subclass supplies.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.fenvovel.osv.R;

/**
 * Abstract so that ViewDataBinding creates the concrete subclass for this layout, while callers
 * work with this type.
 */
public abstract class FragmentSequenceContainerBinding extends ViewDataBinding {
  @NonNull
  public final TabItem tabFragmentSequenceContainerKarta;

  @NonNull
  public final TabItem tabFragmentSequenceContainerLocal;

  @NonNull
  public final TabLayout tabLayoutFragmentSequenceContainer;

  @NonNull
  public final ViewPager2 viewPagerFragmentSequenceContainer;

  /**
   * Receives views already located by the subclass. _localFieldCount is passed through to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentSequenceContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabItem tabFragmentSequenceContainerKarta,
      TabItem tabFragmentSequenceContainerLocal, TabLayout tabLayoutFragmentSequenceContainer,
      ViewPager2 viewPagerFragmentSequenceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFragmentSequenceContainerKarta = tabFragmentSequenceContainerKarta;
    this.tabFragmentSequenceContainerLocal = tabFragmentSequenceContainerLocal;
    this.tabLayoutFragmentSequenceContainer = tabLayoutFragmentSequenceContainer;
    this.viewPagerFragmentSequenceContainer = viewPagerFragmentSequenceContainer;
  }

  @NonNull
  public static FragmentSequenceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSequenceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_sequence_container, attaches it to root only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentSequenceContainerBinding>inflateInternal(inflater, R.layout.fragment_sequence_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSequenceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSequenceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent.
    return ViewDataBinding.<FragmentSequenceContainerBinding>inflateInternal(inflater, R.layout.fragment_sequence_container, null, false, bindingComponent);
  }

  public static FragmentSequenceContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static FragmentSequenceContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind resolves the binding for this layout ID on the given view, and the cast
    // assumes that layout maps to this type.
    return (FragmentSequenceContainerBinding)bind(bindingComponent, view, R.layout.fragment_sequence_container);
  }
}
