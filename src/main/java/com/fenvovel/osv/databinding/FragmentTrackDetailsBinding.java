/*
 * Keeps direct references to the views of the fragment_track_details layout so callers reach them
 * without repeated lookups. Callers start either with an inflate method, which builds the view
 * tree and hands its root to bind, or with bind on a tree inflated elsewhere. bind looks up each
 * required child by id and only then builds the object through the private constructor. The object
 * holds no state beyond these final references. getRoot returns the top FrameLayout for the caller
 * to display or attach.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.custom.RevealRelativeLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field below
 * is non-null once an object is returned, and none is ever reassigned.
 */
public final class FragmentTrackDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout containerControlsTrackPreview;

  @NonNull
  public final TextView currentImageText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton fastBackwardButton;

  @NonNull
  public final ImageButton fastForwardButton;

  @NonNull
  public final TextView imageDateText;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final ImageButton maximizeButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView pointsBackground;

  @NonNull
  public final RecyclerView pointsDetails;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageView scoreClose;

  @NonNull
  public final RevealRelativeLayout scoreRevealLayout;

  @NonNull
  public final SeekBar seekBarForPreview;

  @NonNull
  public final TextView totalPointsText;

  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot. bind casts the passed
   * view to FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  private FragmentTrackDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerControlsTrackPreview, @NonNull TextView currentImageText,
      @NonNull ImageButton deleteButton, @NonNull ImageButton fastBackwardButton,
      @NonNull ImageButton fastForwardButton, @NonNull TextView imageDateText,
      @NonNull FrameLayout imageHolder, @NonNull ImageButton maximizeButton,
      @NonNull ImageButton nextButton, @NonNull ImageButton playButton,
      @NonNull ImageView pointsBackground, @NonNull RecyclerView pointsDetails,
      @NonNull TextView pointsText, @NonNull ImageButton previousButton,
      @NonNull ImageView scoreClose, @NonNull RevealRelativeLayout scoreRevealLayout,
      @NonNull SeekBar seekBarForPreview, @NonNull TextView totalPointsText) {
    this.rootView = rootView;
    this.containerControlsTrackPreview = containerControlsTrackPreview;
    this.currentImageText = currentImageText;
    this.deleteButton = deleteButton;
    this.fastBackwardButton = fastBackwardButton;
    this.fastForwardButton = fastForwardButton;
    this.imageDateText = imageDateText;
    this.imageHolder = imageHolder;
    this.maximizeButton = maximizeButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.pointsBackground = pointsBackground;
    this.pointsDetails = pointsDetails;
    this.pointsText = pointsText;
    this.previousButton = previousButton;
    this.scoreClose = scoreClose;
    this.scoreRevealLayout = scoreRevealLayout;
    this.seekBarForPreview = seekBarForPreview;
    this.totalPointsText = totalPointsText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout parameters are built for that container,
   * while attaching is always left to the explicit addView below. With attachToParent true the
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_track_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shares the lookup path used by both inflate methods and also binds a tree inflated elsewhere.
   * Children are looked up in a fixed order, and the first one missing stops the lookup and raises
   * a NullPointerException naming that id.
   */
  @NonNull
  public static FragmentTrackDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the error path below
    // only when some lookup returned null.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed; if
      // both delete_button and play_button are missing, the error names delete_button because its
      // lookup comes first.
      id = R.id.container_controls_track_preview;
      LinearLayout containerControlsTrackPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerControlsTrackPreview == null) {
        break missingId;
      }

      id = R.id.current_image_text;
      TextView currentImageText = ViewBindings.findChildViewById(rootView, id);
      if (currentImageText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fast_backward_button;
      ImageButton fastBackwardButton = ViewBindings.findChildViewById(rootView, id);
      if (fastBackwardButton == null) {
        break missingId;
      }

      id = R.id.fast_forward_button;
      ImageButton fastForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = R.id.image_date_text;
      TextView imageDateText = ViewBindings.findChildViewById(rootView, id);
      if (imageDateText == null) {
        break missingId;
      }

      id = R.id.image_holder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.maximize_button;
      ImageButton maximizeButton = ViewBindings.findChildViewById(rootView, id);
      if (maximizeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.points_background;
      ImageView pointsBackground = ViewBindings.findChildViewById(rootView, id);
      if (pointsBackground == null) {
        break missingId;
      }

      id = R.id.points_details;
      RecyclerView pointsDetails = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetails == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.score_close;
      ImageView scoreClose = ViewBindings.findChildViewById(rootView, id);
      if (scoreClose == null) {
        break missingId;
      }

      id = R.id.score_reveal_layout;
      RevealRelativeLayout scoreRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreRevealLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar_for_preview;
      SeekBar seekBarForPreview = ViewBindings.findChildViewById(rootView, id);
      if (seekBarForPreview == null) {
        break missingId;
      }

      id = R.id.total_points_text;
      TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsText == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed, so every constructor argument is non-null.
      return new FragmentTrackDetailsBinding((FrameLayout) rootView, containerControlsTrackPreview,
          currentImageText, deleteButton, fastBackwardButton, fastForwardButton, imageDateText,
          imageHolder, maximizeButton, nextButton, playButton, pointsBackground, pointsDetails,
          pointsText, previousButton, scoreClose, scoreRevealLayout, seekBarForPreview,
          totalPointsText);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view readably, for example ending in id/total_points_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
