/*
 * Supplies a PoiSearchEventTracker that SearchPoiRevampActivityModule builds from an Analytic.
 * get() resolves the Analytic provider and passes the value to the static
 * providePoiSearchEventTracker, which callers holding an Analytic can use directly.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiRevampActivityModule_ProvidePoiSearchEventTrackerFactory implements Factory<PoiSearchEventTracker> {
  private final SearchPoiRevampActivityModule module;

  private final Provider<Analytic> analyticsProvider;

  public SearchPoiRevampActivityModule_ProvidePoiSearchEventTrackerFactory(
      SearchPoiRevampActivityModule module, Provider<Analytic> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PoiSearchEventTracker get() {
    // The Analytic is resolved afresh on each get(), and the module is asked for a tracker each
    // time.
    return providePoiSearchEventTracker(module, analyticsProvider.get());
  }

  public static SearchPoiRevampActivityModule_ProvidePoiSearchEventTrackerFactory create(
      SearchPoiRevampActivityModule module, Provider<Analytic> analyticsProvider) {
    return new SearchPoiRevampActivityModule_ProvidePoiSearchEventTrackerFactory(module, analyticsProvider);
  }

  public static PoiSearchEventTracker providePoiSearchEventTracker(
      SearchPoiRevampActivityModule module, Analytic analytics) {
    // A null tracker fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePoiSearchEventTracker(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
