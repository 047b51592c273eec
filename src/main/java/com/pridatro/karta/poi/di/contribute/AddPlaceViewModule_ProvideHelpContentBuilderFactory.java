/*
 * Supplies the help content builder by calling the module's provideHelpContentBuilder on each get,
 * with no dependencies to resolve and no caching.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPlaceViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvideHelpContentBuilderFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public HelpContentActivity.Builder get() {
    return provideHelpContentBuilder(module);
  }

  public static AddPlaceViewModule_ProvideHelpContentBuilderFactory create(AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvideHelpContentBuilderFactory(module);
  }

  /**
   * A null builder from the module fails here with NullPointerException and the message below, so
   * injection sites never see null.
   */
  public static HelpContentActivity.Builder provideHelpContentBuilder(AddPlaceViewModule module) {
    return Preconditions.checkNotNull(
        module.provideHelpContentBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
