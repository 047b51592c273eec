/*
 * Supplies a GeoMapProviderContainer by passing a FrameLayout, the type the map-view factory in
 * this package yields, to SearchPoiMapViewModule.provideMapProviderContainer. get() resolves the
 * FrameLayout provider and delegates to the static method, which callers holding a FrameLayout can
 * use directly.
 */
package com.pridatro.karta.poi.di.search;

import android.widget.FrameLayout;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideMapProviderContainerFactory implements Factory<GeoMapProviderContainer> {
  private final SearchPoiMapViewModule module;

  private final Provider<FrameLayout> mapViewProvider;

  public SearchPoiMapViewModule_ProvideMapProviderContainerFactory(SearchPoiMapViewModule module,
      Provider<FrameLayout> mapViewProvider) {
    this.module = module;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public GeoMapProviderContainer get() {
    return provideMapProviderContainer(module, mapViewProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideMapProviderContainerFactory create(
      SearchPoiMapViewModule module, Provider<FrameLayout> mapViewProvider) {
    return new SearchPoiMapViewModule_ProvideMapProviderContainerFactory(module, mapViewProvider);
  }

  public static GeoMapProviderContainer provideMapProviderContainer(SearchPoiMapViewModule module,
      FrameLayout mapView) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null reach the code that asked for the container.
    return Preconditions.checkNotNull(module.provideMapProviderContainer(mapView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
