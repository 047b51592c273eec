/*
 * Builds AssetsUseCase for the verify place upload path through UploadVerifyPlaceWorkerModule,
 * from a Logger and a QEMTracker. Both are held as Providers and resolved on each get(), which
 * then calls the module; this class caches nothing, so reuse of one AssetsUseCase depends on the
 * module.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadVerifyPlaceWorkerModule_AssetsUseCaseFactory implements Factory<AssetsUseCase> {
  private final UploadVerifyPlaceWorkerModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<QEMTracker> eventTrackerProvider;

  public UploadVerifyPlaceWorkerModule_AssetsUseCaseFactory(UploadVerifyPlaceWorkerModule module,
      Provider<Logger> loggerProvider, Provider<QEMTracker> eventTrackerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AssetsUseCase get() {
    // Logger is resolved before QEMTracker; a failure in either stops the call before the module
    // is reached.
    return assetsUseCase(module, loggerProvider.get(), eventTrackerProvider.get());
  }

  public static UploadVerifyPlaceWorkerModule_AssetsUseCaseFactory create(
      UploadVerifyPlaceWorkerModule module, Provider<Logger> loggerProvider,
      Provider<QEMTracker> eventTrackerProvider) {
    return new UploadVerifyPlaceWorkerModule_AssetsUseCaseFactory(module, loggerProvider, eventTrackerProvider);
  }

  public static AssetsUseCase assetsUseCase(UploadVerifyPlaceWorkerModule instance, Logger logger,
      QEMTracker eventTracker) {
    // A null AssetsUseCase from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.assetsUseCase(logger, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
