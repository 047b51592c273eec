/*
 * Produces PoiUpdateInformationEventTracker through UploadEditPoiWorkerModule from an Analytic.
 * get() resolves the Analytic provider and then asks the module, so each call can yield a new
 * tracker unless the module or the provider reuses objects.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadEditPoiWorkerModule_ProvidePoiUpdateInformationEventTrackerFactory implements Factory<PoiUpdateInformationEventTracker> {
  private final UploadEditPoiWorkerModule module;

  private final Provider<Analytic> analyticProvider;

  public UploadEditPoiWorkerModule_ProvidePoiUpdateInformationEventTrackerFactory(
      UploadEditPoiWorkerModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public PoiUpdateInformationEventTracker get() {
    // The Analytic is obtained fresh from its provider on every call; the factory holds no tracker
    // of its own.
    return providePoiUpdateInformationEventTracker(module, analyticProvider.get());
  }

  public static UploadEditPoiWorkerModule_ProvidePoiUpdateInformationEventTrackerFactory create(
      UploadEditPoiWorkerModule module, Provider<Analytic> analyticProvider) {
    return new UploadEditPoiWorkerModule_ProvidePoiUpdateInformationEventTrackerFactory(module, analyticProvider);
  }

  public static PoiUpdateInformationEventTracker providePoiUpdateInformationEventTracker(
      UploadEditPoiWorkerModule instance, Analytic analytic) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePoiUpdateInformationEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
