/*
 * Binding for item_sequence_card, which exposes only its CardView root. bind checks for null and
 * casts, with no child lookups.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.osv.R;

public final class ItemSequenceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemSequenceCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSequenceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSequenceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. When attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_sequence_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSequenceCardBinding bind(@NonNull View rootView) {
    // null gives a NullPointerException with message rootView. A root that is not a CardView fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSequenceCardBinding((CardView) rootView);
  }
}
