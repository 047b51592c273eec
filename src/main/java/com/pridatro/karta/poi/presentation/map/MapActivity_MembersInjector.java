/*
 * Gives a MapActivity its MapView as a Lazy, so injectMembers never calls the provider. The view
 * is created on the activity's first mapView.get(), and that Lazy returns the same view
 * afterwards.
 */
package com.pridatro.karta.poi.presentation.map;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<MapView> mapViewProvider;

  public MapActivity_MembersInjector(Provider<MapView> mapViewProvider) {
    this.mapViewProvider = mapViewProvider;
  }

  public static MembersInjector<MapActivity> create(Provider<MapView> mapViewProvider) {
    return new MapActivity_MembersInjector(mapViewProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    injectMapView(instance, DoubleCheck.lazy(mapViewProvider));
  }

  public static void injectMapView(MapActivity instance, Lazy<MapView> mapView) {
    instance.mapView = mapView;
  }
}
