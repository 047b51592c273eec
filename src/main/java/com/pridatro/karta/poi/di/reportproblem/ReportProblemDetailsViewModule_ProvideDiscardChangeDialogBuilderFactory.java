/*
 * Supplies a CustomPopupDialog.Builder from the details view module's discard-change provider, and
 * a null builder is not allowed. get() simply forwards to the static method. This class caches
 * nothing, so each get() goes back to the module.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory implements Factory<CustomPopupDialog.Builder> {
  private final ReportProblemDetailsViewModule module;

  public ReportProblemDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory(
      ReportProblemDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public CustomPopupDialog.Builder get() {
    return provideDiscardChangeDialogBuilder(module);
  }

  public static ReportProblemDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory create(
      ReportProblemDetailsViewModule module) {
    return new ReportProblemDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory(module);
  }

  public static CustomPopupDialog.Builder provideDiscardChangeDialogBuilder(
      ReportProblemDetailsViewModule instance) {
    // Whether the caller gets a new or a shared builder is decided only by the module method.
    CustomPopupDialog.Builder provided = instance.provideDiscardChangeDialogBuilder();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
