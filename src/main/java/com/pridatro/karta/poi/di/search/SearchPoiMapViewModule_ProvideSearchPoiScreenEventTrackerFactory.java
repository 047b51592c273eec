/*
 * Supplies an EditPlaceScreenEventTracker that
 * SearchPoiMapViewModule.provideSearchPoiScreenEventTracker builds from an Analytic. get()
 * resolves the Analytic provider and passes the value to the static method of the same name, which
 * is the only place in this class that calls the module.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideSearchPoiScreenEventTrackerFactory implements Factory<EditPlaceScreenEventTracker> {
  private final SearchPoiMapViewModule module;

  private final Provider<Analytic> analyticProvider;

  public SearchPoiMapViewModule_ProvideSearchPoiScreenEventTrackerFactory(
      SearchPoiMapViewModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public EditPlaceScreenEventTracker get() {
    // The Analytic is resolved on every call, and the tracker is not cached here, so each get()
    // asks the module again.
    return provideSearchPoiScreenEventTracker(module, analyticProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideSearchPoiScreenEventTrackerFactory create(
      SearchPoiMapViewModule module, Provider<Analytic> analyticProvider) {
    return new SearchPoiMapViewModule_ProvideSearchPoiScreenEventTrackerFactory(module, analyticProvider);
  }

  public static EditPlaceScreenEventTracker provideSearchPoiScreenEventTracker(
      SearchPoiMapViewModule module, Analytic analytics) {
    // A null tracker from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchPoiScreenEventTracker(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
