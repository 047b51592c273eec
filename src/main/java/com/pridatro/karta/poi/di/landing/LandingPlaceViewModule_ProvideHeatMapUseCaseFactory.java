/*
 * Supplies a HeatMapUseCase by resolving a CrowdsourcingRepo, a FileRepo and a Logger from their
 * providers on each get() call and passing the three to
 * LandingPlaceViewModule.provideHeatMapUseCase. The factory caches nothing, and a null result from
 * the module is rejected.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.usecase.heatmap.HeatMapUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideHeatMapUseCaseFactory implements Factory<HeatMapUseCase> {
  private final LandingPlaceViewModule module;

  /**
   * Holds the provider for the CrowdsourcingRepo argument, the first of the three values resolved
   * in get().
   */
  private final Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private final Provider<FileRepo> fileRepoProvider;

  private final Provider<Logger> loggerProvider;

  public LandingPlaceViewModule_ProvideHeatMapUseCaseFactory(LandingPlaceViewModule module,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider, Provider<FileRepo> fileRepoProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.crowdSourcingRepoProvider = crowdSourcingRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HeatMapUseCase get() {
    // The providers are asked in argument order, crowdsourcing repository first, then file
    // repository, then logger; a failure in one stops the later ones and the module call.
    return provideHeatMapUseCase(module, crowdSourcingRepoProvider.get(), fileRepoProvider.get(), loggerProvider.get());
  }

  public static LandingPlaceViewModule_ProvideHeatMapUseCaseFactory create(
      LandingPlaceViewModule module, Provider<CrowdsourcingRepo> crowdSourcingRepoProvider,
      Provider<FileRepo> fileRepoProvider, Provider<Logger> loggerProvider) {
    return new LandingPlaceViewModule_ProvideHeatMapUseCaseFactory(module, crowdSourcingRepoProvider, fileRepoProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the three values build the use case directly, bypassing the
   * providers but keeping the null check.
   */
  public static HeatMapUseCase provideHeatMapUseCase(LandingPlaceViewModule instance,
      CrowdsourcingRepo crowdsourcingRepo, FileRepo fileRepo, Logger logger) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHeatMapUseCase(crowdsourcingRepo, fileRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
