/*
 * Builds a GrabMapEventTracker from an Analytic by delegating to GeoMapProviderModule.INSTANCE,
 * resolving the Analytic provider on every get() with no caching.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.GrabMapEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideGrabMapEventTrackerFactory implements Factory<GrabMapEventTracker> {
  private final Provider<Analytic> analyticProvider;

  public GeoMapProviderModule_ProvideGrabMapEventTrackerFactory(
      Provider<Analytic> analyticProvider) {
    this.analyticProvider = analyticProvider;
  }

  @Override
  public GrabMapEventTracker get() {
    // Makes a new module call per get(); whether the tracker is shared is decided by whoever wraps
    // this factory.
    return provideGrabMapEventTracker(analyticProvider.get());
  }

  public static GeoMapProviderModule_ProvideGrabMapEventTrackerFactory create(
      Provider<Analytic> analyticProvider) {
    return new GeoMapProviderModule_ProvideGrabMapEventTrackerFactory(analyticProvider);
  }

  public static GrabMapEventTracker provideGrabMapEventTracker(Analytic analytic) {
    // A null tracker from the module raises NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideGrabMapEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
