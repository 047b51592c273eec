/*
 * Supplies a CampaignUseCase by resolving a GeoCollectionRepo and a Logger from their providers on
 * each get() call and passing both to LandingPlaceViewModule.provideCampaignUseCase. The module
 * does the construction and this factory rejects a null result.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.CampaignUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideCampaignUseCaseFactory implements Factory<CampaignUseCase> {
  private final LandingPlaceViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores its arguments; the repository and logger are not requested until get() runs.
   */
  public LandingPlaceViewModule_ProvideCampaignUseCaseFactory(LandingPlaceViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CampaignUseCase get() {
    // The repository provider is asked before the logger provider because Java evaluates arguments
    // left to right; if the repository lookup throws, no logger is requested.
    return provideCampaignUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static LandingPlaceViewModule_ProvideCampaignUseCaseFactory create(
      LandingPlaceViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new LandingPlaceViewModule_ProvideCampaignUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static CampaignUseCase provideCampaignUseCase(
      LandingPlaceViewModule instance, GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // Turns a null use case from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCampaignUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
