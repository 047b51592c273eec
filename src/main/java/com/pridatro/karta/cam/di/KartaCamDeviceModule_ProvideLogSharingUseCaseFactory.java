/*
 * Supplies a LogSharingUseCase for Dagger by taking a Logger from its provider on each get call.
 * The module's provideLogSharingUseCase builds it from that Logger.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.dashcam.device.LogSharingUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideLogSharingUseCaseFactory implements Factory<LogSharingUseCase> {
    private final KartaCamDeviceModule module;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideLogSharingUseCaseFactory(KartaCamDeviceModule module,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public LogSharingUseCase get() {
        // Resolves the logger anew on every call and keeps nothing, so repeated calls run the
        // module method again.
        return provideLogSharingUseCase(module, loggerProvider.get());
    }

    public static KartaCamDeviceModule_ProvideLogSharingUseCaseFactory create(
            KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideLogSharingUseCaseFactory(module, loggerProvider);
    }

    /**
     * Skips the provider when the caller already has a Logger.
     */
    public static LogSharingUseCase provideLogSharingUseCase(KartaCamDeviceModule module,
            Logger logger) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideLogSharingUseCase(logger));
    }
}
