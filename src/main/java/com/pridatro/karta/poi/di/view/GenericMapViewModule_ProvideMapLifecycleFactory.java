/*
 * Produces a MapLifecycle by passing the GeoMapProviderComponent from its provider to the module's
 * provideMapLifecycle and rejecting null. It mirrors the GeoMap factory. In
 * DaggerGenericMapViewComponent both are fed by the same memoized component provider, so the
 * lifecycle and the map come from one component instance.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericMapViewModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
  private final GenericMapViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public GenericMapViewModule_ProvideMapLifecycleFactory(GenericMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public MapLifecycle get() {
    // The component provider is queried on every get; this class keeps no MapLifecycle of its own.
    return provideMapLifecycle(module, geoMapProviderComponentProvider.get());
  }

  public static GenericMapViewModule_ProvideMapLifecycleFactory create(GenericMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new GenericMapViewModule_ProvideMapLifecycleFactory(module, geoMapProviderComponentProvider);
  }

  public static MapLifecycle provideMapLifecycle(GenericMapViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    // A null lifecycle from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideMapLifecycle(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
