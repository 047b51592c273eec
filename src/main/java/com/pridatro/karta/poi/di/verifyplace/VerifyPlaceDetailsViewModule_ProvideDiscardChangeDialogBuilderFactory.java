/*
 * Hands out the CustomPopupDialog.Builder that
 * VerifyPlaceDetailsViewModule.provideDiscardChangeDialogBuilder returns, with no injected inputs.
 * Every get() calls the module again, so whether callers share one builder instance depends on the
 * module, not on this factory.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory implements Factory<CustomPopupDialog.Builder> {
  private final VerifyPlaceDetailsViewModule module;

  public VerifyPlaceDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory(
      VerifyPlaceDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public CustomPopupDialog.Builder get() {
    return provideDiscardChangeDialogBuilder(module);
  }

  public static VerifyPlaceDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory create(
      VerifyPlaceDetailsViewModule module) {
    return new VerifyPlaceDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory(module);
  }

  public static CustomPopupDialog.Builder provideDiscardChangeDialogBuilder(VerifyPlaceDetailsViewModule instance) {
    // A null builder from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDiscardChangeDialogBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
