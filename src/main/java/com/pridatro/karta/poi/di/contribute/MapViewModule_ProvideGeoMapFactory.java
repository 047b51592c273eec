/*
 * Supplies the GeoMap by resolving a GeoMapProviderComponent and passing it to MapViewModule's
 * provideGeoMap. That component type is the one MapViewModule's provideMapProviderComponent
 * returns, so a GeoMap can only be built where such a component can be obtained. A null GeoMap
 * from the module ends in a NullPointerException.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.map.geo.GeoMap;
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapViewModule_ProvideGeoMapFactory implements Factory<GeoMap> {
    private final MapViewModule module;
    private final Provider<GeoMapProviderComponent> geoMapProviderComponentProvider;

    public MapViewModule_ProvideGeoMapFactory(MapViewModule module, Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
        this.module = module;
        this.geoMapProviderComponentProvider = geoMapProviderComponentProvider;
    }

    @Override
    public GeoMap get() {
        // The component provider is resolved on each call; whether successive GeoMaps share one
        // component depends on that provider.
        return provideGeoMap(this.module, this.geoMapProviderComponentProvider.get());
    }

    public static MapViewModule_ProvideGeoMapFactory create(MapViewModule module, Provider<GeoMapProviderComponent> geoMapProviderComponentProvider) {
        return new MapViewModule_ProvideGeoMapFactory(module, geoMapProviderComponentProvider);
    }

    public static GeoMap provideGeoMap(MapViewModule module, GeoMapProviderComponent geoMapProviderComponent) {
        return Preconditions.checkNotNull(module.provideGeoMap(geoMapProviderComponent), "Cannot return null from a non-@Nullable @Provides method");
    }
}
