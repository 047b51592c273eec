/*
 * Hands out the module's PoiDatabase through a Factory, calling the module each time and throwing
 * NullPointerException if it returns null.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.db.PoiDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideDatabaseFactory implements Factory<PoiDatabase> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideDatabaseFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public PoiDatabase get() {
    return provideDatabase(module);
  }

  public static KartaPoiSdkModule_ProvideDatabaseFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideDatabaseFactory(module);
  }

  /**
   * Any reuse of one database across calls must come from the module or a scoped wrapper; this
   * method adds none.
   */
  public static PoiDatabase provideDatabase(KartaPoiSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
