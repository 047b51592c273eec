/*
 * Holds typed references to popup_upload_tips: a LinearLayout root and one dismiss button. inflate
 * creates the layout unattached, optionally adds it to the parent, and passes the root to bind.
 * bind requires the dismiss button to be present and throws a NullPointerException naming its id
 * otherwise.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatro.karta.cam.ui.R;

/**
 * A view binding class for the resource popup_upload_tips.xml.
 */
public final class PopupUploadTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button uploadTipsDismiss;

  private PopupUploadTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button uploadTipsDismiss) {
    this.rootView = rootView;
    this.uploadTipsDismiss = uploadTipsDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUploadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUploadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_upload_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUploadTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path,
    // with id still set to the id that failed.
    missingId: {
      id = R.id.upload_tips_dismiss;
      Button uploadTipsDismiss = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipsDismiss == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new PopupUploadTipsBinding((LinearLayout) rootView, uploadTipsDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
