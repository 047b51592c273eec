/*
 * Wraps KartaPoiMlModule.provideQemTracker as a Factory<AnalyticsEventTracker> that turns an
 * Analytic into a tracker. get() resolves the Analytic and delegates to the static helper, which
 * calls the module and rejects null.
 */
package com.pridatro.karta.poi.ml.di;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.ml.components.analytics.AnalyticsEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiMlModule_ProvideQemTrackerFactory implements Factory<AnalyticsEventTracker> {
  private final KartaPoiMlModule module;

  private final Provider<Analytic> analyticsProvider;

  public KartaPoiMlModule_ProvideQemTrackerFactory(KartaPoiMlModule module,
      Provider<Analytic> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsEventTracker get() {
    // The Analytic provider is asked on each call, and in the component it calls provideAnalytics
    // on the dependency every time. Only the DoubleCheck wrapper around this factory limits how
    // often that happens.
    return provideQemTracker(module, analyticsProvider.get());
  }

  public static KartaPoiMlModule_ProvideQemTrackerFactory create(KartaPoiMlModule module,
      Provider<Analytic> analyticsProvider) {
    return new KartaPoiMlModule_ProvideQemTrackerFactory(module, analyticsProvider);
  }

  public static AnalyticsEventTracker provideQemTracker(KartaPoiMlModule instance,
      Analytic analytics) {
    return Preconditions.checkNotNull(instance.provideQemTracker(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
