/*
 * Wraps GenericMapViewModule's container method as a Factory<GeoMapProviderContainer>. get()
 * delegates to the static helper, which calls the module with no inputs and turns a null result
 * into an error.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenericMapViewModule_ProvideMapProviderContainerFactory implements Factory<GeoMapProviderContainer> {
  private final GenericMapViewModule module;

  public GenericMapViewModule_ProvideMapProviderContainerFactory(GenericMapViewModule module) {
    this.module = module;
  }

  @Override
  public GeoMapProviderContainer get() {
    return provideMapProviderContainer(module);
  }

  public static GenericMapViewModule_ProvideMapProviderContainerFactory create(
      GenericMapViewModule module) {
    return new GenericMapViewModule_ProvideMapProviderContainerFactory(module);
  }

  public static GeoMapProviderContainer provideMapProviderContainer(GenericMapViewModule instance) {
    // The module method takes no arguments, so each call returns whatever the module gives, with
    // no caching here. A null throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMapProviderContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
