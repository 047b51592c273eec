/*
 * Supplies a WiFiUseCase for Dagger by taking a Logger from its provider on every get call and
 * passing it to the module's provideWiFiUseCase. The result is checked for null before it is
 * returned.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.WiFiUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideWiFiUseCaseFactory implements Factory<WiFiUseCase> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideWiFiUseCaseFactory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public WiFiUseCase get() {
        // Resolves the logger and calls the module on each invocation; nothing is cached here.
        return provideWiFiUseCase(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideWiFiUseCaseFactory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideWiFiUseCaseFactory(module, loggerProvider);
    }

    /**
     * Entry point for callers that already hold a Logger.
     */
    public static WiFiUseCase provideWiFiUseCase(KartaCamDeviceModule module, Logger logger) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideWiFiUseCase(logger));
    }
}
