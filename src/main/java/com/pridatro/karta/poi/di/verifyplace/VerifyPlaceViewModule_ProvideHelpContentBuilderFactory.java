/*
 * Supplies a HelpContentActivity.Builder by delegating each get call to the held
 * VerifyPlaceViewModule, with no caching in this class. The static create and
 * provideHelpContentBuilder methods let callers build the factory, or obtain a builder directly,
 * without a factory instance.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
  private final VerifyPlaceViewModule module;

  public VerifyPlaceViewModule_ProvideHelpContentBuilderFactory(VerifyPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public HelpContentActivity.Builder get() {
    return provideHelpContentBuilder(module);
  }

  public static VerifyPlaceViewModule_ProvideHelpContentBuilderFactory create(
      VerifyPlaceViewModule module) {
    return new VerifyPlaceViewModule_ProvideHelpContentBuilderFactory(module);
  }

  public static HelpContentActivity.Builder provideHelpContentBuilder(VerifyPlaceViewModule instance) {
    // A null from the module's method is turned into a NullPointerException with the fixed
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideHelpContentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
