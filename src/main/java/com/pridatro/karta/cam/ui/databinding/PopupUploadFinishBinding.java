/*
 * Holds typed references to the views of popup_upload_finish: the LinearLayout root, a close
 * button and a text view. Both inflate overloads create the layout and hand the root to bind. bind
 * finds each required child by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatro.karta.cam.ui.R;

/**
 * A view binding class for the resource popup_upload_finish.xml.
 */
public final class PopupUploadFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button uploadCompleteClose;

  @NonNull
  public final TextView uploadCompleteImages;

  private PopupUploadFinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button uploadCompleteClose, @NonNull TextView uploadCompleteImages) {
    this.rootView = rootView;
    this.uploadCompleteClose = uploadCompleteClose;
    this.uploadCompleteImages = uploadCompleteImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUploadFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUploadFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent only supplies layout parameters.
    // Attachment happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_upload_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUploadFinishBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.upload_complete_close;
      Button uploadCompleteClose = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompleteClose == null) {
        break missingId;
      }

      id = R.id.upload_complete_images;
      TextView uploadCompleteImages = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompleteImages == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout. Any other root type raises
      // ClassCastException.
      return new PopupUploadFinishBinding((LinearLayout) rootView, uploadCompleteClose,
          uploadCompleteImages);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
