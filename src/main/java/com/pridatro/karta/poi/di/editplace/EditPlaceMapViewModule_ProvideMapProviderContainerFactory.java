/*
 * Wraps a FrameLayout into a GeoMapProviderContainer: get() requests the view from its provider
 * and passes it to the module's provideMapProviderContainer, rejecting a null result with a
 * NullPointerException. The map view factory in this package produces this FrameLayout type, and
 * the map provider component factory consumes the resulting container type.
 */
package com.pridatro.karta.poi.di.editplace;

import android.widget.FrameLayout;

import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapViewModule_ProvideMapProviderContainerFactory implements Factory<GeoMapProviderContainer> {
  private final EditPlaceMapViewModule module;

  private final Provider<FrameLayout> mapViewProvider;

  public EditPlaceMapViewModule_ProvideMapProviderContainerFactory(EditPlaceMapViewModule module,
      Provider<FrameLayout> mapViewProvider) {
    this.module = module;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public GeoMapProviderContainer get() {
    // The view is fetched and the module is called again on every get().
    return provideMapProviderContainer(module, mapViewProvider.get());
  }

  public static EditPlaceMapViewModule_ProvideMapProviderContainerFactory create(
      EditPlaceMapViewModule module, Provider<FrameLayout> mapViewProvider) {
    return new EditPlaceMapViewModule_ProvideMapProviderContainerFactory(module, mapViewProvider);
  }

  public static GeoMapProviderContainer provideMapProviderContainer(EditPlaceMapViewModule instance,
      FrameLayout mapView) {
    return Preconditions.checkNotNull(instance.provideMapProviderContainer(mapView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
