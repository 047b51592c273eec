/*
 * Supplies MapLifecycle from a GeoMapProviderComponent. get resolves the component through
 * geoMapProviderComponentProvider and passes it to the module's provideMapLifecycle. It needs the
 * same input type as the GeoMap factory in this package; whether the two share one component
 * instance depends on how that component is bound.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
  private final AddPlaceViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public AddPlaceViewModule_ProvideMapLifecycleFactory(
      AddPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public MapLifecycle get() {
    return provideMapLifecycle(module, geoMapProviderComponentProvider.get());
  }

  public static AddPlaceViewModule_ProvideMapLifecycleFactory create(
      AddPlaceViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new AddPlaceViewModule_ProvideMapLifecycleFactory(
        module, geoMapProviderComponentProvider);
  }

  /**
   * A null lifecycle from the module raises NullPointerException with the message below.
   */
  public static MapLifecycle provideMapLifecycle(
      AddPlaceViewModule module, GeoMapProviderComponent component) {
    return Preconditions.checkNotNull(
        module.provideMapLifecycle(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
