/*
 * Obtains a GeoMap from a GeoMapProviderComponent: get() fetches the component from its provider
 * and hands it to the module's provideGeoMap, and a null result is rejected with a
 * NullPointerException. The component type matches what
 * EditPlaceMapViewModule_ProvideMapProviderComponentFactory produces, so when the graph links the
 * two, the map is built downstream of that factory.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideGeoMapFactory implements Factory<GeoMap> {
  private final EditPlaceMapViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public EditPlaceMapViewModule_ProvideGeoMapFactory(EditPlaceMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public GeoMap get() {
    // The component is requested on every call, and whether the same instance comes back depends
    // on that provider.
    return provideGeoMap(module, geoMapProviderComponentProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideGeoMapFactory create(EditPlaceMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new EditPlaceMapViewModule_ProvideGeoMapFactory(module, geoMapProviderComponentProvider);
  }

  public static GeoMap provideGeoMap(EditPlaceMapViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    return Preconditions.checkNotNull(instance.provideGeoMap(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
