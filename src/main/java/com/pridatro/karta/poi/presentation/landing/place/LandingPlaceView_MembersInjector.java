/*
 * Wires a LandingPlaceView's six dependency fields: the map, map lifecycle, home-screen tracker,
 * view model, help content-activity builder and client name. create or the constructor captures
 * the providers once, and each injectMembers call assigns them to one view. Only the help builder
 * is resolved during injection. The other five fields receive Lazy wrappers, so the map and view
 * model are built on first use. Each static inject method sets a single field from a value the
 * caller has already prepared.
 */
package com.pridatro.karta.poi.presentation.landing.place;

import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;

public final class LandingPlaceView_MembersInjector implements MembersInjector<LandingPlaceView> {
  private final Provider<GeoMap> geoMapProvider;

  private final Provider<MapLifecycle> mapLifecycleProvider;

  private final Provider<HomeScreenEventTracker> homeScreenEventTrackerProvider;

  private final Provider<LandingPlaceViewModel> viewModelProvider;

  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  private final Provider<String> clientNameProvider;

  public LandingPlaceView_MembersInjector(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<HomeScreenEventTracker> homeScreenEventTrackerProvider,
      Provider<LandingPlaceViewModel> viewModelProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<String> clientNameProvider) {
    this.geoMapProvider = geoMapProvider;
    this.mapLifecycleProvider = mapLifecycleProvider;
    this.homeScreenEventTrackerProvider = homeScreenEventTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
    this.clientNameProvider = clientNameProvider;
  }

  public static MembersInjector<LandingPlaceView> create(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<HomeScreenEventTracker> homeScreenEventTrackerProvider,
      Provider<LandingPlaceViewModel> viewModelProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<String> clientNameProvider) {
    return new LandingPlaceView_MembersInjector(geoMapProvider, mapLifecycleProvider, homeScreenEventTrackerProvider, viewModelProvider, helpContentActivityBuilderProvider, clientNameProvider);
  }

  /**
   * Call order matters only for the help builder, because its provider is the one that runs here.
   * If that provider throws, the geo map, lifecycle, tracker and view-model fields are already
   * set, but clientName is not. For the Lazy fields, the GeoMap, for example, is created by the
   * first geoMap.get() and then reused by that Lazy.
   */
  @Override
  public void injectMembers(LandingPlaceView instance) {
    injectGeoMap(instance, DoubleCheck.lazy(geoMapProvider));
    injectMapLifecycle(instance, DoubleCheck.lazy(mapLifecycleProvider));
    injectHomeScreenEventTracker(instance, DoubleCheck.lazy(homeScreenEventTrackerProvider));
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    // The builder itself is passed, not a Lazy, so the view holds a ready instance as soon as
    // injection returns.
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
    injectClientName(instance, DoubleCheck.lazy(clientNameProvider));
  }

  public static void injectGeoMap(LandingPlaceView instance, Lazy<GeoMap> geoMap) {
    instance.geoMap = geoMap;
  }

  public static void injectMapLifecycle(LandingPlaceView instance, Lazy<MapLifecycle> mapLifecycle) {
    instance.mapLifecycle = mapLifecycle;
  }

  public static void injectHomeScreenEventTracker(LandingPlaceView instance,
      Lazy<HomeScreenEventTracker> homeScreenEventTracker) {
    instance.homeScreenEventTracker = homeScreenEventTracker;
  }

  public static void injectViewModelProvider(LandingPlaceView instance,
      Lazy<LandingPlaceViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectHelpContentActivityBuilder(LandingPlaceView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }

  /**
   * The qualifier names the String binding to use. The view receives the Lazy, so the string is
   * fetched only when it is first read.
   */
  @Named("ClientTypeName")
  public static void injectClientName(LandingPlaceView instance, Lazy<String> clientName) {
    instance.clientName = clientName;
  }
}
