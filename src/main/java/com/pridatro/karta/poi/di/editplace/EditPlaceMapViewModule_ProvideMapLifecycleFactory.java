/*
 * Obtains a MapLifecycle from the same GeoMapProviderComponent type that the geo map factory uses.
 * get() requests the component, passes it to the module's provideMapLifecycle and rejects a null
 * result with a NullPointerException.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
  private final EditPlaceMapViewModule module;

  private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

  public EditPlaceMapViewModule_ProvideMapLifecycleFactory(EditPlaceMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    this.module = module;
    this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
  }

  @Override
  public MapLifecycle get() {
    // Nothing is cached here, so two get() calls call the module twice, each time with whatever
    // component the provider returns then.
    return provideMapLifecycle(module, geoMapProviderComponentProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideMapLifecycleFactory create(
      EditPlaceMapViewModule module,
      Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
    return new EditPlaceMapViewModule_ProvideMapLifecycleFactory(module, geoMapProviderComponentProvider);
  }

  public static MapLifecycle provideMapLifecycle(EditPlaceMapViewModule instance,
      GeoMapProviderComponent geoMapProviderComponent) {
    // Callers that already hold a component can call this static method directly and get the same
    // null check.
    return Preconditions.checkNotNull(instance.provideMapLifecycle(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
