/*
 * Holds the Toolbar and the connectivity message TextView of the
 * toolbar_with_internet_connectivity layout, whose root is a ConstraintLayout. inflate creates the
 * view tree, attaches it on request and passes it to bind. bind finds both children by id, toolbar
 * first, and returns a binding only when both are present. A missing child raises a
 * NullPointerException whose message carries the resource name of the first id not found.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class ToolbarWithInternetConnectivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInternetConnectivityMessage;

  private ToolbarWithInternetConnectivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView tvInternetConnectivityMessage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvInternetConnectivityMessage = tvInternetConnectivityMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithInternetConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithInternetConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so bind always receives the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_with_internet_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithInternetConnectivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If toolbar is found but the message view is not, id has already moved to
    // tv_internet_connectivity_message, so that is the name reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_internet_connectivity_message;
      TextView tvInternetConnectivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetConnectivityMessage == null) {
        break missingId;
      }

      // getRoot later returns this same ConstraintLayout, cast only after both lookups succeed.
      return new ToolbarWithInternetConnectivityBinding((ConstraintLayout) rootView, toolbar,
          tvInternetConnectivityMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
