/*
 * Binds the fragment_karta_cam_sequence layout to six typed, final views: a RecyclerView, two
 * ConstraintLayouts, an ImageView and two TextViews. Callers get an instance through inflate,
 * which parses the layout, or through bind, which attaches to a tree already parsed. Both routes
 * reach ViewDataBinding with the layout id and a binding component, and the shorter overloads use
 * DataBindingUtil's default component. The view references are set once in the constructor, so a
 * binding stays tied to the tree it was created for.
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

public abstract class FragmentKartaCamSequenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFragmentKartaSequenceEmpty;
  @NonNull
  public final ConstraintLayout layoutFragmentKartaSequence;
  @NonNull
  public final ConstraintLayout layoutFragmentKartaSequenceEmpty;
  @NonNull
  public final RecyclerView recyclerViewFragmentKartaSequence;
  @NonNull
  public final TextView textFragmentKartaSequenceEmptyDescription;
  @NonNull
  public final TextView textFragmentKartaSequenceEmptyTitle;
  /**
   * Receives views the subclass has already looked up in the inflated tree, in field order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentKartaCamSequenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageFragmentKartaSequenceEmpty,
      ConstraintLayout layoutFragmentKartaSequence,
      ConstraintLayout layoutFragmentKartaSequenceEmpty,
      RecyclerView recyclerViewFragmentKartaSequence,
      TextView textFragmentKartaSequenceEmptyDescription,
      TextView textFragmentKartaSequenceEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFragmentKartaSequenceEmpty = imageFragmentKartaSequenceEmpty;
    this.layoutFragmentKartaSequence = layoutFragmentKartaSequence;
    this.layoutFragmentKartaSequenceEmpty = layoutFragmentKartaSequenceEmpty;
    this.recyclerViewFragmentKartaSequence = recyclerViewFragmentKartaSequence;
    this.textFragmentKartaSequenceEmptyDescription = textFragmentKartaSequenceEmptyDescription;
    this.textFragmentKartaSequenceEmptyTitle = textFragmentKartaSequenceEmptyTitle;
  }
  /**
   * Passes root and attachToRoot through unchanged and adds the default component before
   * forwarding to the four-argument form.
   */
  @NonNull
  public static FragmentKartaCamSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentKartaCamSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKartaCamSequenceBinding>inflateInternal(inflater, R.layout.fragment_karta_cam_sequence, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentKartaCamSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with a null parent and attachToRoot false. The returned root is therefore not
   * attached, has no container layout parameters, and must be added by the caller.
   */
  @NonNull
  @Deprecated
  public static FragmentKartaCamSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKartaCamSequenceBinding>inflateInternal(inflater, R.layout.fragment_karta_cam_sequence, null, false, component);
  }
  /**
   * Expects a root inflated from fragment_karta_cam_sequence, since the two-argument form casts
   * the result to this type.
   */
  public static FragmentKartaCamSequenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentKartaCamSequenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentKartaCamSequenceBinding)bind(component, view, R.layout.fragment_karta_cam_sequence);
  }
}
