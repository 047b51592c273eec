/*
 * Supplies a RecordUseCase for Dagger by resolving a Logger on each get call and passing it to the
 * module's provideRecordUseCase. The result is checked for null before it is returned.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.RecordUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideRecordUseCaseFactory implements Factory<RecordUseCase> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideRecordUseCaseFactory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RecordUseCase get() {
        // No instance is cached here; each call asks the logger provider again and rebuilds
        // through the module.
        return provideRecordUseCase(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideRecordUseCaseFactory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideRecordUseCaseFactory(module, loggerProvider);
    }

    /**
     * Entry point for callers that already hold a Logger and do not need the provider.
     */
    public static RecordUseCase provideRecordUseCase(KartaCamDeviceModule module, Logger logger) {
        // A null from the module surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRecordUseCase(logger));
    }
}
