/*
 * Supplies the debug flag from a KartaCamSDKModule as a Dagger Factory<Boolean>. get() forwards to
 * the static provideIsDebug, which returns the module's primitive boolean, so get() boxes it and
 * no null check is needed.
 */
package com.pridatro.karta.cam.di;

import dagger.internal.Factory;

public final class KartaCamSDKModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final KartaCamSDKModule module;

  public KartaCamSDKModule_ProvideIsDebugFactory(KartaCamSDKModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsDebug(module);
  }

  public static KartaCamSDKModule_ProvideIsDebugFactory create(KartaCamSDKModule module) {
    return new KartaCamSDKModule_ProvideIsDebugFactory(module);
  }

  public static boolean provideIsDebug(KartaCamSDKModule instance) {
    return instance.provideIsDebug();
  }
}
