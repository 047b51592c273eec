/*
 * Supplies the MapViewModel by gathering four inputs, the LocationKitManager, the reverse-geo and
 * satellite-imagery use cases and a Logger, and handing them to MapViewModule.provideViewModel.
 * get() resolves each provider in turn and then calls the static provideViewModel, which rejects a
 * null view model. One get() therefore also runs whatever those four providers do to build their
 * values.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.map.MapViewModel;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapViewModule_ProvideViewModelFactory implements Factory<MapViewModel> {
  private final MapViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  /**
   * Holds a provider rather than a use case, so the use case is requested only when get() runs,
   * never at construction.
   */
  private final Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider;

  private final Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public MapViewModule_ProvideViewModelFactory(MapViewModule module,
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
  public MapViewModel get() {
    // Arguments resolve left to right: location manager, reverse-geo use case, satellite check use
    // case, then logger; if an earlier provider throws, the later ones are not asked.
    return provideViewModel(module, locationKitManagerProvider.get(), reverseGeoUseCaseProvider.get(), satelliteImageryCheckUseCaseProvider.get(), loggerProvider.get());
  }

  public static MapViewModule_ProvideViewModelFactory create(MapViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider,
      Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new MapViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, reverseGeoUseCaseProvider, satelliteImageryCheckUseCaseProvider, loggerProvider);
  }

  public static MapViewModel provideViewModel(MapViewModule instance,
      LocationKitManager locationKitManager, ReverseGeoUseCase reverseGeoUseCase,
      SatelliteImageryCheckUseCase satelliteImageryCheckUseCase, Logger logger) {
    // The module's result is checked here, so a null view model surfaces as a NullPointerException
    // at injection time.
    return Preconditions.checkNotNull(instance.provideViewModel(locationKitManager, reverseGeoUseCase, satelliteImageryCheckUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
