/*
 * Creates a CampaignUseCase from a GeoCollectionRepo and a Logger via
 * ContributionViewModule.provideCampaignUseCase. Both dependencies are held as providers and
 * resolved in get. They are then passed to the static provideCampaignUseCase, which calls the
 * module and throws NullPointerException if the module returns null.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.CampaignUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContributionViewModule_ProvideCampaignUseCaseFactory implements Factory<CampaignUseCase> {
  private final ContributionViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public ContributionViewModule_ProvideCampaignUseCaseFactory(ContributionViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CampaignUseCase get() {
    // The repo provider is resolved before the logger provider, following Java's left-to-right
    // argument evaluation.
    return provideCampaignUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static ContributionViewModule_ProvideCampaignUseCaseFactory create(
      ContributionViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new ContributionViewModule_ProvideCampaignUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  /**
   * The module instance is passed explicitly instead of read from a field. This makes the method
   * usable without a factory, with get passing its own stored module.
   */
  public static CampaignUseCase provideCampaignUseCase(ContributionViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    return Preconditions.checkNotNull(instance.provideCampaignUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
