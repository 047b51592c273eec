/*
 * Builds a SatelliteImageryCheckUseCase from the same two input types as the reverse geocoding
 * factory, a GeoCollectionRepo and a Logger, and passes them to the module's
 * provideSatelliteImageryCheckUseCase. The view model factory takes this use case type alongside
 * the reverse geocoding one. Building through create or the constructor only stores the module and
 * providers, and the repo and logger are requested when get() runs.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory implements Factory<SatelliteImageryCheckUseCase> {
  private final EditPlaceMapViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public EditPlaceMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(
      EditPlaceMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SatelliteImageryCheckUseCase get() {
    // The repo is resolved first, then the logger. Each get() requests both again and calls the
    // module again, because this class keeps no instance.
    return provideSatelliteImageryCheckUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory create(
      EditPlaceMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new EditPlaceMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static SatelliteImageryCheckUseCase provideSatelliteImageryCheckUseCase(
      EditPlaceMapViewModule instance, GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // A null result from the module is refused with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSatelliteImageryCheckUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
