/*
 * Sets an AssetsWorker's AssetsUseCase and ExperimentalVariables fields from two Providers.
 * injectMembers resolves both eagerly, calling get() on each Provider at injection time, and
 * passes the results to the static setters, which assign the worker's fields directly. The use
 * case is set before the experimental variables, so if the first Provider throws, neither field is
 * assigned.
 */
package com.pridatro.karta.poi.component.worker;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsWorker_MembersInjector implements MembersInjector<AssetsWorker> {
  private final Provider<AssetsUseCase> assetsUseCaseProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public AssetsWorker_MembersInjector(Provider<AssetsUseCase> assetsUseCaseProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.assetsUseCaseProvider = assetsUseCaseProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  public static MembersInjector<AssetsWorker> create(
      Provider<AssetsUseCase> assetsUseCaseProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new AssetsWorker_MembersInjector(assetsUseCaseProvider, experimentalVariablesProvider);
  }

  @Override
  public void injectMembers(AssetsWorker instance) {
    // No Lazy is used here, so the use case exists as soon as injection returns, and any error
    // from building it surfaces inside injectMembers.
    injectAssetsUseCase(instance, assetsUseCaseProvider.get());
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
  }

  public static void injectAssetsUseCase(AssetsWorker instance, AssetsUseCase assetsUseCase) {
    instance.assetsUseCase = assetsUseCase;
  }

  public static void injectExperimentalVariables(AssetsWorker instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }
}
