/*
 * Supplies QEMTracker by taking an Analytic from its provider and passing it to the module's
 * provideQEMTracker. The tracker it returns is one of the four inputs of the GeoCollectionRepo
 * factory.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideQEMTrackerFactory implements Factory<QEMTracker> {
  private final KartaPoiSdkModule module;

  private final Provider<Analytic> analyticProvider;

  public KartaPoiSdkModule_ProvideQEMTrackerFactory(KartaPoiSdkModule module,
      Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public QEMTracker get() {
    // The Analytic provider is called on every get(), never at construction.
    return provideQEMTracker(module, analyticProvider.get());
  }

  public static KartaPoiSdkModule_ProvideQEMTrackerFactory create(KartaPoiSdkModule module,
      Provider<Analytic> analyticProvider) {
    return new KartaPoiSdkModule_ProvideQEMTrackerFactory(module, analyticProvider);
  }

  public static QEMTracker provideQEMTracker(KartaPoiSdkModule instance, Analytic analytic) {
    // A null tracker from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideQEMTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
