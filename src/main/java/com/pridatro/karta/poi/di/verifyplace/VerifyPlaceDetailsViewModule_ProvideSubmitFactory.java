/*
 * Supplies the SubmitDialogTimerUseCase built by VerifyPlaceDetailsViewModule.provideSubmit, with
 * no injected inputs. The static provideSubmit holds the null check that get() also goes through.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceDetailsViewModule_ProvideSubmitFactory implements Factory<SubmitDialogTimerUseCase> {
  private final VerifyPlaceDetailsViewModule module;

  public VerifyPlaceDetailsViewModule_ProvideSubmitFactory(VerifyPlaceDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public SubmitDialogTimerUseCase get() {
    return provideSubmit(module);
  }

  public static VerifyPlaceDetailsViewModule_ProvideSubmitFactory create(
      VerifyPlaceDetailsViewModule module) {
    return new VerifyPlaceDetailsViewModule_ProvideSubmitFactory(module);
  }

  public static SubmitDialogTimerUseCase provideSubmit(VerifyPlaceDetailsViewModule instance) {
    // A null use case from the module causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSubmit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
