/*
 * Exposes the module's ExperimentalVariables as a Factory, re-asking the module on every get and
 * rejecting null.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaPoiSdkModule_ProvideExperimentalVariablesFactory implements Factory<ExperimentalVariables> {
  private final KartaPoiSdkModule module;

  public KartaPoiSdkModule_ProvideExperimentalVariablesFactory(KartaPoiSdkModule module) {
    this.module = module;
  }

  @Override
  public ExperimentalVariables get() {
    return provideExperimentalVariables(module);
  }

  public static KartaPoiSdkModule_ProvideExperimentalVariablesFactory create(
      KartaPoiSdkModule module) {
    return new KartaPoiSdkModule_ProvideExperimentalVariablesFactory(module);
  }

  /**
   * Static form used where no factory object is kept; it only adds the null check.
   */
  public static ExperimentalVariables provideExperimentalVariables(KartaPoiSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideExperimentalVariables(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
