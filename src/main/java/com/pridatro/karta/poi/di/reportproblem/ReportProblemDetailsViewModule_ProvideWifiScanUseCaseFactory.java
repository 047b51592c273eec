/*
 * Builds the WifiScanUseCase from a LocationKitManager, a Logger and ExperimentalVariables, each
 * stored as a Provider and resolved when get() runs. The static helper forwards them to the
 * module's provideWifiScanUseCase and throws if it returns null. ExperimentalVariables is also a
 * direct input of the view-model factory, so both receive whatever instances their providers
 * yield.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideWifiScanUseCaseFactory implements Factory<WifiScanUseCase> {
  private final ReportProblemDetailsViewModule module;

  /**
   * Yields the LocationKitManager that is passed as the module's first argument.
   */
  private final Provider<LocationKitManager> locationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public ReportProblemDetailsViewModule_ProvideWifiScanUseCaseFactory(
      ReportProblemDetailsViewModule module, Provider<LocationKitManager> locationProvider,
      Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
    this.loggerProvider = loggerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public WifiScanUseCase get() {
    // Resolution order is location manager, logger, then experiment variables; an exception from
    // any provider prevents the later ones and the module call.
    return provideWifiScanUseCase(module, locationProvider.get(), loggerProvider.get(), experimentalVariablesProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideWifiScanUseCaseFactory create(
      ReportProblemDetailsViewModule module, Provider<LocationKitManager> locationProvider,
      Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new ReportProblemDetailsViewModule_ProvideWifiScanUseCaseFactory(module, locationProvider, loggerProvider, experimentalVariablesProvider);
  }

  public static WifiScanUseCase provideWifiScanUseCase(ReportProblemDetailsViewModule instance,
      LocationKitManager locationKitManager, Logger logger,
      ExperimentalVariables experimentalVariables) {
    // A null from the module becomes a NullPointerException here instead of reaching the
    // view-model factory.
    return Preconditions.checkNotNull(instance.provideWifiScanUseCase(locationKitManager, logger, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
