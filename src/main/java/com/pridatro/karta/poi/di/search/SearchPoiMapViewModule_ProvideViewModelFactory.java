/*
 * Supplies a SearchPoiMapViewModel that SearchPoiMapViewModule assembles from a
 * LocationKitManager, a ReverseGeoUseCase, a SatelliteImageryCheckUseCase and a Logger. The two
 * use cases are the types that the reverse-geo and imagery-check factories in this package
 * produce. get() resolves all four providers and passes the values to the static provideViewModel,
 * which null-checks the module's result.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapViewModel;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideViewModelFactory implements Factory<SearchPoiMapViewModel> {
  private final SearchPoiMapViewModule module;

  /**
   * There is one provider per module argument, kept in the same order as provideViewModel's
   * parameters.
   */
  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider;

  private final Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public SearchPoiMapViewModule_ProvideViewModelFactory(SearchPoiMapViewModule module,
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
  public SearchPoiMapViewModel get() {
    // Providers are resolved left to right: location manager, reverse-geo, imagery check, then
    // logger. An exception from any of them skips the rest and the module call, and no result is
    // cached between calls.
    return provideViewModel(module, locationKitManagerProvider.get(), reverseGeoUseCaseProvider.get(), satelliteImageryCheckUseCaseProvider.get(), loggerProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideViewModelFactory create(SearchPoiMapViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider,
      Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new SearchPoiMapViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, reverseGeoUseCaseProvider, satelliteImageryCheckUseCaseProvider, loggerProvider);
  }

  public static SearchPoiMapViewModel provideViewModel(SearchPoiMapViewModule module,
      LocationKitManager locationKitManager, ReverseGeoUseCase reverseGeoUseCase,
      SatelliteImageryCheckUseCase satelliteImageryCheckUseCase, Logger logger) {
    // The module's result is checked for null before it is returned, and a null becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideViewModel(locationKitManager, reverseGeoUseCase, satelliteImageryCheckUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
