/*
 * Produces a GeoMap by taking a GeoMapProviderComponent from its provider and passing it to the
 * module's provideGeoMap. Nothing is stored here; in DaggerGenericMapViewComponent this factory is
 * wrapped in DoubleCheck, which makes the GeoMap a single instance per component.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericMapViewModule_ProvideGeoMapFactory implements Factory<GeoMap> {
  private final GenericMapViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public GenericMapViewModule_ProvideGeoMapFactory(GenericMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public GeoMap get() {
    // The component is fetched at every call; in DaggerGenericMapViewComponent that provider is
    // memoized, so the same component comes back each time.
    return provideGeoMap(module, geoMapProviderComponentProvider.get());
  }

  public static GenericMapViewModule_ProvideGeoMapFactory create(GenericMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new GenericMapViewModule_ProvideGeoMapFactory(module, geoMapProviderComponentProvider);
  }

  public static GeoMap provideGeoMap(GenericMapViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    // A null GeoMap from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGeoMap(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
