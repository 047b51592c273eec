/*
 * Derives a MapLifecycle from a MapLifecycleController by passing the controller resolved from its
 * provider to GeoMapProviderModule.INSTANCE.provideMapLifecycle on every get(), caching nothing.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
  private final Provider<MapLifecycleController> mapLifecycleControllerProvider;

  public GeoMapProviderModule_ProvideMapLifecycleFactory(
      Provider<MapLifecycleController> mapLifecycleControllerProvider) {
    this.mapLifecycleControllerProvider = mapLifecycleControllerProvider;
  }

  @Override
  public MapLifecycle get() {
    // The controller is resolved per call, so for the lifecycle and other consumers to share one
    // controller, the provider passed in must be cached.
    return provideMapLifecycle(mapLifecycleControllerProvider.get());
  }

  public static GeoMapProviderModule_ProvideMapLifecycleFactory create(
      Provider<MapLifecycleController> mapLifecycleControllerProvider) {
    return new GeoMapProviderModule_ProvideMapLifecycleFactory(mapLifecycleControllerProvider);
  }

  public static MapLifecycle provideMapLifecycle(
      MapLifecycleController mapLifecycleController) {
    // A null lifecycle from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideMapLifecycle(mapLifecycleController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
