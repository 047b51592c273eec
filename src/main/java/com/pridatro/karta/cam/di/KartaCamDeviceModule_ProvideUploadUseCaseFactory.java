/*
 * Supplies an UploadUseCase for Dagger by resolving a Logger on each get call and handing it to
 * the module's provideUploadUseCase. A null result is turned into a NullPointerException.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.UploadUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideUploadUseCaseFactory implements Factory<UploadUseCase> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideUploadUseCaseFactory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public UploadUseCase get() {
        // The logger is resolved and the module called again on every call; no result is kept.
        return provideUploadUseCase(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideUploadUseCaseFactory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideUploadUseCaseFactory(module, loggerProvider);
    }

    /**
     * Lets a caller with a Logger already resolved skip the provider.
     */
    public static UploadUseCase provideUploadUseCase(KartaCamDeviceModule module, Logger logger) {
        // Throws a NullPointerException when the module yields null.
        return Preconditions.checkNotNullFromProvides(module.provideUploadUseCase(logger));
    }
}
