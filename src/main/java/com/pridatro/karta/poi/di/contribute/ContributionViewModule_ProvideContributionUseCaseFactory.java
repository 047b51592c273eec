/*
 * Builds a ContributionUseCase from two repositories, an event tracker, Gson and a Logger via
 * ContributionViewModule.provideContributionUseCase. Five providers are captured at construction
 * and resolved only inside get. The results are passed in fixed order to the static
 * provideContributionUseCase, which calls the module and converts a null result into
 * NullPointerException.
 */
package com.pridatro.karta.poi.di.contribute;

import com.google.gson.Gson;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ContributionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContributionViewModule_ProvideContributionUseCaseFactory implements Factory<ContributionUseCase> {
  private final ContributionViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  /**
   * This provider supplies the CrowdsourcingRepo. It sits beside a GeoCollectionRepo provider, so
   * the two repo providers must not be swapped in create or in the constructor.
   */
  private final Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private final Provider<PoiContributionEventTracker> poiContributionEventTrackerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public ContributionViewModule_ProvideContributionUseCaseFactory(ContributionViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider,
      Provider<PoiContributionEventTracker> poiContributionEventTrackerProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.crowdSourcingRepoProvider = crowdSourcingRepoProvider;
    this.poiContributionEventTrackerProvider = poiContributionEventTrackerProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ContributionUseCase get() {
    // Resolution runs left to right: geo repo, crowdsourcing repo, tracker, gson, logger. If an
    // earlier provider throws, the later ones are never requested. Each get call requests all five
    // again.
    return provideContributionUseCase(module, geoCollectionRepoProvider.get(), crowdSourcingRepoProvider.get(), poiContributionEventTrackerProvider.get(), gsonProvider.get(), loggerProvider.get());
  }

  public static ContributionViewModule_ProvideContributionUseCaseFactory create(
      ContributionViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider,
      Provider<PoiContributionEventTracker> poiContributionEventTrackerProvider,
      Provider<Gson> gsonProvider, Provider<Logger> loggerProvider) {
    return new ContributionViewModule_ProvideContributionUseCaseFactory(module, geoCollectionRepoProvider, crowdSourcingRepoProvider, poiContributionEventTrackerProvider, gsonProvider, loggerProvider);
  }

  /**
   * Parameters are forwarded positionally to the module. Reordering the module method, for example
   * putting gson before the tracker, requires this call and get to change in step.
   */
  public static ContributionUseCase provideContributionUseCase(ContributionViewModule instance,
      GeoCollectionRepo geoCollectionRepo, CrowdsourcingRepo crowdSourcingRepo,
      PoiContributionEventTracker poiContributionEventTracker, Gson gson, Logger logger) {
    return Preconditions.checkNotNull(instance.provideContributionUseCase(geoCollectionRepo, crowdSourcingRepo, poiContributionEventTracker, gson, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
