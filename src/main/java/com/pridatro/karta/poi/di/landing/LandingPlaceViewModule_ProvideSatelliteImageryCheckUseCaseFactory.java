/*
 * Supplies SatelliteImageryCheckUseCase by asking LandingPlaceViewModule to build it from a
 * GeoCollectionRepo and a Logger. These are the same two inputs the missing-place and reverse-geo
 * factories in this package take. The module and providers are fixed at construction, and get()
 * resolves them on demand and routes them through the static provideSatelliteImageryCheckUseCase.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideSatelliteImageryCheckUseCaseFactory implements Factory<SatelliteImageryCheckUseCase> {
  private final LandingPlaceViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public LandingPlaceViewModule_ProvideSatelliteImageryCheckUseCaseFactory(
      LandingPlaceViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * No memoisation: repeated calls resolve the repo and logger again and invoke the module method
   * each time, repo before logger.
   */
  @Override
  public SatelliteImageryCheckUseCase get() {
    return provideSatelliteImageryCheckUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static LandingPlaceViewModule_ProvideSatelliteImageryCheckUseCaseFactory create(
      LandingPlaceViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new LandingPlaceViewModule_ProvideSatelliteImageryCheckUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  /**
   * Callable directly with concrete values. A null from the module throws NullPointerException
   * with the message shown.
   */
  public static SatelliteImageryCheckUseCase provideSatelliteImageryCheckUseCase(
      LandingPlaceViewModule instance, GeoCollectionRepo geoCollectionRepo, Logger logger) {
    return Preconditions.checkNotNull(instance.provideSatelliteImageryCheckUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
