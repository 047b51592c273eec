/*
 * Supplies KartaPoiMlComponent by resolving an AddPlaceViewComponent and passing it to the
 * module's provideKartaPoiMlComponent. The ML component is derived from the add-place view
 * component each time get runs.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideKartaPoiMlComponentFactory implements Factory<KartaPoiMlComponent> {
  private final AddPlaceViewModule module;

  /**
   * Source of the add-place view component that the module builds the ML component from.
   */
  private final Provider<AddPlaceViewComponent> componentProvider;

  public AddPlaceViewModule_ProvideKartaPoiMlComponentFactory(
      AddPlaceViewModule module, Provider<AddPlaceViewComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public KartaPoiMlComponent get() {
    return provideKartaPoiMlComponent(module, componentProvider.get());
  }

  public static AddPlaceViewModule_ProvideKartaPoiMlComponentFactory create(
      AddPlaceViewModule module, Provider<AddPlaceViewComponent> componentProvider) {
    return new AddPlaceViewModule_ProvideKartaPoiMlComponentFactory(module, componentProvider);
  }

  /**
   * For callers that already hold the view component. A null ML component from the module ends in
   * NullPointerException.
   */
  public static KartaPoiMlComponent provideKartaPoiMlComponent(
      AddPlaceViewModule module, AddPlaceViewComponent component) {
    return Preconditions.checkNotNull(
        module.provideKartaPoiMlComponent(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
