/*
 * Supplies a LeaderBoardEventTracker by taking a value from the Analytic provider on each get()
 * call and passing it to LandingPlaceHolderActivityModule.provideLeaderBoardEventTracker, which
 * must not return null.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideLeaderBoardEventTrackerFactory implements Factory<LeaderBoardEventTracker> {
  private final LandingPlaceHolderActivityModule module;

  private final Provider<Analytic> analyticProvider;

  public LandingPlaceHolderActivityModule_ProvideLeaderBoardEventTrackerFactory(LandingPlaceHolderActivityModule module,
      Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public LeaderBoardEventTracker get() {
    // The analytic provider is resolved when get() runs, not at construction, so each call hands
    // the module whatever Analytic that provider returns at that moment.
    return provideLeaderBoardEventTracker(module, analyticProvider.get());
  }

  public static LandingPlaceHolderActivityModule_ProvideLeaderBoardEventTrackerFactory create(
      LandingPlaceHolderActivityModule module, Provider<Analytic> analyticProvider) {
    return new LandingPlaceHolderActivityModule_ProvideLeaderBoardEventTrackerFactory(module, analyticProvider);
  }

  public static LeaderBoardEventTracker provideLeaderBoardEventTracker(
      LandingPlaceHolderActivityModule instance, Analytic analytic) {
    // A null tracker from the module becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideLeaderBoardEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
