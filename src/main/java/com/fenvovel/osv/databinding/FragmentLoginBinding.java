/*
 * Declares the view fields and the five click-listener properties of a login screen, along with
 * the static ways to build the binding. inflate creates R.layout.fragment_login through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Both return a
 * concrete subclass, such as the landscape one, whose constructor fills the view fields. The
 * listener setters are abstract: a subclass stores the value in the protected field, marks it
 * dirty and rebinds. The getters here only return the stored fields.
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

import com.fenvovel.osv.R;

/**
 * Binding for the login screen: the OSM, Google, Facebook and partner sign-in buttons and the
 * dismiss image, each with a bindable click listener.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonFragmentLoginFacebook;
  @NonNull
  public final TextView buttonFragmentLoginGoogle;
  @NonNull
  public final TextView buttonFragmentLoginOsm;
  /**
   * Only in the landscape layout; null in the portrait one.
   */
  @Nullable
  public final View guidelineFragmentLoginEnd;
  /**
   * Only in the landscape layout; null in the portrait one.
   */
  @Nullable
  public final View guidelineFragmentLoginStart;
  @NonNull
  public final ImageView imageFragmentLoginLogo;
  @NonNull
  public final View leftLine;
  @NonNull
  public final TextView orText;
  @NonNull
  public final View rightLine;
  @NonNull
  public final TextView textFragmentLoginPartner;
  @Bindable
  protected View.OnClickListener mLoginGoogleClickListener;
  @Bindable
  protected View.OnClickListener mLoginFacebookClickListener;
  @Bindable
  protected View.OnClickListener mLoginPartnerClickListener;
  @Bindable
  protected View.OnClickListener mDismissClickListener;
  @Bindable
  protected View.OnClickListener mLoginOsmClickListener;
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonFragmentLoginFacebook, TextView buttonFragmentLoginGoogle,
      TextView buttonFragmentLoginOsm, View guidelineFragmentLoginEnd,
      View guidelineFragmentLoginStart, ImageView imageFragmentLoginLogo, View leftLine,
      TextView orText, View rightLine, TextView textFragmentLoginPartner) {
    // _localFieldCount is the number of observable fields the subclass watches; the landscape
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFragmentLoginFacebook = buttonFragmentLoginFacebook;
    this.buttonFragmentLoginGoogle = buttonFragmentLoginGoogle;
    this.buttonFragmentLoginOsm = buttonFragmentLoginOsm;
    this.guidelineFragmentLoginEnd = guidelineFragmentLoginEnd;
    this.guidelineFragmentLoginStart = guidelineFragmentLoginStart;
    this.imageFragmentLoginLogo = imageFragmentLoginLogo;
    this.leftLine = leftLine;
    this.orText = orText;
    this.rightLine = rightLine;
    this.textFragmentLoginPartner = textFragmentLoginPartner;
  }
  /**
   * The login layout observes no fields, so no field change needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /**
   * The landscape implementation stores the listener, sets dirty bit 0x1 and requests a rebind, so
   * the Google button receives it on the next pass.
   */
  public abstract void setLoginGoogleClickListener(@Nullable View.OnClickListener loginGoogleClickListener);
  @Nullable
  public View.OnClickListener getLoginGoogleClickListener() {
    // Returns the stored field, which stays null until a setter or setVariable assigns it.
    return mLoginGoogleClickListener;
  }
  public abstract void setLoginFacebookClickListener(@Nullable View.OnClickListener loginFacebookClickListener);
  @Nullable
  public View.OnClickListener getLoginFacebookClickListener() {
    return mLoginFacebookClickListener;
  }
  public abstract void setLoginPartnerClickListener(@Nullable View.OnClickListener loginPartnerClickListener);
  @Nullable
  public View.OnClickListener getLoginPartnerClickListener() {
    return mLoginPartnerClickListener;
  }
  public abstract void setDismissClickListener(@Nullable View.OnClickListener dismissClickListener);
  @Nullable
  public View.OnClickListener getDismissClickListener() {
    return mDismissClickListener;
  }
  public abstract void setLoginOsmClickListener(@Nullable View.OnClickListener loginOsmClickListener);
  @Nullable
  public View.OnClickListener getLoginOsmClickListener() {
    return mLoginOsmClickListener;
  }
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_login instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the fragment_login layout id on this view and casts it to this
    // type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
