/*
 * Builds AssetsUseCase for the general upload worker through UploadWorkerModule from a Logger and
 * a QEMTracker. Both Providers are resolved only when get() runs, which then calls the module, and
 * this class caches nothing.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadWorkerModule_AssetsUseCaseFactory implements Factory<AssetsUseCase> {
  private final UploadWorkerModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<QEMTracker> eventTrackerProvider;

  public UploadWorkerModule_AssetsUseCaseFactory(UploadWorkerModule module,
      Provider<Logger> loggerProvider, Provider<QEMTracker> eventTrackerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AssetsUseCase get() {
    // Logger is obtained first, then QEMTracker; if either provider throws, the module is never
    // invoked.
    return assetsUseCase(module, loggerProvider.get(), eventTrackerProvider.get());
  }

  public static UploadWorkerModule_AssetsUseCaseFactory create(UploadWorkerModule module,
      Provider<Logger> loggerProvider, Provider<QEMTracker> eventTrackerProvider) {
    return new UploadWorkerModule_AssetsUseCaseFactory(module, loggerProvider, eventTrackerProvider);
  }

  public static AssetsUseCase assetsUseCase(UploadWorkerModule instance, Logger logger,
      QEMTracker eventTracker) {
    // A null from the module throws NullPointerException with this message, so callers can rely on
    // a non-null AssetsUseCase.
    return Preconditions.checkNotNull(instance.assetsUseCase(logger, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
