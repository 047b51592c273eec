/*
 * Produces the EditPlaceMapViewModel from four inputs: a LocationKitManager, the ReverseGeoUseCase
 * and SatelliteImageryCheckUseCase types built by the two use-case factories in this package, and
 * a Logger. get() resolves each provider and passes the values to the module's provideViewModel.
 * The static provideViewModel performs that module call and null check for callers that already
 * hold the values. The fields are final and set only in the constructor, which create calls.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapViewModel;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideViewModelFactory implements Factory<EditPlaceMapViewModel> {
  private final EditPlaceMapViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider;

  private final Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public EditPlaceMapViewModule_ProvideViewModelFactory(EditPlaceMapViewModule module,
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
  public EditPlaceMapViewModel get() {
    // Providers are resolved left to right: location manager, reverse geocoding use case, imagery
    // check use case, logger. An exception from any of them stops the later ones and the module
    // call. Because nothing is stored here, each get() repeats the whole chain.
    return provideViewModel(module, locationKitManagerProvider.get(), reverseGeoUseCaseProvider.get(), satelliteImageryCheckUseCaseProvider.get(), loggerProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideViewModelFactory create(
      EditPlaceMapViewModule module, Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider,
      Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new EditPlaceMapViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, reverseGeoUseCaseProvider, satelliteImageryCheckUseCaseProvider, loggerProvider);
  }

  public static EditPlaceMapViewModel provideViewModel(EditPlaceMapViewModule instance,
      LocationKitManager locationKitManager, ReverseGeoUseCase reverseGeoUseCase,
      SatelliteImageryCheckUseCase satelliteImageryCheckUseCase, Logger logger) {
    // A null view model is rejected with a NullPointerException, so callers of get() never receive
    // null.
    return Preconditions.checkNotNull(instance.provideViewModel(locationKitManager, reverseGeoUseCase, satelliteImageryCheckUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
