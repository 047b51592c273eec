/*
 * Builds SatelliteImageryCheckUseCase instances from GenericMapViewModule for the injection graph.
 * It works like the reverse-geo factory: it stores the module and providers, its get() resolves a
 * GeoCollectionRepo and a Logger, and its static helper invokes the module method.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory implements Factory<SatelliteImageryCheckUseCase> {
  private final GenericMapViewModule module;

  /**
   * Supplies the repository that is passed first to the module method, and it is queried on each
   * get().
   */
  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public GenericMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(
      GenericMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SatelliteImageryCheckUseCase get() {
    // No instance is kept between calls. Any reuse has to come from whatever wraps this factory.
    return provideSatelliteImageryCheckUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static GenericMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory create(
      GenericMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new GenericMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static SatelliteImageryCheckUseCase provideSatelliteImageryCheckUseCase(
      GenericMapViewModule instance, GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSatelliteImageryCheckUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
