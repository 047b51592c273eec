/*
 * Creates a WifiScanUseCase from a LocationKitManager, a Logger and ExperimentalVariables via
 * AddPlaceViewModule.provideWifiScanUseCase. The dependencies are stored as providers and resolved
 * together in get. The static provideWifiScanUseCase then forwards them to the module in that same
 * order and throws if the module yields null.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideWifiScanUseCaseFactory implements Factory<WifiScanUseCase> {
  private final AddPlaceViewModule module;

  /**
   * The field is named locationProvider, but it supplies the LocationKitManager argument, which
   * appears as locationKitManager in the static method.
   */
  private final Provider<LocationKitManager> locationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public AddPlaceViewModule_ProvideWifiScanUseCaseFactory(AddPlaceViewModule module,
      Provider<LocationKitManager> locationProvider, Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
    this.loggerProvider = loggerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public WifiScanUseCase get() {
    // Arguments are evaluated left to right: location manager, then logger, then experimental
    // variables. An exception from an earlier provider stops the later ones from being requested.
    return provideWifiScanUseCase(module, locationProvider.get(), loggerProvider.get(), experimentalVariablesProvider.get());
  }

  public static AddPlaceViewModule_ProvideWifiScanUseCaseFactory create(AddPlaceViewModule module,
      Provider<LocationKitManager> locationProvider, Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new AddPlaceViewModule_ProvideWifiScanUseCaseFactory(module, locationProvider, loggerProvider, experimentalVariablesProvider);
  }

  /**
   * Being static, it can be called with instances already in hand, without a factory object or
   * providers.
   */
  public static WifiScanUseCase provideWifiScanUseCase(AddPlaceViewModule instance,
      LocationKitManager locationKitManager, Logger logger,
      ExperimentalVariables experimentalVariables) {
    return Preconditions.checkNotNull(instance.provideWifiScanUseCase(locationKitManager, logger, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
