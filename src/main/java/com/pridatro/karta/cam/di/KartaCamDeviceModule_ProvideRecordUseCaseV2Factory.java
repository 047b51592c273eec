/*
 * Supplies a RecordUseCaseV2 for Dagger, the V2 counterpart of the record use case. On every get
 * call it takes a Logger from its provider and passes it to the module's provideRecordUseCaseV2,
 * and a null result is rejected.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.cam2.device.RecordUseCaseV2;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideRecordUseCaseV2Factory implements Factory<RecordUseCaseV2> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideRecordUseCaseV2Factory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RecordUseCaseV2 get() {
        // Resolves the logger and calls the module on every invocation; the factory holds no
        // previous result.
        return provideRecordUseCaseV2(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideRecordUseCaseV2Factory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideRecordUseCaseV2Factory(module, loggerProvider);
    }

    /**
     * Builds directly from a Logger already in hand, bypassing the provider.
     */
    public static RecordUseCaseV2 provideRecordUseCaseV2(KartaCamDeviceModule module,
            Logger logger) {
        // Throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideRecordUseCaseV2(logger));
    }
}
