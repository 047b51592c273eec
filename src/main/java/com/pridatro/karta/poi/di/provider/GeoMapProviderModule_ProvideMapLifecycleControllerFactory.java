/*
 * Supplies MapLifecycleController objects from GeoMapProviderModule.INSTANCE with no inputs, so a
 * single shared factory object serves all callers.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideMapLifecycleControllerFactory implements Factory<MapLifecycleController> {
  @Override
  public MapLifecycleController get() {
    // The factory is shared, but each get() still calls the module again.
    return provideMapLifecycleController();
  }

  public static GeoMapProviderModule_ProvideMapLifecycleControllerFactory create() {
    // Returns the one shared instance; the holder class is initialized by the JVM on first access,
    // giving lazy, thread-safe creation without locking.
    return InstanceHolder.INSTANCE;
  }

  public static MapLifecycleController provideMapLifecycleController() {
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideMapLifecycleController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final GeoMapProviderModule_ProvideMapLifecycleControllerFactory INSTANCE = new GeoMapProviderModule_ProvideMapLifecycleControllerFactory();
  }
}
