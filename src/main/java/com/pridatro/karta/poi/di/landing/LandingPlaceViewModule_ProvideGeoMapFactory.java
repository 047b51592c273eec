/*
 * Supplies a GeoMap by resolving a GeoMapProviderComponent on each get() call and passing it to
 * LandingPlaceViewModule.provideGeoMap, so the map is derived from that component rather than
 * built from scratch here.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideGeoMapFactory implements Factory<GeoMap> {
  private final LandingPlaceViewModule module;

  /**
   * Its value is the same type that LandingPlaceViewModule_ProvideMapProviderComponentFactory
   * produces.
   */
  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public LandingPlaceViewModule_ProvideGeoMapFactory(LandingPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public GeoMap get() {
    // The component is fetched fresh on every call, and the module is asked for a new GeoMap each
    // time.
    return provideGeoMap(module, geoMapProviderComponentProvider.get());
  }

  public static LandingPlaceViewModule_ProvideGeoMapFactory create(LandingPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new LandingPlaceViewModule_ProvideGeoMapFactory(module, geoMapProviderComponentProvider);
  }

  public static GeoMap provideGeoMap(LandingPlaceViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    // A null map from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGeoMap(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
