/*
 * Supplies GeoMapProviderComponent from two inputs, GeoMapProviderDependencies and a
 * GeoMapProviderContainer. get resolves the dependencies first and the container second, then
 * passes both to the module's provideMapProviderComponent. In this package, the component it
 * produces is the input type of the GeoMap and MapLifecycle factories. The two types it consumes
 * are the ones produced by the dependencies and container factories.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideMapProviderComponentFactory implements Factory<GeoMapProviderComponent> {
  private final AddPlaceViewModule module;

  private final Provider<GeoMapProviderDependencies> dependencyProvider;

  private final Provider<GeoMapProviderContainer> containerProvider;

  public AddPlaceViewModule_ProvideMapProviderComponentFactory(
      AddPlaceViewModule module,
      Provider<GeoMapProviderDependencies> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public GeoMapProviderComponent get() {
    // Both providers are resolved on every call. If the dependencies provider throws, the
    // container is never requested.
    return provideMapProviderComponent(module, dependencyProvider.get(), containerProvider.get());
  }

  public static AddPlaceViewModule_ProvideMapProviderComponentFactory create(
      AddPlaceViewModule module,
      Provider<GeoMapProviderDependencies> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    return new AddPlaceViewModule_ProvideMapProviderComponentFactory(
        module, dependencyProvider, containerProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException.
   */
  public static GeoMapProviderComponent provideMapProviderComponent(
      AddPlaceViewModule module,
      GeoMapProviderDependencies dependency,
      GeoMapProviderContainer container) {
    return Preconditions.checkNotNull(
        module.provideMapProviderComponent(dependency, container),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
