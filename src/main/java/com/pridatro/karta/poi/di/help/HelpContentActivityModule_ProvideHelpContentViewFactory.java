/*
 * Builds a HelpContentView by passing the module a parent component taken from a provider. Each
 * get reads the parent and then calls the module's provideHelpContentView, with no caching here.
 * DaggerHelpContentActivityComponent adds the one-per-component behaviour by wrapping this factory
 * in DoubleCheck. The static provideHelpContentView lets callers use the module directly, and it
 * throws if the module returns null.
 */
package com.pridatro.karta.poi.di.help;

import com.pridatro.karta.poi.presentation.help.HelpContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpContentActivityModule_ProvideHelpContentViewFactory implements Factory<HelpContentView> {
  private final HelpContentActivityModule module;

  private final Provider<HelpContentActivityComponent> parentProvider;

  public HelpContentActivityModule_ProvideHelpContentViewFactory(
      HelpContentActivityModule module, Provider<HelpContentActivityComponent> parentProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
  }

  @Override
  public HelpContentView get() {
    // The parent is read at each get rather than at construction. This lets a component pass a
    // provider of itself while it is still initialising.
    return provideHelpContentView(module, parentProvider.get());
  }

  public static HelpContentActivityModule_ProvideHelpContentViewFactory create(
      HelpContentActivityModule module, Provider<HelpContentActivityComponent> parentProvider) {
    return new HelpContentActivityModule_ProvideHelpContentViewFactory(module, parentProvider);
  }

  public static HelpContentView provideHelpContentView(HelpContentActivityModule instance,
      HelpContentActivityComponent parent) {
    return Preconditions.checkNotNull(instance.provideHelpContentView(parent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
