/*
 * Adapts the module's provider method for the submission event tracker into a Dagger Factory.
 * get() pulls an Analytic from its provider on every call and hands it, with the stored module, to
 * the static providePoiSubmissionEventTracker. That method calls the module and rejects a null
 * result.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadWorkerModule_ProvidePoiSubmissionEventTrackerFactory implements Factory<PoiSubmissionEventTracker> {
  private final UploadWorkerModule module;

  private final Provider<Analytic> analyticProvider;

  public UploadWorkerModule_ProvidePoiSubmissionEventTrackerFactory(UploadWorkerModule module,
      Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public PoiSubmissionEventTracker get() {
    return providePoiSubmissionEventTracker(module, analyticProvider.get());
  }

  public static UploadWorkerModule_ProvidePoiSubmissionEventTrackerFactory create(
      UploadWorkerModule module, Provider<Analytic> analyticProvider) {
    return new UploadWorkerModule_ProvidePoiSubmissionEventTrackerFactory(module, analyticProvider);
  }

  public static PoiSubmissionEventTracker providePoiSubmissionEventTracker(UploadWorkerModule instance,
      Analytic analytic) {
    // If the module returns null, this throws NullPointerException with this message, so callers
    // of get() never receive null; nothing is cached, so every get() invokes the module again.
    return Preconditions.checkNotNull(instance.providePoiSubmissionEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
