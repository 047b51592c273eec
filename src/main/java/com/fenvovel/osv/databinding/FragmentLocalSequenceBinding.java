/*
 * Wraps the fragment_local_sequence layout in an abstract binding with six final views: a
 * RecyclerView, two ConstraintLayouts, an ImageView and two TextViews. Callers either inflate the
 * layout through an inflate overload or attach to an existing root through bind. Every path ends
 * in ViewDataBinding with R.layout.fragment_local_sequence and a binding component, defaulting to
 * DataBindingUtil's. Because the view references are fixed at construction, using a different tree
 * needs a new binding.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.osv.R;

public abstract class FragmentLocalSequenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFragmentLocalSequenceEmpty;
  @NonNull
  public final ConstraintLayout layoutFragmentLocalSequence;
  @NonNull
  public final ConstraintLayout layoutFragmentLocalSequenceEmpty;
  @NonNull
  public final RecyclerView recyclerViewFragmentLocalSequence;
  @NonNull
  public final TextView textFragmentLocalSequenceEmptyDescription;
  @NonNull
  public final TextView textFragmentLocalSequenceEmptyTitle;
  /**
   * Stores views handed in by the concrete subclass, which finds them in the inflated tree. None
   * of these fields is tied to a variable here.
   */
  protected FragmentLocalSequenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFragmentLocalSequenceEmpty, ConstraintLayout layoutFragmentLocalSequence,
      ConstraintLayout layoutFragmentLocalSequenceEmpty,
      RecyclerView recyclerViewFragmentLocalSequence,
      TextView textFragmentLocalSequenceEmptyDescription,
      TextView textFragmentLocalSequenceEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFragmentLocalSequenceEmpty = imageFragmentLocalSequenceEmpty;
    this.layoutFragmentLocalSequence = layoutFragmentLocalSequence;
    this.layoutFragmentLocalSequenceEmpty = layoutFragmentLocalSequenceEmpty;
    this.recyclerViewFragmentLocalSequence = recyclerViewFragmentLocalSequence;
    this.textFragmentLocalSequenceEmptyDescription = textFragmentLocalSequenceEmptyDescription;
    this.textFragmentLocalSequenceEmptyTitle = textFragmentLocalSequenceEmptyTitle;
  }
  /**
   * Forwards root and attachToRoot unchanged. With attachToRoot false, root only provides layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentLocalSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLocalSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalSequenceBinding>inflateInternal(inflater, R.layout.fragment_local_sequence, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLocalSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Uses a null parent and attachToRoot false, so the layout's root parameters are not resolved
   * against any container.
   */
  @NonNull
  @Deprecated
  public static FragmentLocalSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalSequenceBinding>inflateInternal(inflater, R.layout.fragment_local_sequence, null, false, component);
  }
  /**
   * Expects a tree inflated from fragment_local_sequence, since the two-argument form casts to
   * this type.
   */
  public static FragmentLocalSequenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLocalSequenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocalSequenceBinding)bind(component, view, R.layout.fragment_local_sequence);
  }
}
