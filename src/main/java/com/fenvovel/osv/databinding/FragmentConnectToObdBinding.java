/*
 * Holds typed references to the views of the connect-to-OBD layout, whose root is a
 * ConstraintLayout. Both inflate methods build the root view and pass it to bind, which finds each
 * child by id. guideline and view1 may be absent, in which case they stay null. A missing image
 * view, recycler view or any of the three text views ends the lookup and throws an exception
 * naming that view.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;

public final class FragmentConnectToObdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind takes the guideline, like view1, without any null check, unlike the
   * required views.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerViewFragmentConnectToObd;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewConnectToObdLearnMore;

  @NonNull
  public final TextView textViewFragmentConnectToObdRewardLabel;

  @Nullable
  public final View view1;

  private FragmentConnectToObdBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guideline, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerViewFragmentConnectToObd, @NonNull TextView textView3,
      @NonNull TextView textViewConnectToObdLearnMore,
      @NonNull TextView textViewFragmentConnectToObdRewardLabel, @Nullable View view1) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.recyclerViewFragmentConnectToObd = recyclerViewFragmentConnectToObd;
    this.textView3 = textView3;
    this.textViewConnectToObdLearnMore = textViewConnectToObdLearnMore;
    this.textViewFragmentConnectToObdRewardLabel = textViewFragmentConnectToObdRewardLabel;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToObdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectToObdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent afterwards, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_connect_to_obd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectToObdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name;
    // guideline and view1 are optional
    int id;
    // id is set before each lookup so that, when a required view is null, the break leaves it
    // pointing at that view.
    missingId: {
      id = R.id.guideline;
      // No check follows, so a layout without a guideline still binds and leaves the field null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      // Example: if imageView is not found, id still holds R.id.imageView, the block is left, and
      // the message below names that resource.
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view_fragment_connect_to_obd;
      RecyclerView recyclerViewFragmentConnectToObd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFragmentConnectToObd == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_connect_to_obd_learn_more;
      TextView textViewConnectToObdLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectToObdLearnMore == null) {
        break missingId;
      }

      id = R.id.text_view_fragment_connect_to_obd_reward_label;
      TextView textViewFragmentConnectToObdRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFragmentConnectToObdRewardLabel == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is optional in the same way as guideline, so no break follows the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);

      return new FragmentConnectToObdBinding((ConstraintLayout) rootView, guideline, imageView,
          recyclerViewFragmentConnectToObd, textView3, textViewConnectToObdLearnMore,
          textViewFragmentConnectToObdRewardLabel, view1);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
