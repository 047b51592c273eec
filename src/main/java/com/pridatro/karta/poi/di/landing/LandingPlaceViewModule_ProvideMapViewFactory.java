/*
 * Supplies the map's FrameLayout from LandingPlaceViewModule.provideMapView, which takes no
 * arguments.
 */
package com.pridatro.karta.poi.di.landing;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingPlaceViewModule_ProvideMapViewFactory implements Factory<FrameLayout> {
  private final LandingPlaceViewModule module;

  public LandingPlaceViewModule_ProvideMapViewFactory(LandingPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    // Asks the module on every call; no view is kept between calls.
    return provideMapView(module);
  }

  public static LandingPlaceViewModule_ProvideMapViewFactory create(LandingPlaceViewModule module) {
    return new LandingPlaceViewModule_ProvideMapViewFactory(module);
  }

  public static FrameLayout provideMapView(LandingPlaceViewModule instance) {
    // Throws a NullPointerException with this message when the module returns no view.
    return Preconditions.checkNotNull(instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
