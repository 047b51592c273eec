/*
 * Binds the generic_loader layout, a RelativeLayout holding one message TextView that callers can
 * fill in. inflate builds the tree and delegates to bind. bind requires the message view and
 * throws a NullPointerException naming its id when it is absent. getRoot returns the
 * RelativeLayout for the caller to show or attach.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class GenericLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewGenericLoaderMessage;

  private GenericLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewGenericLoaderMessage) {
    this.rootView = rootView;
    this.textViewGenericLoaderMessage = textViewGenericLoaderMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by addView below,
    // which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.generic_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports text_view_generic_loader_message.
      id = R.id.text_view_generic_loader_message;
      TextView textViewGenericLoaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenericLoaderMessage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new GenericLoaderBinding((RelativeLayout) rootView, textViewGenericLoaderMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
