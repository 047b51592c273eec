/*
 * Supplies the FrameLayout map view by delegating each get() to MapViewModule.provideMapView, with
 * no inputs and no caching of its own.
 */
package com.pridatro.karta.poi.di.contribute;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewModule_ProvideMapViewFactory implements Factory<FrameLayout> {
  private final MapViewModule module;

  public MapViewModule_ProvideMapViewFactory(MapViewModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    return provideMapView(module);
  }

  public static MapViewModule_ProvideMapViewFactory create(MapViewModule module) {
    return new MapViewModule_ProvideMapViewFactory(module);
  }

  public static FrameLayout provideMapView(MapViewModule instance) {
    // Fails fast with a NullPointerException carrying this message if the module returns null, so
    // consumers of the map view never receive null.
    return Preconditions.checkNotNull(instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
