/*
 * Creates MapAnalytics on top of a GrabMapEventTracker: get() pulls the tracker from its provider
 * and hands it to GeoMapProviderModule.INSTANCE.provideMapAnalytics, with no caching in between.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.component.analytic.tracker.GrabMapEventTracker;
import com.pridatro.karta.poi.component.map.geo.analytics.MapAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideMapAnalyticsFactory implements Factory<MapAnalytics> {
  private final Provider<GrabMapEventTracker> grabMapEventTrackerProvider;

  public GeoMapProviderModule_ProvideMapAnalyticsFactory(
      Provider<GrabMapEventTracker> grabMapEventTrackerProvider) {
    this.grabMapEventTrackerProvider = grabMapEventTrackerProvider;
  }

  @Override
  public MapAnalytics get() {
    // The tracker is fetched on each call, so two get() calls may use two different trackers
    // unless the tracker provider is cached.
    return provideMapAnalytics(grabMapEventTrackerProvider.get());
  }

  public static GeoMapProviderModule_ProvideMapAnalyticsFactory create(
      Provider<GrabMapEventTracker> grabMapEventTrackerProvider) {
    return new GeoMapProviderModule_ProvideMapAnalyticsFactory(grabMapEventTrackerProvider);
  }

  public static MapAnalytics provideMapAnalytics(GrabMapEventTracker grabMapEventTracker) {
    // A null result is rejected with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideMapAnalytics(grabMapEventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
