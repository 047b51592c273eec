/*
 * Supplies the MapActivity.Builder returned by VerifyPlaceDetailsViewModule.provideMapBuilder,
 * with no dependencies besides the module. Both get() and the static provideMapBuilder pass
 * through one non-null check.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.presentation.map.MapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceDetailsViewModule_ProvideMapBuilderFactory implements Factory<MapActivity.Builder> {
  private final VerifyPlaceDetailsViewModule module;

  public VerifyPlaceDetailsViewModule_ProvideMapBuilderFactory(
      VerifyPlaceDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public MapActivity.Builder get() {
    return provideMapBuilder(module);
  }

  public static VerifyPlaceDetailsViewModule_ProvideMapBuilderFactory create(
      VerifyPlaceDetailsViewModule module) {
    return new VerifyPlaceDetailsViewModule_ProvideMapBuilderFactory(module);
  }

  public static MapActivity.Builder provideMapBuilder(VerifyPlaceDetailsViewModule instance) {
    // A null builder from the module ends in a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideMapBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
