/*
 * Supplies a MapLifecycle by resolving a GeoMapProviderComponent on each get() call and passing it
 * to LandingPlaceViewModule.provideMapLifecycle. It takes the same kind of input as the GeoMap
 * factory.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
  private final LandingPlaceViewModule module;

  /**
   * Holds the provider for the same type that
   * LandingPlaceViewModule_ProvideMapProviderComponentFactory produces.
   */
  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public LandingPlaceViewModule_ProvideMapLifecycleFactory(LandingPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public MapLifecycle get() {
    // The component is resolved when get() runs, so constructing this factory does not build any
    // map component.
    return provideMapLifecycle(module, geoMapProviderComponentProvider.get());
  }

  public static LandingPlaceViewModule_ProvideMapLifecycleFactory create(
      LandingPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new LandingPlaceViewModule_ProvideMapLifecycleFactory(module, geoMapProviderComponentProvider);
  }

  public static MapLifecycle provideMapLifecycle(LandingPlaceViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideMapLifecycle(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
