/*
 * Builds a MissingPlaceUseCase for injection by passing a GeoCollectionRepo and a Logger to
 * LandingPlaceViewModule. The constructor and create() only store the module and the two
 * providers, and nothing is resolved until get(). get() pulls both values and routes them through
 * the static provideMissingPlaceUseCase, which null-checks the module's result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.MissingPlaceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideMissingPlaceUseCaseFactory implements Factory<MissingPlaceUseCase> {
  private final LandingPlaceViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public LandingPlaceViewModule_ProvideMissingPlaceUseCaseFactory(LandingPlaceViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Holds no cached result: each call resolves both providers again, repo first, and calls the
   * module method again.
   */
  @Override
  public MissingPlaceUseCase get() {
    return provideMissingPlaceUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static LandingPlaceViewModule_ProvideMissingPlaceUseCaseFactory create(
      LandingPlaceViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new LandingPlaceViewModule_ProvideMissingPlaceUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  /**
   * Usable without providers when the caller already holds the repo and logger. A null from the
   * module throws NullPointerException with the message below.
   */
  public static MissingPlaceUseCase provideMissingPlaceUseCase(LandingPlaceViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    return Preconditions.checkNotNull(instance.provideMissingPlaceUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
