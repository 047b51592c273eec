/*
 * Returns the HelpContentActivity.Builder produced by
 * VerifyPlaceDetailsViewModule.provideHelpContentBuilder, needing nothing but the module. The
 * instance get() and the static provideHelpContentBuilder take the same path, so both reject a
 * null builder.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceDetailsViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
  private final VerifyPlaceDetailsViewModule module;

  public VerifyPlaceDetailsViewModule_ProvideHelpContentBuilderFactory(
      VerifyPlaceDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public HelpContentActivity.Builder get() {
    return provideHelpContentBuilder(module);
  }

  public static VerifyPlaceDetailsViewModule_ProvideHelpContentBuilderFactory create(
      VerifyPlaceDetailsViewModule module) {
    return new VerifyPlaceDetailsViewModule_ProvideHelpContentBuilderFactory(module);
  }

  public static HelpContentActivity.Builder provideHelpContentBuilder(VerifyPlaceDetailsViewModule instance
      ) {
    // checkNotNull throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideHelpContentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
