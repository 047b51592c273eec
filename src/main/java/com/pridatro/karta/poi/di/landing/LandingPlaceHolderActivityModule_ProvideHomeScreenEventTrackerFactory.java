/*
 * Produces a HomeScreenEventTracker by resolving an Analytic and passing it to the module's
 * provideHomeScreenEventTracker; get() does this on every call without caching, and a null result
 * is rejected.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideHomeScreenEventTrackerFactory implements Factory<HomeScreenEventTracker> {
  private final LandingPlaceHolderActivityModule module;

  private final Provider<Analytic> analyticProvider;

  public LandingPlaceHolderActivityModule_ProvideHomeScreenEventTrackerFactory(
      LandingPlaceHolderActivityModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public HomeScreenEventTracker get() {
    // The analytic is read fresh on each call, so a new tracker is requested each time.
    return provideHomeScreenEventTracker(module, analyticProvider.get());
  }

  public static LandingPlaceHolderActivityModule_ProvideHomeScreenEventTrackerFactory create(
      LandingPlaceHolderActivityModule module, Provider<Analytic> analyticProvider) {
    return new LandingPlaceHolderActivityModule_ProvideHomeScreenEventTrackerFactory(module, analyticProvider);
  }

  public static HomeScreenEventTracker provideHomeScreenEventTracker(
      LandingPlaceHolderActivityModule instance, Analytic analytic) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHomeScreenEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
