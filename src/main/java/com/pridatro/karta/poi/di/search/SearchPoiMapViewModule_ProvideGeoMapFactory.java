/*
 * Factory for the GeoMap used by the search map view. On each get() it resolves a
 * GeoMapProviderComponent and lets the module derive the map from it. It holds no cache.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideGeoMapFactory implements Factory<GeoMap> {
  private final SearchPoiMapViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public SearchPoiMapViewModule_ProvideGeoMapFactory(SearchPoiMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public GeoMap get() {
    // The component is resolved on every call. Whether the same GeoMap comes back each time
    // depends on the provider and the module.
    return provideGeoMap(module, geoMapProviderComponentProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideGeoMapFactory create(SearchPoiMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new SearchPoiMapViewModule_ProvideGeoMapFactory(module, geoMapProviderComponentProvider);
  }

  /**
   * Static entry point shared by get(). A null map from the module becomes a NullPointerException
   * with a fixed message.
   */
  public static GeoMap provideGeoMap(SearchPoiMapViewModule module,
      GeoMapProviderComponent component) {
    return Preconditions.checkNotNull(module.provideGeoMap(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
