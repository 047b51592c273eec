/*
 * Builds AssetsUseCase through UploadEditPoiWorkerModule from a Logger and a QEMTracker. The two
 * dependencies arrive as Providers and are resolved only when get() runs, so each get() pulls
 * fresh values and calls the module again; nothing is cached in this class.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadEditPoiWorkerModule_AssetsUseCaseFactory implements Factory<AssetsUseCase> {
  private final UploadEditPoiWorkerModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<QEMTracker> eventTrackerProvider;

  public UploadEditPoiWorkerModule_AssetsUseCaseFactory(UploadEditPoiWorkerModule module,
      Provider<Logger> loggerProvider, Provider<QEMTracker> eventTrackerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AssetsUseCase get() {
    // Logger is fetched before QEMTracker, and if either provider throws, the module method is
    // never reached.
    return assetsUseCase(module, loggerProvider.get(), eventTrackerProvider.get());
  }

  public static UploadEditPoiWorkerModule_AssetsUseCaseFactory create(
      UploadEditPoiWorkerModule module, Provider<Logger> loggerProvider,
      Provider<QEMTracker> eventTrackerProvider) {
    return new UploadEditPoiWorkerModule_AssetsUseCaseFactory(module, loggerProvider, eventTrackerProvider);
  }

  public static AssetsUseCase assetsUseCase(UploadEditPoiWorkerModule instance, Logger logger,
      QEMTracker eventTracker) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.assetsUseCase(logger, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
