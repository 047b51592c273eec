/*
 * Supplies a HelpContentActivity.Builder from LandingPlaceViewModule.provideHelpContentBuilder,
 * which takes no arguments, so the module is the only state held.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingPlaceViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
  private final LandingPlaceViewModule module;

  public LandingPlaceViewModule_ProvideHelpContentBuilderFactory(LandingPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public HelpContentActivity.Builder get() {
    // Asks the module again on each call; this factory keeps no builder between calls.
    return provideHelpContentBuilder(module);
  }

  public static LandingPlaceViewModule_ProvideHelpContentBuilderFactory create(
      LandingPlaceViewModule module) {
    return new LandingPlaceViewModule_ProvideHelpContentBuilderFactory(module);
  }

  public static HelpContentActivity.Builder provideHelpContentBuilder(LandingPlaceViewModule instance) {
    // A null builder from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHelpContentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
