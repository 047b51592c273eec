/*
 * Supplies the FrameLayout that SearchPoiMapViewModule.provideMapView returns. It takes no other
 * inputs, so get() and the static provideMapView do the same thing.
 */
package com.pridatro.karta.poi.di.search;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPoiMapViewModule_ProvideMapViewFactory implements Factory<FrameLayout> {
  private final SearchPoiMapViewModule module;

  public SearchPoiMapViewModule_ProvideMapViewFactory(SearchPoiMapViewModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    return provideMapView(module);
  }

  public static SearchPoiMapViewModule_ProvideMapViewFactory create(SearchPoiMapViewModule module) {
    return new SearchPoiMapViewModule_ProvideMapViewFactory(module);
  }

  public static FrameLayout provideMapView(SearchPoiMapViewModule module) {
    // A null result from the module fails here with a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNull(module.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
