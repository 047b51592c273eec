/*
 * Binds the fragment_walkthrough_record layout: a RelativeLayout root and one required ImageView,
 * icon. Both inflate methods build the tree and pass it to bind. bind looks up the icon, and
 * either returns an object holding the two references or throws a NullPointerException naming the
 * missing id.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentWalkthroughRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  private FragmentWalkthroughRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply, while attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walkthrough_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup returns null, the break skips the return and the error path reports the id
    // held in id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new FragmentWalkthroughRecordBinding((RelativeLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
