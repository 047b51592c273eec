/*
 * Supplies the AddPlaceType binding by calling provideAddPlaceType() on the AddPlaceActivityModule
 * it was built with, once per get() call, and rejecting a null result.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.addplace.AddPlaceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceActivityModule_ProvideAddPlaceTypeFactory implements Factory<AddPlaceType> {
  private final AddPlaceActivityModule module;

  public AddPlaceActivityModule_ProvideAddPlaceTypeFactory(AddPlaceActivityModule module) {
    this.module = module;
  }

  @Override
  public AddPlaceType get() {
    return provideAddPlaceType(module);
  }

  public static AddPlaceActivityModule_ProvideAddPlaceTypeFactory create(AddPlaceActivityModule module) {
    return new AddPlaceActivityModule_ProvideAddPlaceTypeFactory(module);
  }

  // Static, so a component can call the module method directly without a factory instance. A null
  // result throws NullPointerException instead of being injected.
  public static AddPlaceType provideAddPlaceType(AddPlaceActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAddPlaceType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
