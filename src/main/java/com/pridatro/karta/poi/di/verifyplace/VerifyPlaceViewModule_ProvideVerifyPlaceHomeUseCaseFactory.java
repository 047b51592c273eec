/*
 * Builds a VerifyPlaceHomeUseCase from three collaborators. On each get it pulls a
 * CrowdsourcingRepo, a Logger and ExperimentalVariables from their providers and passes them, in
 * that order, to the module's provideVerifyPlaceHomeUseCase. Nothing is stored between calls, so
 * each get returns whatever the module hands back for that call.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.verifyplace.VerifyPlaceHomeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceViewModule_ProvideVerifyPlaceHomeUseCaseFactory implements Factory<VerifyPlaceHomeUseCase> {
  private final VerifyPlaceViewModule module;

  /**
   * Providers are held instead of instances, so each dependency is resolved only when get runs,
   * not when the factory is constructed.
   */
  private final Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public VerifyPlaceViewModule_ProvideVerifyPlaceHomeUseCaseFactory(VerifyPlaceViewModule module,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider, Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.crowdSourcingRepoProvider = crowdSourcingRepoProvider;
    this.loggerProvider = loggerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public VerifyPlaceHomeUseCase get() {
    // All three providers are queried again on every call, left to right; if any of them throws,
    // the module method is never reached.
    return provideVerifyPlaceHomeUseCase(module, crowdSourcingRepoProvider.get(), loggerProvider.get(), experimentalVariablesProvider.get());
  }

  public static VerifyPlaceViewModule_ProvideVerifyPlaceHomeUseCaseFactory create(
      VerifyPlaceViewModule module, Provider<CrowdsourcingRepo> crowdSourcingRepoProvider,
      Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new VerifyPlaceViewModule_ProvideVerifyPlaceHomeUseCaseFactory(module, crowdSourcingRepoProvider, loggerProvider, experimentalVariablesProvider);
  }

  /**
   * The static form takes resolved values, so it can be called directly with instances in hand,
   * bypassing the providers.
   */
  public static VerifyPlaceHomeUseCase provideVerifyPlaceHomeUseCase(VerifyPlaceViewModule instance,
      CrowdsourcingRepo crowdSourcingRepo, Logger logger,
      ExperimentalVariables experimentalVariables) {
    // A null from the module is rejected with a NullPointerException instead of being passed on to
    // the caller.
    return Preconditions.checkNotNull(instance.provideVerifyPlaceHomeUseCase(crowdSourcingRepo, logger, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
