/*
 * Supplies the GeoMapProviderComponent that the GeoMap and MapLifecycle factories in this package
 * take as input, built by MapViewModule's provideMapProviderComponent from a MapViewComponent and
 * a GeoMapProviderContainer. get() resolves both providers and passes them through the static
 * method, which rejects a null component with a NullPointerException.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapViewModule_ProvideMapProviderComponentFactory implements Factory<GeoMapProviderComponent> {
    private final MapViewModule module;
    /**
     * Supplies the MapViewComponent that the module receives under the name dependency.
     */
    private final Provider<MapViewComponent> dependencyProvider;
    private final Provider<GeoMapProviderContainer> containerProvider;

    public MapViewModule_ProvideMapProviderComponentFactory(MapViewModule module, Provider<MapViewComponent> dependencyProvider, Provider<GeoMapProviderContainer> containerProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.containerProvider = containerProvider;
    }

    @Override
    public GeoMapProviderComponent get() {
        // The MapViewComponent is resolved before the container, matching the module's parameter
        // order; both are fetched again on each call.
        return provideMapProviderComponent(this.module, this.dependencyProvider.get(), this.containerProvider.get());
    }

    public static MapViewModule_ProvideMapProviderComponentFactory create(MapViewModule module, Provider<MapViewComponent> dependencyProvider, Provider<GeoMapProviderContainer> containerProvider) {
        return new MapViewModule_ProvideMapProviderComponentFactory(module, dependencyProvider, containerProvider);
    }

    public static GeoMapProviderComponent provideMapProviderComponent(MapViewModule module, MapViewComponent dependency, GeoMapProviderContainer container) {
        return Preconditions.checkNotNull(module.provideMapProviderComponent(dependency, container), "Cannot return null from a non-@Nullable @Provides method");
    }
}
