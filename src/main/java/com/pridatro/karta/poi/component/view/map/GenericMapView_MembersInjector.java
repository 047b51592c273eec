/*
 * Fills the four Lazy fields of a GenericMapView. injectMembers wraps each stored Provider in
 * DoubleCheck.lazy and hands it to the matching static setter, which assigns the view's field
 * directly. Because the fields hold Lazy wrappers, injection builds no GeoMap, MapLifecycle,
 * GenericMapViewModel or Permission. Each is fetched from its Provider on the first get() of its
 * Lazy and then cached. The static setters can also be called on their own to place any Lazy into
 * a view.
 */
package com.pridatro.karta.poi.component.view.map;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.permission.Permission;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GenericMapView_MembersInjector implements MembersInjector<GenericMapView> {
  /**
   * Providers are kept unresolved, and every injectMembers call builds fresh Lazy wrappers from
   * them. Each view therefore gets its own wrappers, and whether the wrapped values are shared
   * between views depends on each Provider.
   */
  private final Provider<GeoMap> geoMapProvider;

  private final Provider<MapLifecycle> mapLifecycleProvider;

  private final Provider<GenericMapViewModel> viewModelProvider;

  private final Provider<Permission> permissionProvider;

  public GenericMapView_MembersInjector(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<GenericMapViewModel> viewModelProvider, Provider<Permission> permissionProvider) {
    this.geoMapProvider = geoMapProvider;
    this.mapLifecycleProvider = mapLifecycleProvider;
    this.viewModelProvider = viewModelProvider;
    this.permissionProvider = permissionProvider;
  }

  public static MembersInjector<GenericMapView> create(Provider<GeoMap> geoMapProvider,
      Provider<MapLifecycle> mapLifecycleProvider,
      Provider<GenericMapViewModel> viewModelProvider, Provider<Permission> permissionProvider) {
    return new GenericMapView_MembersInjector(geoMapProvider, mapLifecycleProvider, viewModelProvider, permissionProvider);
  }

  @Override
  public void injectMembers(GenericMapView instance) {
    // DoubleCheck.lazy keeps the first get() result under thread-safe locking, so repeated
    // geoMap.get() calls in the view return the same object.
    injectGeoMap(instance, DoubleCheck.lazy(geoMapProvider));
    injectMapLifecycle(instance, DoubleCheck.lazy(mapLifecycleProvider));
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
    injectPermission(instance, DoubleCheck.lazy(permissionProvider));
  }

  public static void injectGeoMap(GenericMapView instance, Lazy<GeoMap> geoMap) {
    instance.geoMap = geoMap;
  }

  public static void injectMapLifecycle(GenericMapView instance, Lazy<MapLifecycle> mapLifecycle) {
    instance.mapLifecycle = mapLifecycle;
  }

  public static void injectViewModel(GenericMapView instance, Lazy<GenericMapViewModel> viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPermission(GenericMapView instance, Lazy<Permission> permission) {
    instance.permission = permission;
  }
}
