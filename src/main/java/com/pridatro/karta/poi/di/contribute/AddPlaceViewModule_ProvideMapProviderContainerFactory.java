/*
 * Supplies GeoMapProviderContainer built from an Android FrameLayout. get resolves the layout
 * through mapViewProvider and passes it to the module's provideMapProviderContainer. The layout is
 * looked up on each get, so the container is built from whichever FrameLayout that binding yields
 * at that moment.
 */
package com.pridatro.karta.poi.di.contribute;

import android.widget.FrameLayout;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideMapProviderContainerFactory implements Factory<GeoMapProviderContainer> {
  private final AddPlaceViewModule module;

  /**
   * Yields the FrameLayout, named the map view, that the container is built from.
   */
  private final Provider<FrameLayout> mapViewProvider;

  public AddPlaceViewModule_ProvideMapProviderContainerFactory(
      AddPlaceViewModule module, Provider<FrameLayout> mapViewProvider) {
    this.module = module;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public GeoMapProviderContainer get() {
    return provideMapProviderContainer(module, mapViewProvider.get());
  }

  public static AddPlaceViewModule_ProvideMapProviderContainerFactory create(
      AddPlaceViewModule module, Provider<FrameLayout> mapViewProvider) {
    return new AddPlaceViewModule_ProvideMapProviderContainerFactory(module, mapViewProvider);
  }

  /**
   * A null container from the module raises NullPointerException with the message below.
   */
  public static GeoMapProviderContainer provideMapProviderContainer(
      AddPlaceViewModule module, FrameLayout mapView) {
    return Preconditions.checkNotNull(
        module.provideMapProviderContainer(mapView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
