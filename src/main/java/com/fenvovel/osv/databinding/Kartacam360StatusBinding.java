/*
 * Declares the data-binding surface for the kartacam_360_status layout. It has final fields for
 * nine views, including four KartaCamView slots named back, front, left and right, and it holds
 * six bindable variables in protected fields. The setters are abstract and a generated subclass
 * implements them, while the getters here just return the stored fields, which stay null until
 * set. The static inflate overloads inflate the layout through ViewDataBinding.inflateInternal,
 * using the default DataBindingComponent unless one is passed. The bind overloads wrap a view tree
 * that was already inflated from this same layout.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.device.GroupPosition;
import com.fenvovel.osv.R;
import com.fenvovel.osv.kartacam.model.KartaCamStats;
import com.fenvovel.osv.ui.custom.KartaCamView;

import java.util.HashMap;

public abstract class Kartacam360StatusBinding extends ViewDataBinding {
  @NonNull
  public final KartaCamView backKartaCam;

  @NonNull
  public final KartaCamView frontKartaCam;

  @NonNull
  public final TextView kartacamConnectionStatus;

  @NonNull
  public final ImageView kartacamInfoButton;

  @NonNull
  public final KartaCamView leftKartaCam;

  @NonNull
  public final KartaCamView rightKartaCam;

  @NonNull
  public final View tappableView;

  @NonNull
  public final View view;

  @NonNull
  public final TextView warningLabel;

  /**
   * Keyed by GroupPosition. The implementation reads the LEFT, RIGHT, FRONT and BACK entries, and
   * a null map or a missing key ends up as false.
   */
  @Bindable
  protected HashMap<GroupPosition, Boolean> mGroupConnection;

  /**
   * Boxed so it can be null. The binding code unboxes it with safeUnbox, so null behaves as false.
   */
  @Bindable
  protected Boolean mIsKartaCamConnected;

  @Bindable
  protected Boolean mIsRecording;

  /**
   * Per-position statistics; a missing position hands null to that position's KartaCamView.
   */
  @Bindable
  protected HashMap<GroupPosition, KartaCamStats> mGroupStats;

  @Bindable
  protected View.OnClickListener mClickListenerKartaCamSettings;

  @Bindable
  protected View.OnClickListener mClickListenerKartaCamInfo;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the implementation
   * passes 0. The subclass passes the view arguments from its own tag-ordered array.
   */
  protected Kartacam360StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KartaCamView backKartaCam, KartaCamView frontKartaCam, TextView kartacamConnectionStatus,
      ImageView kartacamInfoButton, KartaCamView leftKartaCam, KartaCamView rightKartaCam,
      View tappableView, View view, TextView warningLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backKartaCam = backKartaCam;
    this.frontKartaCam = frontKartaCam;
    this.kartacamConnectionStatus = kartacamConnectionStatus;
    this.kartacamInfoButton = kartacamInfoButton;
    this.leftKartaCam = leftKartaCam;
    this.rightKartaCam = rightKartaCam;
    this.tappableView = tappableView;
    this.view = view;
    this.warningLabel = warningLabel;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on a later binding
   * pass rather than inside this call.
   */
  public abstract void setGroupConnection(@Nullable HashMap<GroupPosition, Boolean> GroupConnection);

  @Nullable
  public HashMap<GroupPosition, Boolean> getGroupConnection() {
    return mGroupConnection;
  }

  public abstract void setIsKartaCamConnected(@Nullable Boolean IsKartaCamConnected);

  @Nullable
  public Boolean getIsKartaCamConnected() {
    return mIsKartaCamConnected;
  }

  public abstract void setIsRecording(@Nullable Boolean IsRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setGroupStats(@Nullable HashMap<GroupPosition, KartaCamStats> GroupStats);

  @Nullable
  public HashMap<GroupPosition, KartaCamStats> getGroupStats() {
    return mGroupStats;
  }

  public abstract void setClickListenerKartaCamSettings(
      @Nullable View.OnClickListener ClickListenerKartaCamSettings);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamSettings() {
    return mClickListenerKartaCamSettings;
  }

  public abstract void setClickListenerKartaCamInfo(@Nullable View.OnClickListener ClickListenerKartaCamInfo);

  @Nullable
  public View.OnClickListener getClickListenerKartaCamInfo() {
    return mClickListenerKartaCamInfo;
  }

  @NonNull
  public static Kartacam360StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered with DataBindingUtil.setDefaultComponent, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Kartacam360StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, honours attachToRoot, and returns the binding object
    // that data binding creates for the inflated tree.
    return ViewDataBinding.<Kartacam360StatusBinding>inflateInternal(inflater, R.layout.kartacam_360_status, root, attachToRoot, component);
  }

  @NonNull
  public static Kartacam360StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Kartacam360StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller owns placing the root.
    return ViewDataBinding.<Kartacam360StatusBinding>inflateInternal(inflater, R.layout.kartacam_360_status, null, false, component);
  }

  public static Kartacam360StatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Kartacam360StatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from kartacam_360_status, because the
    // layout id selects which binding class is built.
    return (Kartacam360StatusBinding)bind(component, view, R.layout.kartacam_360_status);
  }
}
