/*
 * Supplies a HelpViewModel from HelpViewModule's no-argument provideViewModel and throws
 * NullPointerException if it returns null. It keeps no instance, so each get calls the module
 * again. DaggerHelpViewComponent caches the result with DoubleCheck and gives views a Lazy over
 * it.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.presentation.landing.help.HelpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModule_ProvideViewModelFactory implements Factory<HelpViewModel> {
  private final HelpViewModule module;

  public HelpViewModule_ProvideViewModelFactory(HelpViewModule module) {
    this.module = module;
  }

  @Override
  public HelpViewModel get() {
    return provideViewModel(module);
  }

  public static HelpViewModule_ProvideViewModelFactory create(HelpViewModule module) {
    return new HelpViewModule_ProvideViewModelFactory(module);
  }

  public static HelpViewModel provideViewModel(HelpViewModule instance) {
    return Preconditions.checkNotNull(instance.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
