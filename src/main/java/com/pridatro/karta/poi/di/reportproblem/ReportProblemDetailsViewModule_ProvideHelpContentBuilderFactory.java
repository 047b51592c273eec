/*
 * Supplies a HelpContentActivity.Builder from the details view module, with no inputs, and rejects
 * a null result. get() calls the static method, which forwards to the module.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
  private final ReportProblemDetailsViewModule module;

  public ReportProblemDetailsViewModule_ProvideHelpContentBuilderFactory(
      ReportProblemDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public HelpContentActivity.Builder get() {
    return provideHelpContentBuilder(module);
  }

  public static ReportProblemDetailsViewModule_ProvideHelpContentBuilderFactory create(
      ReportProblemDetailsViewModule module) {
    return new ReportProblemDetailsViewModule_ProvideHelpContentBuilderFactory(module);
  }

  public static HelpContentActivity.Builder provideHelpContentBuilder(
      ReportProblemDetailsViewModule instance) {
    // Each call asks the module again, so a fresh or a shared builder depends only on the module's
    // implementation.
    HelpContentActivity.Builder provided = instance.provideHelpContentBuilder();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
