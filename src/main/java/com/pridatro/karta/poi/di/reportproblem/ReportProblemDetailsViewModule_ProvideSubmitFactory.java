/*
 * Hands out the SubmitDialogTimerUseCase returned by the module's no-argument provideSubmit; the
 * view-model-factory factory takes a provider of this type as its first input.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsViewModule_ProvideSubmitFactory implements Factory<SubmitDialogTimerUseCase> {
  private final ReportProblemDetailsViewModule module;

  public ReportProblemDetailsViewModule_ProvideSubmitFactory(
      ReportProblemDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public SubmitDialogTimerUseCase get() {
    // Each get() calls the module anew, with no caching at this level.
    return provideSubmit(module);
  }

  public static ReportProblemDetailsViewModule_ProvideSubmitFactory create(
      ReportProblemDetailsViewModule module) {
    return new ReportProblemDetailsViewModule_ProvideSubmitFactory(module);
  }

  public static SubmitDialogTimerUseCase provideSubmit(ReportProblemDetailsViewModule instance) {
    // A null from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubmit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
