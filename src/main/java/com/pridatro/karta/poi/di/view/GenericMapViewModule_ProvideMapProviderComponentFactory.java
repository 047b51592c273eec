/*
 * Turns GenericMapViewModule's map provider component method into a
 * Factory<GeoMapProviderComponent> so the injection graph can build that component on demand. The
 * constructor stores the module and two Providers. get() pulls a dependency and a container from
 * them and passes both to the static provideMapProviderComponent, which calls the module and
 * rejects a null result.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericMapViewModule_ProvideMapProviderComponentFactory implements Factory<GeoMapProviderComponent> {
  private final GenericMapViewModule module;

  private final Provider<GeoMapProviderDependencies> dependencyProvider;

  private final Provider<GeoMapProviderContainer> containerProvider;

  public GenericMapViewModule_ProvideMapProviderComponentFactory(GenericMapViewModule module,
      Provider<GeoMapProviderDependencies> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public GeoMapProviderComponent get() {
    // Both providers are asked on every call, dependency before container, and nothing is cached
    // at this level.
    return provideMapProviderComponent(module, dependencyProvider.get(), containerProvider.get());
  }

  public static GenericMapViewModule_ProvideMapProviderComponentFactory create(
      GenericMapViewModule module, Provider<GeoMapProviderDependencies> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    return new GenericMapViewModule_ProvideMapProviderComponentFactory(module, dependencyProvider, containerProvider);
  }

  public static GeoMapProviderComponent provideMapProviderComponent(GenericMapViewModule instance,
      GeoMapProviderDependencies dependency, GeoMapProviderContainer container) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it never enters the graph.
    return Preconditions.checkNotNull(instance.provideMapProviderComponent(dependency, container), "Cannot return null from a non-@Nullable @Provides method");
  }
}
