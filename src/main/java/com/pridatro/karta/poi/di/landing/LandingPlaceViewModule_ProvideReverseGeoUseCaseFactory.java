/*
 * Supplies ReverseGeoUseCase instances by calling LandingPlaceViewModule.provideReverseGeoUseCase
 * with a GeoCollectionRepo and a Logger. Control runs from get() through the static
 * provideReverseGeoUseCase into the module. The factory's only state is the module and the two
 * providers set at construction.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideReverseGeoUseCaseFactory implements Factory<ReverseGeoUseCase> {
  private final LandingPlaceViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public LandingPlaceViewModule_ProvideReverseGeoUseCaseFactory(LandingPlaceViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves both providers on every call, in argument order, so a repo provider that throws stops
   * the logger from being resolved.
   */
  @Override
  public ReverseGeoUseCase get() {
    return provideReverseGeoUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static LandingPlaceViewModule_ProvideReverseGeoUseCaseFactory create(
      LandingPlaceViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new LandingPlaceViewModule_ProvideReverseGeoUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  /**
   * The checkNotNull wrapper turns a null returned by the module into a NullPointerException
   * carrying this message, so nothing downstream of this path receives null.
   */
  public static ReverseGeoUseCase provideReverseGeoUseCase(LandingPlaceViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    return Preconditions.checkNotNull(instance.provideReverseGeoUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
