/*
 * Exposes the module's client name as a Factory of String, calling the module on every get and
 * throwing NullPointerException if it returns null.
 */
package com.pridatro.karta.poi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideClientNameFactory implements Factory<String> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideClientNameFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClientName(module);
  }

  public static KartaPoiSdkModule_ProvideClientNameFactory create(KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideClientNameFactory(module);
  }

  /**
   * A null name fails here, before any consumer such as the repository factories receives it.
   */
  public static String provideClientName(KartaPoiSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideClientName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
