/*
 * Dagger factory that exposes HomeViewModule.provideHomeFeedUseCase as a Provider. get() reads the
 * repository, logger and screen event tracker in that order, then passes them with the module to
 * the static provideHomeFeedUseCase, which turns a null result into a NullPointerException.
 * Nothing is cached here; DaggerHomeViewComponent adds DoubleCheck so each component has one use
 * case. Because that component also caches the tracker provider, the use case shares its tracker
 * with the HomeView.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTracker;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.HomeFeedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class HomeViewModule_ProvideHomeFeedUseCaseFactory implements Factory<HomeFeedUseCase> {
  private final HomeViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<HomeRevampScreenEventTracker> homeScreenEventTrackerProvider;

  public HomeViewModule_ProvideHomeFeedUseCaseFactory(HomeViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider,
      Provider<HomeRevampScreenEventTracker> homeScreenEventTrackerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
    this.homeScreenEventTrackerProvider = homeScreenEventTrackerProvider;
  }

  @Override
  public HomeFeedUseCase get() {
    // Each call runs all three providers; on first use the tracker's get() may itself build the
    // tracker from analytics.
    return provideHomeFeedUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get(), homeScreenEventTrackerProvider.get());
  }

  public static HomeViewModule_ProvideHomeFeedUseCaseFactory create(HomeViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider,
      Provider<HomeRevampScreenEventTracker> homeScreenEventTrackerProvider) {
    return new HomeViewModule_ProvideHomeFeedUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider, homeScreenEventTrackerProvider);
  }

  public static HomeFeedUseCase provideHomeFeedUseCase(HomeViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger,
      HomeRevampScreenEventTracker homeScreenEventTracker) {
    // Static entry point, so callers holding plain instances can use the module without a
    // Provider.
    return Preconditions.checkNotNull(instance.provideHomeFeedUseCase(geoCollectionRepo, logger, homeScreenEventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
