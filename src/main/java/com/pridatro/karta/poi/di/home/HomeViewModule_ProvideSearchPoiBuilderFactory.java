/*
 * Dagger factory that exposes HomeViewModule.provideSearchPoiBuilder, which takes no inputs, as a
 * Provider of SearchPoiActivity.Builder. Each get() calls the module again;
 * DaggerHomeViewComponent caches it, so one builder serves every HomeView that component injects.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class HomeViewModule_ProvideSearchPoiBuilderFactory implements Factory<SearchPoiActivity.Builder> {
  private final HomeViewModule module;

  public HomeViewModule_ProvideSearchPoiBuilderFactory(HomeViewModule module) {
    this.module = module;
  }

  @Override
  public SearchPoiActivity.Builder get() {
    return provideSearchPoiBuilder(module);
  }

  public static HomeViewModule_ProvideSearchPoiBuilderFactory create(HomeViewModule module) {
    return new HomeViewModule_ProvideSearchPoiBuilderFactory(module);
  }

  /**
   * Rejects a null builder from the module with a NullPointerException.
   */
  public static SearchPoiActivity.Builder provideSearchPoiBuilder(HomeViewModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchPoiBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
