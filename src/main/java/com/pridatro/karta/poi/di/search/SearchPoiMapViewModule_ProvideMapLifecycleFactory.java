/*
 * Factory for the MapLifecycle of the search map view. It reads the same kind of
 * GeoMapProviderComponent as the GeoMap factory and asks the module for the lifecycle. There is no
 * caching here, so repeated get() calls reach the module again.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
  private final SearchPoiMapViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public SearchPoiMapViewModule_ProvideMapLifecycleFactory(SearchPoiMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public MapLifecycle get() {
    // The component provider is consulted on each call, not once at construction.
    return provideMapLifecycle(module, geoMapProviderComponentProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideMapLifecycleFactory create(SearchPoiMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new SearchPoiMapViewModule_ProvideMapLifecycleFactory(module, geoMapProviderComponentProvider);
  }

  /**
   * Static helper used by get(). It throws NullPointerException if the module yields no lifecycle
   * for the given component.
   */
  public static MapLifecycle provideMapLifecycle(SearchPoiMapViewModule module,
      GeoMapProviderComponent component) {
    return Preconditions.checkNotNull(module.provideMapLifecycle(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
