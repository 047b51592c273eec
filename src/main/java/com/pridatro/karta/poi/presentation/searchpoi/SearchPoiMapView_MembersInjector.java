/*
 * Injects four dependencies into a SearchPoiMapView, and defers all of them. The constructor or
 * create stores one Provider per field. injectMembers then wraps each provider in DoubleCheck.lazy
 * and passes it to a static setter that writes the view's field directly, so the map, lifecycle,
 * view model and tracker are not built during injection. Each Lazy calls its provider at most once
 * and returns that same object on every later get().
 */
package com.pridatro.karta.poi.presentation.searchpoi;

import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchPoiMapView_MembersInjector implements MembersInjector<SearchPoiMapView> {
  private final Provider<GeoMap> geoMapProvider;

  private final Provider<MapLifecycle> mapLifecycleProvider;

  private final Provider<SearchPoiMapViewModel> viewModelProvider;

  private final Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider;

  public SearchPoiMapView_MembersInjector(
      Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<SearchPoiMapViewModel> viewModelProvider,
      Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider) {
    this.geoMapProvider = geoMapProvider;
    this.mapLifecycleProvider = mapLifecycleProvider;
    this.viewModelProvider = viewModelProvider;
    this.editPlaceScreenEventTrackerProvider = editPlaceScreenEventTrackerProvider;
  }

  public static MembersInjector<SearchPoiMapView> create(
      Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<SearchPoiMapViewModel> viewModelProvider,
      Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider) {
    return new SearchPoiMapView_MembersInjector(
        geoMapProvider,
        mapLifecycleProvider,
        viewModelProvider,
        editPlaceScreenEventTrackerProvider);
  }

  @Override
  public void injectMembers(SearchPoiMapView instance) {
    // A fresh Lazy is made on every injectMembers call, so memoized values are held per injected
    // view rather than through this injector.
    injectGeoMap(instance, DoubleCheck.lazy(geoMapProvider));
    injectMapLifecycle(instance, DoubleCheck.lazy(mapLifecycleProvider));
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectEditPlaceScreenEventTracker(instance, DoubleCheck.lazy(editPlaceScreenEventTrackerProvider));
  }

  public static void injectGeoMap(SearchPoiMapView instance, Lazy<GeoMap> geoMap) {
    instance.geoMap = geoMap;
  }

  public static void injectMapLifecycle(SearchPoiMapView instance, Lazy<MapLifecycle> mapLifecycle) {
    instance.mapLifecycle = mapLifecycle;
  }

  /**
   * The target field is named viewModelProvider but holds a Lazy, so repeated get() calls on it
   * return one view model rather than new ones.
   */
  public static void injectViewModelProvider(
      SearchPoiMapView instance, Lazy<SearchPoiMapViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectEditPlaceScreenEventTracker(
      SearchPoiMapView instance, Lazy<EditPlaceScreenEventTracker> editPlaceScreenEventTracker) {
    instance.editPlaceScreenEventTracker = editPlaceScreenEventTracker;
  }
}
