/*
 * Provides CampaignUseCase through UploadWorkerModule from a GeoCollectionRepo and a Logger. The
 * constructor and create only keep the Providers. get() resolves them, repository first, and
 * passes both to the static provideCampaignUseCase, which calls the module.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.CampaignUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadWorkerModule_ProvideCampaignUseCaseFactory implements Factory<CampaignUseCase> {
  private final UploadWorkerModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public UploadWorkerModule_ProvideCampaignUseCaseFactory(UploadWorkerModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CampaignUseCase get() {
    // Each call asks both providers again and calls the module anew; any reuse of one
    // CampaignUseCase must come from the module or the providers.
    return provideCampaignUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static UploadWorkerModule_ProvideCampaignUseCaseFactory create(UploadWorkerModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    return new UploadWorkerModule_ProvideCampaignUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static CampaignUseCase provideCampaignUseCase(UploadWorkerModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCampaignUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
