/*
 * Supplies the RxJava Scheduler that a KartaCamSDKModule gives from provideSchedulerIo. get()
 * forwards to the static method of the same name, which rejects a null result through
 * Preconditions.checkNotNullFromProvides. The manager factories in this package take their
 * Scheduler argument from a Provider of this type.
 */
package com.pridatro.karta.cam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class KartaCamSDKModule_ProvideSchedulerIoFactory implements Factory<Scheduler> {
  private final KartaCamSDKModule module;

  public KartaCamSDKModule_ProvideSchedulerIoFactory(KartaCamSDKModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulerIo(module);
  }

  public static KartaCamSDKModule_ProvideSchedulerIoFactory create(KartaCamSDKModule module) {
    return new KartaCamSDKModule_ProvideSchedulerIoFactory(module);
  }

  public static Scheduler provideSchedulerIo(KartaCamSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerIo());
  }
}
