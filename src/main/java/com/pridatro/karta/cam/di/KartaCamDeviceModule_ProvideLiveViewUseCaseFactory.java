/*
 * Supplies a LiveViewUseCase for Dagger from the Android Application, a WifiOperatorProvider and a
 * Logger. get resolves the three providers on each call and passes the values to the module's
 * provideLiveViewUseCase through the static method, which rejects a null result.
 */
package com.pridatro.karta.cam.di;

import android.app.Application;

import com.pridatro.karta.cam.device.LiveViewUseCase;
import com.pridatro.karta.cam.utils.Logger;
import com.pridatro.karta.cam.wifi.WifiOperatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideLiveViewUseCaseFactory implements Factory<LiveViewUseCase> {
    private final KartaCamDeviceModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Its type is itself a provider type, so this is a Dagger provider of a WifiOperatorProvider;
     * get unwraps only this outer layer.
     */
    private final Provider<WifiOperatorProvider> wifiOperatorProvider;

    private final Provider<Logger> loggerProvider;

    public KartaCamDeviceModule_ProvideLiveViewUseCaseFactory(KartaCamDeviceModule module,
            Provider<Application> applicationProvider,
            Provider<WifiOperatorProvider> wifiOperatorProvider,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.wifiOperatorProvider = wifiOperatorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public LiveViewUseCase get() {
        // Resolves application, Wi-Fi operator and logger in that order on every call; no instance
        // is kept by this factory.
        return provideLiveViewUseCase(module, applicationProvider.get(), wifiOperatorProvider.get(), loggerProvider
        .get());
    }

    public static KartaCamDeviceModule_ProvideLiveViewUseCaseFactory create(
            KartaCamDeviceModule module,
            Provider<Application> applicationProvider,
            Provider<WifiOperatorProvider> wifiOperatorProvider,
            Provider<Logger> loggerProvider) {
        return new KartaCamDeviceModule_ProvideLiveViewUseCaseFactory(module, applicationProvider, wifiOperatorProvider, loggerProvider);
    }

    /**
     * Usable directly with instances already in hand, bypassing the providers.
     */
    public static LiveViewUseCase provideLiveViewUseCase(KartaCamDeviceModule module,
            Application application, WifiOperatorProvider wifiOperatorProvider, Logger logger) {
        // A null from the module becomes a NullPointerException here rather than a null use case.
        return Preconditions.checkNotNullFromProvides(module.provideLiveViewUseCase(application, wifiOperatorProvider, logger));
    }
}
