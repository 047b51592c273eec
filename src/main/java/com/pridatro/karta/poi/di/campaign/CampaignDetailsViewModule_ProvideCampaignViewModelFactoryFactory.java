/*
 * Creates the CampaignDetailsViewModelFactory through a Dagger Factory that collects a
 * GeoCollectionRepo, a LocationKitManager, ExperimentalVariables and a Logger. It passes them to
 * the module's provideCampaignViewModelFactory. The constructor and create only store providers;
 * get() resolves all four on each call, and the static method rejects a null result.
 * DaggerCampaignDetailsActivityComponent exposes the same four types, each read from
 * KartaPoiSdkDependency and null-checked there.
 */
package com.pridatro.karta.poi.di.campaign;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsViewModelFactory;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CampaignDetailsViewModule_ProvideCampaignViewModelFactoryFactory implements Factory<CampaignDetailsViewModelFactory> {
  private final CampaignDetailsViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Logger> loggerProvider;

  public CampaignDetailsViewModule_ProvideCampaignViewModelFactoryFactory(
      CampaignDetailsViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CampaignDetailsViewModelFactory get() {
    // Arguments are resolved left to right, geoCollectionRepo first and logger last. If one
    // provider throws, the later ones are not called and no factory is made.
    return provideCampaignViewModelFactory(module, geoCollectionRepoProvider.get(), locationKitManagerProvider.get(), experimentalVariablesProvider.get(), loggerProvider.get());
  }

  public static CampaignDetailsViewModule_ProvideCampaignViewModelFactoryFactory create(
      CampaignDetailsViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Logger> loggerProvider) {
    return new CampaignDetailsViewModule_ProvideCampaignViewModelFactoryFactory(module, geoCollectionRepoProvider, locationKitManagerProvider, experimentalVariablesProvider, loggerProvider);
  }

  public static CampaignDetailsViewModelFactory provideCampaignViewModelFactory(
      CampaignDetailsViewModule instance, GeoCollectionRepo geoCollectionRepo,
      LocationKitManager locationKitManager, ExperimentalVariables experimentalVariables,
      Logger logger) {
    // The provided value is itself a factory, hence the doubled name. A null from the module is
    // reported as NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCampaignViewModelFactory(geoCollectionRepo, locationKitManager, experimentalVariables, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
