/*
 * Supplies the Application held by a KartaCamSDKModule to Dagger. get() and the static
 * provideApplication both call the module's provideApplication, and
 * Preconditions.checkNotNullFromProvides throws a NullPointerException instead of passing on a
 * null result.
 */
package com.pridatro.karta.cam.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaCamSDKModule_ProvideApplicationFactory implements Factory<Application> {
  private final KartaCamSDKModule module;

  public KartaCamSDKModule_ProvideApplicationFactory(KartaCamSDKModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static KartaCamSDKModule_ProvideApplicationFactory create(KartaCamSDKModule module) {
    return new KartaCamSDKModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(KartaCamSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
