/*
 * Fills the field-injected dependency of HelpContentActivity. The activity receives a Lazy handle
 * over the HelpContentView provider instead of a built view, so the view is created only when the
 * activity first calls get(). create builds the injector from the provider, and injectMembers
 * wraps that provider and hands it to the static setter.
 */
package com.pridatro.karta.poi.presentation.help;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HelpContentActivity_MembersInjector implements MembersInjector<HelpContentActivity> {
  private final Provider<HelpContentView> helpContentViewProvider;

  public HelpContentActivity_MembersInjector(Provider<HelpContentView> helpContentViewProvider) {
    this.helpContentViewProvider = helpContentViewProvider;
  }

  public static MembersInjector<HelpContentActivity> create(
      Provider<HelpContentView> helpContentViewProvider) {
    return new HelpContentActivity_MembersInjector(helpContentViewProvider);
  }

  @Override
  public void injectMembers(HelpContentActivity instance) {
    injectHelpContentView(instance, DoubleCheck.lazy(helpContentViewProvider));
  }

  public static void injectHelpContentView(HelpContentActivity instance,
      Lazy<HelpContentView> helpContentView) {
    instance.helpContentView = helpContentView;
  }
}
