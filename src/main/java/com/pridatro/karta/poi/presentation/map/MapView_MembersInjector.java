/*
 * Supplies a MapView with its geo map, map lifecycle, view model and popup-dialog builder, each as
 * a Lazy. create or the constructor keeps the four providers. injectMembers wraps each one with
 * DoubleCheck.lazy and stores it on the view, so no dependency is built during injection. Each
 * static inject method assigns one field from a Lazy the caller supplies.
 */
package com.pridatro.karta.poi.presentation.map;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MapView_MembersInjector implements MembersInjector<MapView> {
  private final Provider<GeoMap> geoMapProvider;

  private final Provider<MapLifecycle> mapLifecycleProvider;

  private final Provider<MapViewModel> viewModelProvider;

  private final Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider;

  public MapView_MembersInjector(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider, Provider<MapViewModel> viewModelProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider) {
    this.geoMapProvider = geoMapProvider;
    this.mapLifecycleProvider = mapLifecycleProvider;
    this.viewModelProvider = viewModelProvider;
    this.customPopupDialogBuilderProvider = customPopupDialogBuilderProvider;
  }

  public static MembersInjector<MapView> create(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider, Provider<MapViewModel> viewModelProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider) {
    return new MapView_MembersInjector(geoMapProvider, mapLifecycleProvider, viewModelProvider, customPopupDialogBuilderProvider);
  }

  /**
   * Because all four fields are deferred, the order of these calls does not change which objects
   * exist. Each provider first runs at the view's first get() on the matching field, and that
   * result is kept for later calls.
   */
  @Override
  public void injectMembers(MapView instance) {
    injectGeoMap(instance, DoubleCheck.lazy(geoMapProvider));
    injectMapLifecycle(instance, DoubleCheck.lazy(mapLifecycleProvider));
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(customPopupDialogBuilderProvider));
  }

  public static void injectGeoMap(MapView instance, Lazy<GeoMap> geoMap) {
    instance.geoMap = geoMap;
  }

  public static void injectMapLifecycle(MapView instance, Lazy<MapLifecycle> mapLifecycle) {
    instance.mapLifecycle = mapLifecycle;
  }

  public static void injectViewModelProvider(MapView instance,
      Lazy<MapViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * The dialog builder is wrapped as well, so one builder is reused through this Lazy instead of a
   * new one on every get().
   */
  public static void injectCustomPopupDialogBuilder(MapView instance,
      Lazy<CustomPopupDialog.Builder> customPopupDialogBuilder) {
    instance.customPopupDialogBuilder = customPopupDialogBuilder;
  }
}
