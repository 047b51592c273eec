/*
 * Exposes the module's PoiUploadScheduler to Dagger. get forwards to the static
 * providePoiUploadScheduler, which calls AddPlaceViewModule.providePoiUploadScheduler with no
 * arguments and throws NullPointerException on a null result.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPlaceViewModule_ProvidePoiUploadSchedulerFactory implements Factory<PoiUploadScheduler> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvidePoiUploadSchedulerFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public PoiUploadScheduler get() {
    return providePoiUploadScheduler(module);
  }

  public static AddPlaceViewModule_ProvidePoiUploadSchedulerFactory create(AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvidePoiUploadSchedulerFactory(module);
  }

  /**
   * Each call reaches the module again; any sharing of one scheduler instance must come from the
   * module or a scoping wrapper.
   */
  public static PoiUploadScheduler providePoiUploadScheduler(AddPlaceViewModule instance) {
    return Preconditions.checkNotNull(instance.providePoiUploadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
