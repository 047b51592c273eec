/*
 * Asks HelpViewModule for a HelpContentActivity.Builder. It takes no input besides the module, so
 * get simply delegates to the static method, which rejects null. Each get calls the module again;
 * a builder is shared only because DaggerHelpViewComponent wraps this factory in DoubleCheck.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
  private final HelpViewModule module;

  public HelpViewModule_ProvideHelpContentBuilderFactory(HelpViewModule module) {
    this.module = module;
  }

  @Override
  public HelpContentActivity.Builder get() {
    return provideHelpContentBuilder(module);
  }

  public static HelpViewModule_ProvideHelpContentBuilderFactory create(HelpViewModule module) {
    return new HelpViewModule_ProvideHelpContentBuilderFactory(module);
  }

  /**
   * A null builder throws NullPointerException here instead of reaching the view.
   */
  public static HelpContentActivity.Builder provideHelpContentBuilder(HelpViewModule instance) {
    return Preconditions.checkNotNull(instance.provideHelpContentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
