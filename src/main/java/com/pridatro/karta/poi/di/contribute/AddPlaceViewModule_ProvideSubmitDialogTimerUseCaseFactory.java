/*
 * Hands out the SubmitDialogTimerUseCase that AddPlaceViewModule.provideSubmitDialogTimerUseCase
 * returns. get simply delegates to the static method below, which needs only the module instance.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPlaceViewModule_ProvideSubmitDialogTimerUseCaseFactory implements Factory<SubmitDialogTimerUseCase> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvideSubmitDialogTimerUseCaseFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public SubmitDialogTimerUseCase get() {
    return provideSubmitDialogTimerUseCase(module);
  }

  public static AddPlaceViewModule_ProvideSubmitDialogTimerUseCaseFactory create(
      AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvideSubmitDialogTimerUseCaseFactory(module);
  }

  public static SubmitDialogTimerUseCase provideSubmitDialogTimerUseCase(AddPlaceViewModule instance) {
    return Preconditions.checkNotNull(instance.provideSubmitDialogTimerUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
