/*
 * Supplies an UpgradeUseCaseV2 for Dagger. On every get call it takes a Logger from its provider
 * and passes it to the module's provideUpgradeUseCaseV2. The static method rejects a null result,
 * so callers of get never receive null.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.cam2.device.UpgradeUseCaseV2;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideUpgradeUseCaseV2Factory implements Factory<UpgradeUseCaseV2> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideUpgradeUseCaseV2Factory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public UpgradeUseCaseV2 get() {
        // Fetches the logger and invokes the module on each call; the factory keeps no instance.
        return provideUpgradeUseCaseV2(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideUpgradeUseCaseV2Factory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideUpgradeUseCaseV2Factory(module, loggerProvider);
    }

    /**
     * Builds directly from an existing Logger without going through the provider.
     */
    public static UpgradeUseCaseV2 provideUpgradeUseCaseV2(KartaCamDeviceModule module,
            Logger logger) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideUpgradeUseCaseV2(logger));
    }
}
