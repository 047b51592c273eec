/*
 * Supplies an UploadUseCaseV2 for Dagger, the V2 counterpart of the upload use case. On every get
 * call it takes a Logger from its provider and passes it to the module's provideUploadUseCaseV2,
 * and a null result is rejected.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.cam2.device.UploadUseCaseV2;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideUploadUseCaseV2Factory implements Factory<UploadUseCaseV2> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideUploadUseCaseV2Factory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public UploadUseCaseV2 get() {
        // Each call resolves the logger and runs the module method again; the factory itself
        // stores no instance.
        return provideUploadUseCaseV2(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideUploadUseCaseV2Factory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideUploadUseCaseV2Factory(module, loggerProvider);
    }

    /**
     * Builds from a Logger already in hand, bypassing the provider.
     */
    public static UploadUseCaseV2 provideUploadUseCaseV2(KartaCamDeviceModule module,
            Logger logger) {
        // A null from the module surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUploadUseCaseV2(logger));
    }
}
