/*
 * Sets a LeaderBoardView's two dependency fields, the view model and the event tracker, each as a
 * Lazy, so neither provider is called during injection. create or the constructor keeps the
 * providers, and injectMembers wraps and assigns them. The static inject methods let a caller
 * assign either field on its own.
 */
package com.pridatro.karta.poi.presentation.landing.leaderboard;

import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LeaderBoardView_MembersInjector implements MembersInjector<LeaderBoardView> {
  private final Provider<LeaderBoardViewModel> viewModelProvider;

  private final Provider<LeaderBoardEventTracker> leaderBoardEventTrackerProvider;

  public LeaderBoardView_MembersInjector(Provider<LeaderBoardViewModel> viewModelProvider,
      Provider<LeaderBoardEventTracker> leaderBoardEventTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.leaderBoardEventTrackerProvider = leaderBoardEventTrackerProvider;
  }

  public static MembersInjector<LeaderBoardView> create(
      Provider<LeaderBoardViewModel> viewModelProvider,
      Provider<LeaderBoardEventTracker> leaderBoardEventTrackerProvider) {
    return new LeaderBoardView_MembersInjector(viewModelProvider, leaderBoardEventTrackerProvider);
  }

  /**
   * No provider's get() runs here. The first get() on each field calls its provider, and later
   * calls on that Lazy return the cached result.
   */
  @Override
  public void injectMembers(LeaderBoardView instance) {
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectLeaderBoardEventTracker(instance, DoubleCheck.lazy(leaderBoardEventTrackerProvider));
  }

  public static void injectViewModelProvider(LeaderBoardView instance,
      Lazy<LeaderBoardViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectLeaderBoardEventTracker(LeaderBoardView instance,
      Lazy<LeaderBoardEventTracker> leaderBoardEventTracker) {
    instance.leaderBoardEventTracker = leaderBoardEventTracker;
  }
}
