/*
 * Obtains the FrameLayout for the map view by calling the module's provideMapView with no inputs
 * and throws a NullPointerException if it returns null. The map provider container factory takes
 * this view type as its input.
 */
package com.pridatro.karta.poi.di.editplace;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPlaceMapViewModule_ProvideMapViewFactory implements Factory<FrameLayout> {
  private final EditPlaceMapViewModule module;

  public EditPlaceMapViewModule_ProvideMapViewFactory(EditPlaceMapViewModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    return provideMapView(module);
  }

  public static EditPlaceMapViewModule_ProvideMapViewFactory create(EditPlaceMapViewModule module) {
    return new EditPlaceMapViewModule_ProvideMapViewFactory(module);
  }

  public static FrameLayout provideMapView(EditPlaceMapViewModule instance) {
    return Preconditions.checkNotNull(instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
