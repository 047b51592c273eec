/*
 * Computes the deeplink string by passing the module's provideDeeplink the client name from a
 * provider, which is read fresh on each get. Nothing is cached here: DaggerHelpViewComponent wraps
 * this factory in DoubleCheck so the deeplink is derived once per component. A null deeplink
 * throws NullPointerException.
 */
package com.pridatro.karta.poi.di.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpViewModule_ProvideDeeplinkFactory implements Factory<String> {
  private final HelpViewModule module;

  private final Provider<String> clientNameProvider;

  public HelpViewModule_ProvideDeeplinkFactory(HelpViewModule module,
      Provider<String> clientNameProvider) {
    this.module = module;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public String get() {
    // Reading the client name inside get defers the call into the dependency until a deeplink is
    // actually needed.
    return provideDeeplink(module, clientNameProvider.get());
  }

  public static HelpViewModule_ProvideDeeplinkFactory create(HelpViewModule module,
      Provider<String> clientNameProvider) {
    return new HelpViewModule_ProvideDeeplinkFactory(module, clientNameProvider);
  }

  public static String provideDeeplink(HelpViewModule instance, String clientName) {
    return Preconditions.checkNotNull(instance.provideDeeplink(clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
