/*
 * Injects a VerifyPlaceHomeView with a deferred view model and an eager help-screen builder.
 * injectMembers wraps the view-model provider in DoubleCheck.lazy, so the view model is built on
 * the view's first get(). It then calls get() on the builder provider at once and stores the
 * object.
 */
package com.pridatro.karta.poi.presentation.verifyplace;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VerifyPlaceHomeView_MembersInjector implements MembersInjector<VerifyPlaceHomeView> {
  private final Provider<VerifyPlaceHomeViewModel> viewModelProvider;

  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  public VerifyPlaceHomeView_MembersInjector(
      Provider<VerifyPlaceHomeViewModel> viewModelProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
  }

  public static MembersInjector<VerifyPlaceHomeView> create(Provider<VerifyPlaceHomeViewModel> viewModelProvider,
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider) {
    return new VerifyPlaceHomeView_MembersInjector(viewModelProvider, helpContentActivityBuilderProvider);
  }

  @Override
  public void injectMembers(VerifyPlaceHomeView instance) {
    // The Lazy is set first. A failure in the builder provider on the next line leaves the
    // view-model field already assigned and the builder field unset.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
  }

  /**
   * Named viewModelProvider but holds a Lazy, so repeated reads return one view model.
   */
  public static void injectViewModelProvider(
      VerifyPlaceHomeView instance, Lazy<VerifyPlaceHomeViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectHelpContentActivityBuilder(VerifyPlaceHomeView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }
}
