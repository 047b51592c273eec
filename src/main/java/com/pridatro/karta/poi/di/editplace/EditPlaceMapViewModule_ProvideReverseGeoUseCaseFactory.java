/*
 * Builds a ReverseGeoUseCase from a GeoCollectionRepo and a Logger, both fetched from their
 * providers on each get() and passed to the module's provideReverseGeoUseCase. The view model
 * factory in this package takes this use case type as one of its inputs. The static
 * provideReverseGeoUseCase does the same work for callers that already hold the repo and the
 * logger.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideReverseGeoUseCaseFactory implements Factory<ReverseGeoUseCase> {
  private final EditPlaceMapViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public EditPlaceMapViewModule_ProvideReverseGeoUseCaseFactory(EditPlaceMapViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReverseGeoUseCase get() {
    // The repo provider is resolved before the logger provider, following argument order.
    return provideReverseGeoUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideReverseGeoUseCaseFactory create(
      EditPlaceMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new EditPlaceMapViewModule_ProvideReverseGeoUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static ReverseGeoUseCase provideReverseGeoUseCase(EditPlaceMapViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // A null use case from the module ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReverseGeoUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
