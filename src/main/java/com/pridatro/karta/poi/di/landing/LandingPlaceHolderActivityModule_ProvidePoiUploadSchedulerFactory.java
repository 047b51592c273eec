/*
 * Supplies a PoiUploadScheduler from LandingPlaceHolderActivityModule.providePoiUploadScheduler,
 * which needs no other dependencies, so only the module is stored.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingPlaceHolderActivityModule_ProvidePoiUploadSchedulerFactory implements Factory<PoiUploadScheduler> {
  private final LandingPlaceHolderActivityModule module;

  public LandingPlaceHolderActivityModule_ProvidePoiUploadSchedulerFactory(
      LandingPlaceHolderActivityModule module) {
    this.module = module;
  }

  @Override
  public PoiUploadScheduler get() {
    // Each call asks the module again; whether the same scheduler comes back depends only on the
    // module method, since nothing is cached here.
    return providePoiUploadScheduler(module);
  }

  public static LandingPlaceHolderActivityModule_ProvidePoiUploadSchedulerFactory create(
      LandingPlaceHolderActivityModule module) {
    return new LandingPlaceHolderActivityModule_ProvidePoiUploadSchedulerFactory(module);
  }

  public static PoiUploadScheduler providePoiUploadScheduler(LandingPlaceHolderActivityModule instance) {
    // A null scheduler from the module fails at once with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePoiUploadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
