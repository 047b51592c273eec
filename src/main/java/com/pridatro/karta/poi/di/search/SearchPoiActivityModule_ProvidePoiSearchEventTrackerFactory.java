/*
 * Factory for the POI search event tracker. It holds a module and an analytics provider, and on
 * each get() it resolves analytics and asks the module for a tracker. It caches nothing; scoping,
 * if any, comes from whoever wraps it.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiActivityModule_ProvidePoiSearchEventTrackerFactory implements Factory<PoiSearchEventTracker> {
  private final SearchPoiActivityModule module;

  private final Provider<Analytic> analyticsProvider;

  public SearchPoiActivityModule_ProvidePoiSearchEventTrackerFactory(SearchPoiActivityModule module,
      Provider<Analytic> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PoiSearchEventTracker get() {
    // Analytics is read from its provider on every call, so an unscoped provider yields a fresh
    // lookup each time.
    return providePoiSearchEventTracker(module, analyticsProvider.get());
  }

  public static SearchPoiActivityModule_ProvidePoiSearchEventTrackerFactory create(SearchPoiActivityModule module,
      Provider<Analytic> analyticsProvider) {
    return new SearchPoiActivityModule_ProvidePoiSearchEventTrackerFactory(module, analyticsProvider);
  }

  /**
   * Static so callers holding a resolved Analytic can skip the factory. A null tracker from the
   * module raises NullPointerException.
   */
  public static PoiSearchEventTracker providePoiSearchEventTracker(SearchPoiActivityModule module,
      Analytic analytic) {
    return Preconditions.checkNotNull(module.providePoiSearchEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
