/*
 * Binds the item_hint_text layout: a LinearLayout root with two required TextViews, a hint and its
 * title. Both inflate methods build the tree and pass the root to bind. bind looks up the two
 * views in order and returns an object only when both exist. It otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class ItemHintTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTextVertical;

  @NonNull
  public final TextView titleHintTextVertical;

  private ItemHintTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintTextVertical, @NonNull TextView titleHintTextVertical) {
    this.rootView = rootView;
    this.hintTextVertical = hintTextVertical;
    this.titleHintTextVertical = titleHintTextVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; addView below attaches when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHintTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from either lookup ends this block with id holding the failing view's id.
    missingId: {
      id = R.id.hint_text_vertical;
      TextView hintTextVertical = ViewBindings.findChildViewById(rootView, id);
      if (hintTextVertical == null) {
        break missingId;
      }

      // Checked after the hint view, so when both are missing the error names hint_text_vertical
      // rather than this one.
      id = R.id.title_hint_text_vertical;
      TextView titleHintTextVertical = ViewBindings.findChildViewById(rootView, id);
      if (titleHintTextVertical == null) {
        break missingId;
      }

      // Reached only with both TextViews found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemHintTextBinding((LinearLayout) rootView, hintTextVertical,
          titleHintTextVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
