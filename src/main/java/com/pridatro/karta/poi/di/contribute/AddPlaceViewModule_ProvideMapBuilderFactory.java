/*
 * Supplies the map screen builder by calling the module's provideMapBuilder on every get, with no
 * inputs and no caching of the result.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.map.MapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPlaceViewModule_ProvideMapBuilderFactory implements Factory<MapActivity.Builder> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvideMapBuilderFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public MapActivity.Builder get() {
    return provideMapBuilder(module);
  }

  public static AddPlaceViewModule_ProvideMapBuilderFactory create(AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvideMapBuilderFactory(module);
  }

  /**
   * Fails with NullPointerException carrying the message below if the module returns null, so
   * callers can use the builder without a null check.
   */
  public static MapActivity.Builder provideMapBuilder(AddPlaceViewModule module) {
    return Preconditions.checkNotNull(
        module.provideMapBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
