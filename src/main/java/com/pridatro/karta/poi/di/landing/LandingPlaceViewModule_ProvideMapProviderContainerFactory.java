/*
 * Supplies a GeoMapProviderContainer by resolving a FrameLayout on each get() call and passing it
 * to LandingPlaceViewModule.provideMapProviderContainer, so the container wraps whatever view that
 * provider returns.
 */
package com.pridatro.karta.poi.di.landing;

import android.widget.FrameLayout;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceViewModule_ProvideMapProviderContainerFactory implements Factory<GeoMapProviderContainer> {
  private final LandingPlaceViewModule module;

  /**
   * Its value is the FrameLayout type that LandingPlaceViewModule_ProvideMapViewFactory produces.
   */
  private final Provider<FrameLayout> mapViewProvider;

  public LandingPlaceViewModule_ProvideMapProviderContainerFactory(LandingPlaceViewModule module,
      Provider<FrameLayout> mapViewProvider) {
    this.module = module;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public GeoMapProviderContainer get() {
    // The view is fetched only when get() runs, so building the factory does not touch the view.
    return provideMapProviderContainer(module, mapViewProvider.get());
  }

  public static LandingPlaceViewModule_ProvideMapProviderContainerFactory create(
      LandingPlaceViewModule module, Provider<FrameLayout> mapViewProvider) {
    return new LandingPlaceViewModule_ProvideMapProviderContainerFactory(module, mapViewProvider);
  }

  public static GeoMapProviderContainer provideMapProviderContainer(
      LandingPlaceViewModule instance, FrameLayout mapView) {
    // A null container from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMapProviderContainer(mapView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
