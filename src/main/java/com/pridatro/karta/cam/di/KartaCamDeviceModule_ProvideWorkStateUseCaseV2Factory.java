/*
 * Supplies a WorkStateUseCaseV2 for Dagger. On every get call it takes a Logger from its provider
 * and passes it to the module's provideWorkStateUseCaseV2. The static method rejects a null
 * result, so get either returns a use case or throws.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.cam2.device.WorkStateUseCaseV2;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideWorkStateUseCaseV2Factory implements Factory<WorkStateUseCaseV2> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideWorkStateUseCaseV2Factory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public WorkStateUseCaseV2 get() {
        // Fetches the logger and runs the module method anew each time; this factory keeps no
        // instance between calls.
        return provideWorkStateUseCaseV2(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideWorkStateUseCaseV2Factory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideWorkStateUseCaseV2Factory(module, loggerProvider);
    }

    /**
     * Builds directly from an existing Logger, skipping the provider.
     */
    public static WorkStateUseCaseV2 provideWorkStateUseCaseV2(KartaCamDeviceModule module,
            Logger logger) {
        // Throws a NullPointerException when the module returns null, otherwise returns its result
        // unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideWorkStateUseCaseV2(logger));
    }
}
