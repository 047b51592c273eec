/*
 * Exposes seven views of the fragment_leaderboard layout, among them a TabLayout, a ViewPager2, a
 * SwipeRefreshLayout and a RecyclerView, plus two bindable click listeners. The getters read the
 * listener values from protected fields. Writing those fields is left to the abstract setters, so
 * the subclass decides how a new listener reaches the views. The static inflate and bind overloads
 * resolve the layout through ViewDataBinding and return the concrete instance it creates.
 */
package com.fenvovel.osv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvovel.osv.R;

public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFragmentLeaderboardLeft;
  @NonNull
  public final ImageView imageFragmentLeaderboardRight;
  @NonNull
  public final ConstraintLayout layoutFragmentLeaderboardHeader;
  @NonNull
  public final SwipeRefreshLayout layoutFragmentLeaderboardSwipe;
  @NonNull
  public final TabLayout layoutFragmentLeaderboardTab;
  @NonNull
  public final ViewPager2 pagerFragmentLeaderboard;
  @NonNull
  public final RecyclerView recyclerFragmentLeaderboard;
  /**
   * Both listener fields start as null until a setter assigns them, and the getters return them as
   * stored.
   */
  @Bindable
  protected View.OnClickListener mLeftPagerClickListener;
  @Bindable
  protected View.OnClickListener mRightPagerClickListener;
  protected FragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFragmentLeaderboardLeft, ImageView imageFragmentLeaderboardRight,
      ConstraintLayout layoutFragmentLeaderboardHeader,
      SwipeRefreshLayout layoutFragmentLeaderboardSwipe, TabLayout layoutFragmentLeaderboardTab,
      ViewPager2 pagerFragmentLeaderboard, RecyclerView recyclerFragmentLeaderboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFragmentLeaderboardLeft = imageFragmentLeaderboardLeft;
    this.imageFragmentLeaderboardRight = imageFragmentLeaderboardRight;
    this.layoutFragmentLeaderboardHeader = layoutFragmentLeaderboardHeader;
    this.layoutFragmentLeaderboardSwipe = layoutFragmentLeaderboardSwipe;
    this.layoutFragmentLeaderboardTab = layoutFragmentLeaderboardTab;
    this.pagerFragmentLeaderboard = pagerFragmentLeaderboard;
    this.recyclerFragmentLeaderboard = recyclerFragmentLeaderboard;
  }
  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind. The getter
   * returns the new value at once, while the image view receives it only on the next binding pass.
   */
  public abstract void setLeftPagerClickListener(@Nullable View.OnClickListener leftPagerClickListener);
  @Nullable
  public View.OnClickListener getLeftPagerClickListener() {
    return mLeftPagerClickListener;
  }
  public abstract void setRightPagerClickListener(@Nullable View.OnClickListener rightPagerClickListener);
  @Nullable
  public View.OnClickListener getRightPagerClickListener() {
    return mRightPagerClickListener;
  }
  /**
   * Adds the default component and forwards to the four-argument form, keeping root and
   * attachToRoot as given.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and attachToRoot false, so the caller must place the returned root
   * into a container.
   */
  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, null, false, component);
  }
  public static FragmentLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Returns the binding for an existing fragment_leaderboard root. Its listener fields stay null
   * until a setter runs.
   */
  @Deprecated
  public static FragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeaderboardBinding)bind(component, view, R.layout.fragment_leaderboard);
  }
}
