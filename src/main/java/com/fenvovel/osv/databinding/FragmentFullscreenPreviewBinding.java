/*
 * Wraps the fullscreen preview layout. Its root FrameLayout itself serves as the image holder, so
 * bind needs no child lookup.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class FragmentFullscreenPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageHolder;

  private FragmentFullscreenPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageHolder) {
    this.rootView = rootView;
    this.imageHolder = imageHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fullscreen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenPreviewBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view becomes both rootView and imageHolder. Both casts fail if the layout's root is
    // not a FrameLayout.
    FrameLayout imageHolder = (FrameLayout) rootView;

    return new FragmentFullscreenPreviewBinding((FrameLayout) rootView, imageHolder);
  }
}
