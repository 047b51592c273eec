/*
 * Supplies FileAccess by resolving a Logger from its provider and handing it to the module's
 * provideFileAccess. The logger is fetched again on every get call, so whether instances are
 * shared depends on how loggerProvider is bound.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideFileAccessFactory implements Factory<FileAccess> {
  private final AddPlaceViewModule module;

  private final Provider<Logger> loggerProvider;

  public AddPlaceViewModule_ProvideFileAccessFactory(
      AddPlaceViewModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FileAccess get() {
    // The logger is resolved before the module method runs, so if loggerProvider throws, the
    // module is never called.
    return provideFileAccess(module, loggerProvider.get());
  }

  public static AddPlaceViewModule_ProvideFileAccessFactory create(
      AddPlaceViewModule module, Provider<Logger> loggerProvider) {
    return new AddPlaceViewModule_ProvideFileAccessFactory(module, loggerProvider);
  }

  public static FileAccess provideFileAccess(AddPlaceViewModule module, Logger logger) {
    return Preconditions.checkNotNull(
        module.provideFileAccess(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
