/*
 * Supplies a SatelliteImageryCheckUseCase from the same two inputs the reverse-geo factory takes,
 * a GeoCollectionRepo and a Logger. Each get() pulls both from their providers and calls
 * MapViewModule.provideSatelliteImageryCheckUseCase; whether the repo instance is shared with
 * other use cases depends on the providers passed to create, not on this class.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapViewModule_ProvideSatelliteImageryCheckUseCaseFactory implements Factory<SatelliteImageryCheckUseCase> {
  private final MapViewModule module;

  /**
   * Asked once per get(), before the logger provider.
   */
  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public MapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(MapViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SatelliteImageryCheckUseCase get() {
    // The module is called on every get(); this class keeps no instance between calls.
    return provideSatelliteImageryCheckUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static MapViewModule_ProvideSatelliteImageryCheckUseCaseFactory create(MapViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    return new MapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static SatelliteImageryCheckUseCase provideSatelliteImageryCheckUseCase(
      MapViewModule instance, GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSatelliteImageryCheckUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
