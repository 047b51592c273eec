/*
 * Dagger factory that exposes HomeViewModule.provideHomeRevampEventTracker as a Provider, passing
 * it an Analytic read from analyticProvider on each get(). It caches nothing;
 * DaggerHomeViewComponent wraps it in DoubleCheck, so the tracker is built once per component even
 * though analytics itself is read from the dependency each time it is asked.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class HomeViewModule_ProvideHomeRevampEventTrackerFactory implements Factory<HomeRevampScreenEventTracker> {
  private final HomeViewModule module;

  private final Provider<Analytic> analyticProvider;

  public HomeViewModule_ProvideHomeRevampEventTrackerFactory(HomeViewModule module,
      Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public HomeRevampScreenEventTracker get() {
    return provideHomeRevampEventTracker(module, analyticProvider.get());
  }

  public static HomeViewModule_ProvideHomeRevampEventTrackerFactory create(HomeViewModule module,
      Provider<Analytic> analyticProvider) {
    return new HomeViewModule_ProvideHomeRevampEventTrackerFactory(module, analyticProvider);
  }

  public static HomeRevampScreenEventTracker provideHomeRevampEventTracker(HomeViewModule instance,
      Analytic analytic) {
    // A null tracker from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomeRevampEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
