/*
 * Assembles a LandingPlaceViewModel by passing eleven dependencies to
 * LandingPlaceViewModule.provideViewModel. Four of them are the use-case types that the other
 * LandingPlaceViewModule factories in this package produce. The constructor and create() only
 * store the module and one provider per dependency. get() resolves them all and routes them
 * through the static provideViewModel, which null-checks the module's result. The constructor,
 * create(), get() and provideViewModel all list dependencies in the module method's order, so
 * adding or reordering one means editing all four together.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceViewModel;
import com.pridatro.karta.poi.usecase.CampaignUseCase;
import com.pridatro.karta.poi.usecase.MissingPlaceUseCase;
import com.pridatro.karta.poi.usecase.NearByPlaceUseCase;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;
import com.pridatro.karta.poi.usecase.heatmap.HeatMapUseCase;
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideViewModelFactory implements Factory<LandingPlaceViewModel> {
  private final LandingPlaceViewModule module;

  /**
   * Each dependency is held as an unresolved provider, so what it returns is decided only when
   * get() runs, not when the factory is built.
   */
  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider;

  private final Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider;

  private final Provider<MissingPlaceUseCase> missingPlaceUseCaseProvider;

  private final Provider<NearByPlaceUseCase> nearByPlaceUseCaseProvider;

  private final Provider<CampaignUseCase> campaignUseCaseProvider;

  private final Provider<HeatMapUseCase> heatMapUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<HomeScreenEventTracker> homeScreenEventTrackerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider;

  /**
   * Each Provider has a distinct type argument, so swapping two arguments fails to compile rather
   * than miswiring silently. No argument is null-checked here, so a null provider surfaces as an
   * exception inside get().
   */
  public LandingPlaceViewModule_ProvideViewModelFactory(LandingPlaceViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider,
      Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider,
      Provider<MissingPlaceUseCase> missingPlaceUseCaseProvider,
      Provider<NearByPlaceUseCase> nearByPlaceUseCaseProvider,
      Provider<CampaignUseCase> campaignUseCaseProvider,
      Provider<HeatMapUseCase> heatMapUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<HomeScreenEventTracker> homeScreenEventTrackerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.reverseGeoUseCaseProvider = reverseGeoUseCaseProvider;
    this.satelliteImageryCheckUseCaseProvider = satelliteImageryCheckUseCaseProvider;
    this.missingPlaceUseCaseProvider = missingPlaceUseCaseProvider;
    this.nearByPlaceUseCaseProvider = nearByPlaceUseCaseProvider;
    this.campaignUseCaseProvider = campaignUseCaseProvider;
    this.heatMapUseCaseProvider = heatMapUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.homeScreenEventTrackerProvider = homeScreenEventTrackerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.kartaPoiSharedPreferencesProvider = kartaPoiSharedPreferencesProvider;
  }

  /**
   * Resolves all eleven providers left to right on every call, location manager first and shared
   * preferences last. If one throws, the ones after it are never asked, and no view model is kept
   * between calls.
   */
  @Override
  public LandingPlaceViewModel get() {
    return provideViewModel(module, locationKitManagerProvider.get(), reverseGeoUseCaseProvider.get(), satelliteImageryCheckUseCaseProvider.get(), missingPlaceUseCaseProvider.get(), nearByPlaceUseCaseProvider.get(), campaignUseCaseProvider.get(), heatMapUseCaseProvider.get(), loggerProvider.get(), homeScreenEventTrackerProvider.get(), experimentalVariablesProvider.get(), kartaPoiSharedPreferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the identical parameter order.
   */
  public static LandingPlaceViewModule_ProvideViewModelFactory create(LandingPlaceViewModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<ReverseGeoUseCase> reverseGeoUseCaseProvider,
      Provider<SatelliteImageryCheckUseCase> satelliteImageryCheckUseCaseProvider,
      Provider<MissingPlaceUseCase> missingPlaceUseCaseProvider,
      Provider<NearByPlaceUseCase> nearByPlaceUseCaseProvider,
      Provider<CampaignUseCase> campaignUseCaseProvider,
      Provider<HeatMapUseCase> heatMapUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<HomeScreenEventTracker> homeScreenEventTrackerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<KartaPoiSharedPreferences> kartaPoiSharedPreferencesProvider) {
    return new LandingPlaceViewModule_ProvideViewModelFactory(module, locationKitManagerProvider, reverseGeoUseCaseProvider, satelliteImageryCheckUseCaseProvider, missingPlaceUseCaseProvider, nearByPlaceUseCaseProvider, campaignUseCaseProvider, heatMapUseCaseProvider, loggerProvider, homeScreenEventTrackerProvider, experimentalVariablesProvider, kartaPoiSharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds concrete instances build the view model without going through
   * any provider.
   */
  public static LandingPlaceViewModel provideViewModel(LandingPlaceViewModule instance,
      LocationKitManager locationKitManager, ReverseGeoUseCase reverseGeoUseCase,
      SatelliteImageryCheckUseCase satelliteImageryCheckUseCase,
      MissingPlaceUseCase missingPlaceUseCase, NearByPlaceUseCase nearByPlaceUseCase,
      CampaignUseCase campaignUseCase, HeatMapUseCase heatMapUseCase, Logger logger,
      HomeScreenEventTracker homeScreenEventTracker, ExperimentalVariables experimentalVariables,
      KartaPoiSharedPreferences kartaPoiSharedPreferences) {
    // A null from the module throws NullPointerException carrying this message, so a
    // LandingPlaceViewModel obtained here is never null.
    return Preconditions.checkNotNull(instance.provideViewModel(locationKitManager, reverseGeoUseCase, satelliteImageryCheckUseCase, missingPlaceUseCase, nearByPlaceUseCase, campaignUseCase, heatMapUseCase, logger, homeScreenEventTracker, experimentalVariables, kartaPoiSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
