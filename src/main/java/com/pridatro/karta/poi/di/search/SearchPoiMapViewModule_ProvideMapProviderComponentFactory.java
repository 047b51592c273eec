/*
 * Supplies a GeoMapProviderComponent by asking SearchPoiMapViewModule to build it from a
 * SearchPoiMapViewComponent and a GeoMapProviderContainer. The factory is built with the module
 * and two providers. get() then resolves both providers and hands their values to the static
 * provideMapProviderComponent, which callers that already hold the values can also call directly.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideMapProviderComponentFactory implements Factory<GeoMapProviderComponent> {
  private final SearchPoiMapViewModule module;

  private final Provider<SearchPoiMapViewComponent> dependencyProvider;

  private final Provider<GeoMapProviderContainer> containerProvider;

  public SearchPoiMapViewModule_ProvideMapProviderComponentFactory(SearchPoiMapViewModule module,
      Provider<SearchPoiMapViewComponent> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public GeoMapProviderComponent get() {
    // The dependency is resolved before the container because Java evaluates arguments left to
    // right. Nothing is cached, so every get() resolves both providers again and calls the module
    // anew.
    return provideMapProviderComponent(module, dependencyProvider.get(), containerProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideMapProviderComponentFactory create(
      SearchPoiMapViewModule module, Provider<SearchPoiMapViewComponent> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    return new SearchPoiMapViewModule_ProvideMapProviderComponentFactory(module, dependencyProvider, containerProvider);
  }

  public static GeoMapProviderComponent provideMapProviderComponent(SearchPoiMapViewModule module,
      SearchPoiMapViewComponent dependency, GeoMapProviderContainer container) {
    return Preconditions.checkNotNull(module.provideMapProviderComponent(dependency, container), "Cannot return null from a non-@Nullable @Provides method");
  }
}
