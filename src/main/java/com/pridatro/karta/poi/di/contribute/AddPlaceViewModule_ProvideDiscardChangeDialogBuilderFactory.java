/*
 * Supplies the discard-change dialog builder by calling the module's
 * provideDiscardChangeDialogBuilder each time get is called, with no inputs and no caching in this
 * factory.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPlaceViewModule_ProvideDiscardChangeDialogBuilderFactory implements Factory<CustomPopupDialog.Builder> {
  private final AddPlaceViewModule module;

  public AddPlaceViewModule_ProvideDiscardChangeDialogBuilderFactory(AddPlaceViewModule module) {
    this.module = module;
  }

  @Override
  public CustomPopupDialog.Builder get() {
    return provideDiscardChangeDialogBuilder(module);
  }

  public static AddPlaceViewModule_ProvideDiscardChangeDialogBuilderFactory create(AddPlaceViewModule module) {
    return new AddPlaceViewModule_ProvideDiscardChangeDialogBuilderFactory(module);
  }

  /**
   * Lets callers build the value without a factory instance. A null from the module is not passed
   * on; it raises NullPointerException carrying the message below.
   */
  public static CustomPopupDialog.Builder provideDiscardChangeDialogBuilder(AddPlaceViewModule module) {
    return Preconditions.checkNotNull(
        module.provideDiscardChangeDialogBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
