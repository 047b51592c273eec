/*
 * Wraps an inflated item_no_internet_card layout: a CardView root plus one required ImageView.
 * inflate always goes through bind. bind looks up no_internet_image_view and either returns the
 * binding or throws a NullPointerException naming that ID, so a layout without the image fails
 * when it is bound.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class ItemNoInternetCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView noInternetImageView;

  private ItemNoInternetCardBinding(@NonNull CardView rootView,
      @NonNull ImageView noInternetImageView) {
    this.rootView = rootView;
    this.noInternetImageView = noInternetImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoInternetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoInternetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_internet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoInternetCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first one missing.
    int id;
    missingId: {
      ImageView noInternetImageView = ViewBindings.findChildViewById(rootView, R.id.no_internet_image_view);
      if (noInternetImageView == null) {
        id = R.id.no_internet_image_view;
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemNoInternetCardBinding((CardView) rootView, noInternetImageView);
    }
    // Reached only when the image lookup returns null. The message carries the full resource name,
    // ending in id/no_internet_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
