/*
 * Returns the PoiUploadScheduler made by VerifyPlaceDetailsViewModule.providePoiUploadScheduler,
 * taking no inputs. Each get() asks the module again, so sharing one scheduler between consumers
 * is up to the module or the graph's scoping.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceDetailsViewModule_ProvidePoiUploadSchedulerFactory implements Factory<PoiUploadScheduler> {
  private final VerifyPlaceDetailsViewModule module;

  public VerifyPlaceDetailsViewModule_ProvidePoiUploadSchedulerFactory(
      VerifyPlaceDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public PoiUploadScheduler get() {
    return providePoiUploadScheduler(module);
  }

  public static VerifyPlaceDetailsViewModule_ProvidePoiUploadSchedulerFactory create(
      VerifyPlaceDetailsViewModule module) {
    return new VerifyPlaceDetailsViewModule_ProvidePoiUploadSchedulerFactory(module);
  }

  public static PoiUploadScheduler providePoiUploadScheduler(VerifyPlaceDetailsViewModule instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providePoiUploadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
