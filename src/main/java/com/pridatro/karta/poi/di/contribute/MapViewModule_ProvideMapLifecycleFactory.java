/*
 * Supplies the MapLifecycle by handing a GeoMapProviderComponent from its provider to
 * MapViewModule's provideMapLifecycle; this is the same input the GeoMap factory takes. get() and
 * the static method share one path, ending in a NullPointerException if the module returns null.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapViewModule_ProvideMapLifecycleFactory implements Factory<MapLifecycle> {
    private final MapViewModule module;
    private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

    public MapViewModule_ProvideMapLifecycleFactory(MapViewModule module, Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
        this.module = module;
        this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
    }

    @Override
    public MapLifecycle get() {
        // The component is resolved per call, so the lifecycle and the GeoMap receive one shared
        // component only if its provider hands back the same instance each time.
        return provideMapLifecycle(this.module, this.geoMapProviderComponentProvider.get());
    }

    public static MapViewModule_ProvideMapLifecycleFactory create(MapViewModule module, Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
        return new MapViewModule_ProvideMapLifecycleFactory(module, geoMapProviderComponentProvider);
    }

    public static MapLifecycle provideMapLifecycle(MapViewModule module, GeoMapProviderComponent geoMapProviderComponent) {
        return Preconditions.checkNotNull(module.provideMapLifecycle(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
    }
}
