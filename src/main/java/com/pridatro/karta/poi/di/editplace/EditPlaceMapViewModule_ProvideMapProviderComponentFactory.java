/*
 * Assembles a GeoMapProviderComponent by passing two inputs, an EditPlaceMapViewComponent and a
 * GeoMapProviderContainer, to the module's provideMapProviderComponent. The GeoMap and
 * MapLifecycle factories take this output type as their input. The container input matches the
 * output of the map provider container factory, so within this package this factory sits between
 * the container and the map objects.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideMapProviderComponentFactory implements Factory<GeoMapProviderComponent> {
  private final EditPlaceMapViewModule module;

  private final Provider<EditPlaceMapViewComponent> dependencyProvider;

  private final Provider<GeoMapProviderContainer> containerProvider;

  public EditPlaceMapViewModule_ProvideMapProviderComponentFactory(EditPlaceMapViewModule module,
      Provider<EditPlaceMapViewComponent> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public GeoMapProviderComponent get() {
    // The dependency provider is asked first and the container provider second, so if the first
    // throws, no container is requested.
    return provideMapProviderComponent(module, dependencyProvider.get(), containerProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideMapProviderComponentFactory create(
      EditPlaceMapViewModule module,
      Provider<EditPlaceMapViewComponent> dependencyProvider,
      Provider<GeoMapProviderContainer> containerProvider) {
    return new EditPlaceMapViewModule_ProvideMapProviderComponentFactory(module, dependencyProvider, containerProvider);
  }

  public static GeoMapProviderComponent provideMapProviderComponent(EditPlaceMapViewModule instance,
      EditPlaceMapViewComponent dependency, GeoMapProviderContainer container) {
    // A null component is rejected here with a NullPointerException before it can be handed to any
    // consumer.
    return Preconditions.checkNotNull(instance.provideMapProviderComponent(dependency, container), "Cannot return null from a non-@Nullable @Provides method");
  }
}
