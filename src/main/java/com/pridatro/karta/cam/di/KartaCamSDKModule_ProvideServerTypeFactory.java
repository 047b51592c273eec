/*
 * Supplies the server type from a KartaCamSDKModule as a Dagger Factory<Integer>. The static
 * provideServerType returns the module's primitive int, which get() boxes, so a null check is not
 * needed.
 */
package com.pridatro.karta.cam.di;

import dagger.internal.Factory;

public final class KartaCamSDKModule_ProvideServerTypeFactory implements Factory<Integer> {
  private final KartaCamSDKModule module;

  public KartaCamSDKModule_ProvideServerTypeFactory(KartaCamSDKModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideServerType(module);
  }

  public static KartaCamSDKModule_ProvideServerTypeFactory create(KartaCamSDKModule module) {
    return new KartaCamSDKModule_ProvideServerTypeFactory(module);
  }

  public static int provideServerType(KartaCamSDKModule instance) {
    return instance.provideServerType();
  }
}
