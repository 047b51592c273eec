/*
 * Builds a GeoMapProviderContainer through MapViewModule: get() takes a FrameLayout from the
 * injected map-view provider and passes it to the module's provideMapProviderContainer.
 */
package com.pridatro.karta.poi.di.contribute;

import android.widget.FrameLayout;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapViewModule_ProvideMapProviderContainerFactory implements Factory<GeoMapProviderContainer> {
  private final MapViewModule module;

  private final Provider<FrameLayout> mapViewProvider;

  public MapViewModule_ProvideMapProviderContainerFactory(MapViewModule module,
      Provider<FrameLayout> mapViewProvider) {
    this.module = module;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public GeoMapProviderContainer get() {
    // Nothing is cached at this level, so every call asks the map-view provider and the module
    // again.
    return provideMapProviderContainer(module, mapViewProvider.get());
  }

  public static MapViewModule_ProvideMapProviderContainerFactory create(MapViewModule module,
      Provider<FrameLayout> mapViewProvider) {
    return new MapViewModule_ProvideMapProviderContainerFactory(module, mapViewProvider);
  }

  public static GeoMapProviderContainer provideMapProviderContainer(MapViewModule instance,
      FrameLayout mapView) {
    // A null from the module becomes a NullPointerException carrying this message rather than an
    // injected null.
    return Preconditions.checkNotNull(instance.provideMapProviderContainer(mapView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
