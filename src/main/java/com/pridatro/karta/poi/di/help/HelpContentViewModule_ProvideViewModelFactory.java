/*
 * Turns a ContentUseCase into a HelpContentViewModel using the module's provideViewModel. Each get
 * pulls a use case from the supplied provider and calls the module once. This factory keeps no
 * instance: the DoubleCheck wrapper in DaggerHelpContentViewComponent is what makes the view model
 * and its use case one per component. A null view model throws NullPointerException.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.presentation.help.HelpContentViewModel;
import com.pridatro.karta.poi.usecase.ContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpContentViewModule_ProvideViewModelFactory implements Factory<HelpContentViewModel> {
  private final HelpContentViewModule module;

  private final Provider<ContentUseCase> helpUseCaseProvider;

  public HelpContentViewModule_ProvideViewModelFactory(HelpContentViewModule module,
      Provider<ContentUseCase> helpUseCaseProvider) {
    this.module = module;
    this.helpUseCaseProvider = helpUseCaseProvider;
  }

  @Override
  public HelpContentViewModel get() {
    // Whether the use case here is shared or new depends entirely on the provider that was passed
    // in.
    return provideViewModel(module, helpUseCaseProvider.get());
  }

  public static HelpContentViewModule_ProvideViewModelFactory create(HelpContentViewModule module,
      Provider<ContentUseCase> helpUseCaseProvider) {
    return new HelpContentViewModule_ProvideViewModelFactory(module, helpUseCaseProvider);
  }

  public static HelpContentViewModel provideViewModel(HelpContentViewModule instance,
      ContentUseCase helpUseCase) {
    return Preconditions.checkNotNull(instance.provideViewModel(helpUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
