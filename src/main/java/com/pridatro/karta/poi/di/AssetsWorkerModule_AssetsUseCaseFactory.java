/*
 * Supplies AssetsUseCase objects from AssetsWorkerModule. Each get() pulls a Logger and a
 * QEMTracker from their providers and hands them to the module's assetsUseCase method. The static
 * assetsUseCase helper can also be called directly without a Factory object, and it turns a null
 * module result into a NullPointerException.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetsWorkerModule_AssetsUseCaseFactory implements Factory<AssetsUseCase> {
  private final AssetsWorkerModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<QEMTracker> eventTrackerProvider;

  public AssetsWorkerModule_AssetsUseCaseFactory(AssetsWorkerModule module,
      Provider<Logger> loggerProvider, Provider<QEMTracker> eventTrackerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AssetsUseCase get() {
    // Nothing is cached here. Every get() calls both providers and the module method again, so any
    // sharing of instances depends on the providers passed in.
    return assetsUseCase(module, loggerProvider.get(), eventTrackerProvider.get());
  }

  public static AssetsWorkerModule_AssetsUseCaseFactory create(AssetsWorkerModule module,
      Provider<Logger> loggerProvider, Provider<QEMTracker> eventTrackerProvider) {
    return new AssetsWorkerModule_AssetsUseCaseFactory(module, loggerProvider, eventTrackerProvider);
  }

  public static AssetsUseCase assetsUseCase(AssetsWorkerModule instance, Logger logger,
      QEMTracker eventTracker) {
    return Preconditions.checkNotNull(instance.assetsUseCase(logger, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
