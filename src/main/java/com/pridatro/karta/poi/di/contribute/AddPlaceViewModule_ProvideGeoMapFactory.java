/*
 * Supplies GeoMap from a GeoMapProviderComponent. get resolves the component through its provider
 * and passes it to the module's provideGeoMap. The static provideGeoMap performs the same step for
 * callers that already hold a component. Nothing is cached here, so each get call asks both the
 * provider and the module again.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideGeoMapFactory implements Factory<GeoMap> {
  private final AddPlaceViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public AddPlaceViewModule_ProvideGeoMapFactory(
      AddPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public GeoMap get() {
    return provideGeoMap(module, geoMapProviderComponentProvider.get());
  }

  public static AddPlaceViewModule_ProvideGeoMapFactory create(
      AddPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new AddPlaceViewModule_ProvideGeoMapFactory(module, geoMapProviderComponentProvider);
  }

  /**
   * Rejects a null GeoMap from the module with NullPointerException instead of returning it.
   */
  public static GeoMap provideGeoMap(AddPlaceViewModule module, GeoMapProviderComponent component) {
    return Preconditions.checkNotNull(
        module.provideGeoMap(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
