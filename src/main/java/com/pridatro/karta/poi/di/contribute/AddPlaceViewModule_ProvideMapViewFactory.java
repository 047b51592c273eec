/*
 * Supplies a FrameLayout to the Dagger graph from AddPlaceViewModule.provideMapView. get passes
 * the stored module to the static provideMapView, which calls the module and turns a null result
 * into an exception.
 */
package com.pridatro.karta.poi.di.contribute;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPlaceViewModule_ProvideMapViewFactory implements Factory<FrameLayout> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvideMapViewFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    // Nothing is cached here, so each get call asks the module for a view again.
    return provideMapView(module);
  }

  public static AddPlaceViewModule_ProvideMapViewFactory create(AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvideMapViewFactory(module);
  }

  public static FrameLayout provideMapView(AddPlaceViewModule instance) {
    return Preconditions.checkNotNull(instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
