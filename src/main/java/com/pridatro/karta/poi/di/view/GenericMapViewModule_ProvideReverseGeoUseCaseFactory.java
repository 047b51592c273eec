/*
 * Builds ReverseGeoUseCase instances for the injection graph from GenericMapViewModule. The
 * constructor keeps the module plus providers for GeoCollectionRepo and Logger. get() resolves
 * both and hands them to the static provideReverseGeoUseCase, which calls the module and refuses a
 * null result. The static helper can also be called directly with values already in hand.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericMapViewModule_ProvideReverseGeoUseCaseFactory implements Factory<ReverseGeoUseCase> {
  private final GenericMapViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public GenericMapViewModule_ProvideReverseGeoUseCaseFactory(GenericMapViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReverseGeoUseCase get() {
    // The repo is resolved before the logger, and both are fetched again on every call.
    return provideReverseGeoUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static GenericMapViewModule_ProvideReverseGeoUseCaseFactory create(
      GenericMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new GenericMapViewModule_ProvideReverseGeoUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static ReverseGeoUseCase provideReverseGeoUseCase(GenericMapViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideReverseGeoUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
