/*
 * Gives typed access to the views of the dialog_kv_layout layout: text, image, progress and button
 * views plus two inner containers, all under a ConstraintLayout root. inflate builds the layout,
 * attaches it if asked, and passes its root to bind. bind resolves each view by id in a fixed
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * returned binding is set. Unlike the activity bindings, no field here is the root itself; the
 * root is reached only through getRoot.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenvovel.osv.R;

public final class DialogKvLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDialogObdConnectingNegative;

  @NonNull
  public final MaterialButton buttonDialogObdConnectingPositive;

  @NonNull
  public final ImageView imageViewCustomDialog;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout layoutCustomDialogIconContainer;

  @NonNull
  public final ConstraintLayout layoutCustomDialogIconContainerButtons;

  @NonNull
  public final ProgressBar progressBarCustomDialog;

  @NonNull
  public final TextView textViewCustomDialogInfo;

  @NonNull
  public final TextView textViewCustomDialogTitle;

  private DialogKvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDialogObdConnectingNegative,
      @NonNull MaterialButton buttonDialogObdConnectingPositive,
      @NonNull ImageView imageViewCustomDialog,
      @NonNull ConstraintLayout layoutCustomDialogIconContainer,
      @NonNull ConstraintLayout layoutCustomDialogIconContainerButtons,
      @NonNull ProgressBar progressBarCustomDialog, @NonNull TextView textViewCustomDialogInfo,
      @NonNull TextView textViewCustomDialogTitle) {
    this.rootView = rootView;
    this.buttonDialogObdConnectingNegative = buttonDialogObdConnectingNegative;
    this.buttonDialogObdConnectingPositive = buttonDialogObdConnectingPositive;
    this.imageViewCustomDialog = imageViewCustomDialog;
    this.layoutCustomDialogIconContainer = layoutCustomDialogIconContainer;
    this.layoutCustomDialogIconContainerButtons = layoutCustomDialogIconContainerButtons;
    this.progressBarCustomDialog = progressBarCustomDialog;
    this.textViewCustomDialogInfo = textViewCustomDialogInfo;
    this.textViewCustomDialogTitle = textViewCustomDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds or shows getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root, which bind casts to
    // ConstraintLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_kv_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing view throws even though the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogKvLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first; the order of the checks decides which id is reported when several views are
      // absent.
      id = R.id.button_dialog_obd_connecting_negative;
      MaterialButton buttonDialogObdConnectingNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogObdConnectingNegative == null) {
        break missingId;
      }

      id = R.id.button_dialog_obd_connecting_positive;
      MaterialButton buttonDialogObdConnectingPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogObdConnectingPositive == null) {
        break missingId;
      }

      id = R.id.image_view_custom_dialog;
      ImageView imageViewCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomDialog == null) {
        break missingId;
      }

      id = R.id.layout_custom_dialog_icon_container;
      ConstraintLayout layoutCustomDialogIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomDialogIconContainer == null) {
        break missingId;
      }

      id = R.id.layout_custom_dialog_icon_container_buttons;
      // Like every lookup here, this searches the views below the root, so the container may be
      // nested at any depth but cannot be the root itself.
      ConstraintLayout layoutCustomDialogIconContainerButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomDialogIconContainerButtons == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom_dialog;
      // If any earlier view was missing, this lookup never runs, because the break leaves the
      // block at once.
      ProgressBar progressBarCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustomDialog == null) {
        break missingId;
      }

      id = R.id.text_view_custom_dialog_info;
      TextView textViewCustomDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomDialogInfo == null) {
        break missingId;
      }

      id = R.id.text_view_custom_dialog_title;
      TextView textViewCustomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomDialogTitle == null) {
        break missingId;
      }

      // The only cast of the root; a root of another type throws a ClassCastException here after
      // all lookups have succeeded.
      return new DialogKvLayoutBinding((ConstraintLayout) rootView, buttonDialogObdConnectingNegative,
          buttonDialogObdConnectingPositive, imageViewCustomDialog, layoutCustomDialogIconContainer,
          layoutCustomDialogIconContainerButtons, progressBarCustomDialog, textViewCustomDialogInfo,
          textViewCustomDialogTitle);
    }
    // getResourceName gives the full package:type/entry name of the id from the failed check, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
