/*
 * Gives an EditPlaceMapView four deferred dependencies: the map, its lifecycle object, the view
 * model and the screen event tracker. injectMembers wraps each provider in DoubleCheck.lazy and
 * assigns the result through a static helper. The same helpers can be called alone to replace a
 * single field. Because every field is a Lazy, injection itself builds nothing, and each
 * dependency is created on the view's first get and reused after that.
 */
package com.pridatro.karta.poi.presentation.editplace;

import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker;
import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EditPlaceMapView_MembersInjector implements MembersInjector<EditPlaceMapView> {
  private final Provider<GeoMap> geoMapProvider;

  private final Provider<MapLifecycle> mapLifecycleProvider;

  private final Provider<EditPlaceMapViewModel> viewModelProvider;

  private final Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider;

  /**
   * The providers are kept until injectMembers runs. The constructor does not call get on them,
   * and a null provider is not rejected here.
   */
  public EditPlaceMapView_MembersInjector(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<EditPlaceMapViewModel> viewModelProvider,
      Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider) {
    this.geoMapProvider = geoMapProvider;
    this.mapLifecycleProvider = mapLifecycleProvider;
    this.viewModelProvider = viewModelProvider;
    this.editPlaceScreenEventTrackerProvider = editPlaceScreenEventTrackerProvider;
  }

  public static MembersInjector<EditPlaceMapView> create(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<EditPlaceMapViewModel> viewModelProvider,
      Provider<EditPlaceScreenEventTracker> editPlaceScreenEventTrackerProvider) {
    return new EditPlaceMapView_MembersInjector(geoMapProvider, mapLifecycleProvider, viewModelProvider, editPlaceScreenEventTrackerProvider);
  }

  @Override
  public void injectMembers(EditPlaceMapView instance) {
    // Every field of this view is lazy, so no provider's get runs in this method. A failure
    // building the map or any other dependency surfaces only when the view first uses it.
    injectGeoMap(instance, DoubleCheck.lazy(geoMapProvider));
    injectMapLifecycle(instance, DoubleCheck.lazy(mapLifecycleProvider));
    // The view model wrapper caches one instance for this view. A second injectMembers on the same
    // view would replace the handle, and its cache, with a new one.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectEditPlaceScreenEventTracker(instance, DoubleCheck.lazy(editPlaceScreenEventTrackerProvider));
  }

  public static void injectGeoMap(EditPlaceMapView instance, Lazy<GeoMap> geoMap) {
    instance.geoMap = geoMap;
  }

  public static void injectMapLifecycle(EditPlaceMapView instance, Lazy<MapLifecycle> mapLifecycle) {
    // Replaces any earlier lifecycle handle. The field's old wrapper and its cached value are
    // simply dropped from this view.
    instance.mapLifecycle = mapLifecycle;
  }

  public static void injectViewModelProvider(EditPlaceMapView instance,
      Lazy<EditPlaceMapViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectEditPlaceScreenEventTracker(EditPlaceMapView instance,
      Lazy<EditPlaceScreenEventTracker> editPlaceScreenEventTracker) {
    instance.editPlaceScreenEventTracker = editPlaceScreenEventTracker;
  }
}
