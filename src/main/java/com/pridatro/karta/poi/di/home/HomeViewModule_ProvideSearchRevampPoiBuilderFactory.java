/*
 * Dagger factory that exposes HomeViewModule.provideSearchRevampPoiBuilder, which takes no inputs,
 * as a Provider of SearchPoiRevampActivity.Builder. It holds only the module and calls it on every
 * get(); the single instance per component comes from the DoubleCheck wrap in
 * DaggerHomeViewComponent.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class HomeViewModule_ProvideSearchRevampPoiBuilderFactory implements Factory<SearchPoiRevampActivity.Builder> {
  private final HomeViewModule module;

  public HomeViewModule_ProvideSearchRevampPoiBuilderFactory(HomeViewModule module) {
    this.module = module;
  }

  @Override
  public SearchPoiRevampActivity.Builder get() {
    return provideSearchRevampPoiBuilder(module);
  }

  public static HomeViewModule_ProvideSearchRevampPoiBuilderFactory create(HomeViewModule module) {
    return new HomeViewModule_ProvideSearchRevampPoiBuilderFactory(module);
  }

  /**
   * Public and static, so the module method can be called without a factory instance; a null
   * result throws NullPointerException.
   */
  public static SearchPoiRevampActivity.Builder provideSearchRevampPoiBuilder(
      HomeViewModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchRevampPoiBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
