/*
 * Builds a VerifyPlaceDetailsViewModel from a Logger, a SubmitDialogTimerUseCase and a
 * SubmitVerifyTaskUseCase, each drawn from its provider and passed to
 * VerifyPlaceDetailsViewModule.provideViewModel. The two use case types it needs are the ones the
 * submit and submit-verify-task factories in this package produce, and the latter in turn needs a
 * Gson and a scheduler. Nothing is resolved until get(). The static provideViewModel then enforces
 * a non-null view model.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsViewModel;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceDetailsViewModule_ProvideViewModelFactory implements Factory<VerifyPlaceDetailsViewModel> {
  private final VerifyPlaceDetailsViewModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider;

  private final Provider<SubmitVerifyTaskUseCase> submitVerifyTaskUseCaseProvider;

  public VerifyPlaceDetailsViewModule_ProvideViewModelFactory(VerifyPlaceDetailsViewModule module,
      Provider<Logger> loggerProvider,
      Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider,
      Provider<SubmitVerifyTaskUseCase> submitVerifyTaskUseCaseProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.submitDialogTimerUseCaseProvider = submitDialogTimerUseCaseProvider;
    this.submitVerifyTaskUseCaseProvider = submitVerifyTaskUseCaseProvider;
  }

  @Override
  public VerifyPlaceDetailsViewModel get() {
    // Resolution order is logger, dialog timer use case, then verify task use case. Each get()
    // fetches all three again, so the module is asked for a view model on every call.
    return provideViewModel(module, loggerProvider.get(), submitDialogTimerUseCaseProvider.get(), submitVerifyTaskUseCaseProvider.get());
  }

  public static VerifyPlaceDetailsViewModule_ProvideViewModelFactory create(
      VerifyPlaceDetailsViewModule module, Provider<Logger> loggerProvider,
      Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider,
      Provider<SubmitVerifyTaskUseCase> submitVerifyTaskUseCaseProvider) {
    return new VerifyPlaceDetailsViewModule_ProvideViewModelFactory(module, loggerProvider, submitDialogTimerUseCaseProvider, submitVerifyTaskUseCaseProvider);
  }

  public static VerifyPlaceDetailsViewModel provideViewModel(VerifyPlaceDetailsViewModule instance,
      Logger logger, SubmitDialogTimerUseCase submitDialogTimerUseCase,
      SubmitVerifyTaskUseCase submitVerifyTaskUseCase) {
    // A null view model from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideViewModel(logger, submitDialogTimerUseCase, submitVerifyTaskUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
