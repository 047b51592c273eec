/*
 * Obtains a ViewProvider from the GeoMapProviderContainer: get() resolves the container provider
 * and passes it to GeoMapProviderModule.INSTANCE.provideViewProvider, with no caching.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.component.map.geo.controller.view.ViewProvider;
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideViewProviderFactory implements Factory<ViewProvider> {
  private final Provider<GeoMapProviderContainer> geoMapProviderContainerProvider;

  public GeoMapProviderModule_ProvideViewProviderFactory(
      Provider<GeoMapProviderContainer> geoMapProviderContainerProvider) {
    this.geoMapProviderContainerProvider = geoMapProviderContainerProvider;
  }

  @Override
  public ViewProvider get() {
    // The same container type also feeds the GeoMap factory directly, so whether both see one
    // container depends on that provider being cached.
    return provideViewProvider(geoMapProviderContainerProvider.get());
  }

  public static GeoMapProviderModule_ProvideViewProviderFactory create(
      Provider<GeoMapProviderContainer> geoMapProviderContainerProvider) {
    return new GeoMapProviderModule_ProvideViewProviderFactory(geoMapProviderContainerProvider);
  }

  public static ViewProvider provideViewProvider(
      GeoMapProviderContainer geoMapProviderContainer) {
    // A null ViewProvider from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideViewProvider(geoMapProviderContainer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
