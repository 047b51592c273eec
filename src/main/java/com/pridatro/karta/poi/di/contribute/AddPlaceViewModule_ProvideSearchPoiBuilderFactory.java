/*
 * Provides a SearchPoiActivity.Builder from AddPlaceViewModule to the Dagger graph. get forwards
 * to the static provideSearchPoiBuilder, which calls the module with no arguments.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPlaceViewModule_ProvideSearchPoiBuilderFactory implements Factory<SearchPoiActivity.Builder> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvideSearchPoiBuilderFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public SearchPoiActivity.Builder get() {
    return provideSearchPoiBuilder(module);
  }

  public static AddPlaceViewModule_ProvideSearchPoiBuilderFactory create(AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvideSearchPoiBuilderFactory(module);
  }

  /**
   * The module is called on every request, and a null builder causes NullPointerException here
   * instead of reaching the injection site.
   */
  public static SearchPoiActivity.Builder provideSearchPoiBuilder(AddPlaceViewModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchPoiBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
