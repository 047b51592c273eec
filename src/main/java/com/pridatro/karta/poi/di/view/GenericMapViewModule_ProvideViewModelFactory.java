/*
 * Produces GenericMapViewModel for the injection graph by calling
 * GenericMapViewModule.provideViewModel. The constructor keeps the module and four Providers:
 * location manager, reverse-geo use case, satellite imagery check use case and logger. get()
 * resolves all four in that order and passes them to the static provideViewModel, which forwards
 * them to the module and rejects a null result. The use case provider types match what the
 * reverse-geo and satellite check factories produce, so those factories can feed this one.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.component.view.map.GenericMapViewModel;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericMapViewModule_ProvideViewModelFactory implements Factory<GenericMapViewModel> {
  private final GenericMapViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  /**
   * Queried once per get(), so whether view models share a use case depends on the Provider passed
   * in.
   */
  private final Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider;

  private final Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public GenericMapViewModule_ProvideViewModelFactory(GenericMapViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider,
      Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.reverseGeoUseCaseProvider = reverseGeoUseCaseProvider;
    this.satelliteImageryCheckUseCaseProvider = satelliteImageryCheckUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GenericMapViewModel get() {
    // The argument order must match the module method's signature: location manager, reverse geo,
    // satellite check, logger.
    return provideViewModel(module, locationKitManagerProvider.get(), reverseGeoUseCaseProvider.get(), satelliteImageryCheckUseCaseProvider.get(), loggerProvider.get());
  }

  public static GenericMapViewModule_ProvideViewModelFactory create(GenericMapViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider,
      Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new GenericMapViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, reverseGeoUseCaseProvider, satelliteImageryCheckUseCaseProvider, loggerProvider);
  }

  public static GenericMapViewModel provideViewModel(GenericMapViewModule instance,
      LocationKitManager locationKitManager, ReverseGeoUseCase reverseGeoUseCase,
      SatelliteImageryCheckUseCase satelliteImageryCheckUseCase, Logger logger) {
    // A null view model throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideViewModel(locationKitManager, reverseGeoUseCase, satelliteImageryCheckUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
