/*
 * Supplies a FileAccess by resolving a Logger and passing it to
 * VerifyPlaceDetailsViewModule.provideFileAccess. The logger is requested anew on each get(), not
 * at construction. The static provideFileAccess builds the result from a logger the caller has
 * already resolved, keeping the same non-null check.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceDetailsViewModule_ProvideFileAccessFactory implements Factory<FileAccess> {
  private final VerifyPlaceDetailsViewModule module;

  private final Provider<Logger> loggerProvider;

  public VerifyPlaceDetailsViewModule_ProvideFileAccessFactory(VerifyPlaceDetailsViewModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FileAccess get() {
    return provideFileAccess(module, loggerProvider.get());
  }

  public static VerifyPlaceDetailsViewModule_ProvideFileAccessFactory create(
      VerifyPlaceDetailsViewModule module, Provider<Logger> loggerProvider) {
    return new VerifyPlaceDetailsViewModule_ProvideFileAccessFactory(module, loggerProvider);
  }

  public static FileAccess provideFileAccess(VerifyPlaceDetailsViewModule instance, Logger logger) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideFileAccess(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
