/*
 * Adapts OnBoardingActivityModule.provideHomeFactory to Dagger's Factory interface: each get()
 * calls the module method again and turns a null result into a NullPointerException. No instance
 * is kept here, so a caller wanting one shared HomeFactory must wrap this in DoubleCheck, as the
 * onboarding component does.
 */
package com.pridatro.karta.poi.di.onboarding;

import com.pridatro.karta.poi.presentation.factory.HomeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingActivityModule_ProvideHomeFactoryFactory implements Factory<HomeFactory> {
  private final OnBoardingActivityModule module;

  public OnBoardingActivityModule_ProvideHomeFactoryFactory(OnBoardingActivityModule module) {
    this.module = module;
  }

  @Override
  public HomeFactory get() {
    return provideHomeFactory(module);
  }

  public static OnBoardingActivityModule_ProvideHomeFactoryFactory create(
      OnBoardingActivityModule module) {
    return new OnBoardingActivityModule_ProvideHomeFactoryFactory(module);
  }

  public static HomeFactory provideHomeFactory(OnBoardingActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
