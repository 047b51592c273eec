/*
 * Wraps the item_image_view_pager layout, whose root is itself the only view: an ImageView with no
 * children to look up. inflate builds it and hands it to bind. bind checks it for null and casts
 * it, so getRoot returns the ImageView directly.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class ItemImageViewPagerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemImageViewPagerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens here through addView, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_image_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewPagerBinding bind(@NonNull View rootView) {
    // There are no child lookups to report on, so the only check is on the root, whose message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with a ClassCastException.
    return new ItemImageViewPagerBinding((ImageView) rootView);
  }
}
