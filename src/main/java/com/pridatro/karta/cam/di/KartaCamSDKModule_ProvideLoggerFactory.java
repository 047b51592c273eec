/*
 * Supplies the SDK Logger from a KartaCamSDKModule as a Dagger Factory. get() forwards to the
 * static provideLogger, which calls the module's provideLogger and throws a NullPointerException
 * through Preconditions.checkNotNullFromProvides if it returns null.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaCamSDKModule_ProvideLoggerFactory implements Factory<Logger> {
  private final KartaCamSDKModule module;

  public KartaCamSDKModule_ProvideLoggerFactory(KartaCamSDKModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static KartaCamSDKModule_ProvideLoggerFactory create(KartaCamSDKModule module) {
    return new KartaCamSDKModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(KartaCamSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
