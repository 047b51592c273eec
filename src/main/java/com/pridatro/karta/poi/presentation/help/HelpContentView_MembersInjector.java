/*
 * Gives HelpContentView its view model through field injection. injectMembers wraps the stored
 * HelpContentViewModel provider with DoubleCheck.lazy, so no view model is built during injection.
 * The first get() on the field builds one, and later get() calls on that same handle reuse it.
 */
package com.pridatro.karta.poi.presentation.help;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HelpContentView_MembersInjector implements MembersInjector<HelpContentView> {
  private final Provider<HelpContentViewModel> viewModelProvider;

  public HelpContentView_MembersInjector(Provider<HelpContentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpContentView> create(
      Provider<HelpContentViewModel> viewModelProvider) {
    return new HelpContentView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpContentView instance) {
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
  }

  public static void injectViewModelProvider(HelpContentView instance,
      Lazy<HelpContentViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
