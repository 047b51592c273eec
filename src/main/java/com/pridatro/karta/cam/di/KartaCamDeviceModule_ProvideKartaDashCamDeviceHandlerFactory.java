/*
 * Builds a KartaDashCamDeviceHandler for Dagger by resolving seven use cases and passing them,
 * with the module, to KartaCamDeviceModule.provideKartaDashCamDeviceHandler. Four of them are
 * shared device use cases (Wi-Fi, APN, reset, live view), and three are dash-specific. The module
 * and the providers are fixed at construction, and resolution happens only inside get. A null
 * handler from the module is rejected.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.dashcam.device.DashWiFiUseCase;
import com.pridatro.karta.cam.dashcam.device.DashWorkStatusUseCase;
import com.pridatro.karta.cam.dashcam.device.LogSharingUseCase;
import com.pridatro.karta.cam.device.ApnUseCase;
import com.pridatro.karta.cam.device.LiveViewUseCase;
import com.pridatro.karta.cam.device.ResetUseCase;
import com.pridatro.karta.cam.device.WiFiUseCase;
import com.pridatro.karta.cam.version.dash.KartaDashCamDeviceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideKartaDashCamDeviceHandlerFactory implements Factory<KartaDashCamDeviceHandler> {
    /**
     * Module whose provideKartaDashCamDeviceHandler does the construction; it is reused by every
     * get call.
     */
    private final KartaCamDeviceModule module;

    private final Provider<WiFiUseCase> wiFiUseCaseProvider;

    private final Provider<ApnUseCase> apnUseCaseProvider;

    private final Provider<ResetUseCase> resetUseCaseProvider;

    private final Provider<LiveViewUseCase> liveViewUseCaseProvider;

    private final Provider<DashWorkStatusUseCase> dashWorkStatusUseCaseProvider;

    private final Provider<DashWiFiUseCase> dashWiFiUseCaseProvider;

    private final Provider<LogSharingUseCase> logSharingUseCaseProvider;

    public KartaCamDeviceModule_ProvideKartaDashCamDeviceHandlerFactory(KartaCamDeviceModule module,
            Provider<WiFiUseCase> wiFiUseCaseProvider,
            Provider<ApnUseCase> apnUseCaseProvider,
            Provider<ResetUseCase> resetUseCaseProvider,
            Provider<LiveViewUseCase> liveViewUseCaseProvider,
            Provider<DashWorkStatusUseCase> dashWorkStatusUseCaseProvider,
            Provider<DashWiFiUseCase> dashWiFiUseCaseProvider,
            Provider<LogSharingUseCase> logSharingUseCaseProvider) {
        // Stores references only; no use case is built until get runs.
        this.module = module;
        this.wiFiUseCaseProvider = wiFiUseCaseProvider;
        this.apnUseCaseProvider = apnUseCaseProvider;
        this.resetUseCaseProvider = resetUseCaseProvider;
        this.liveViewUseCaseProvider = liveViewUseCaseProvider;
        this.dashWorkStatusUseCaseProvider = dashWorkStatusUseCaseProvider;
        this.dashWiFiUseCaseProvider = dashWiFiUseCaseProvider;
        this.logSharingUseCaseProvider = logSharingUseCaseProvider;
    }

    @Override
    public KartaDashCamDeviceHandler get() {
        // Queries all seven providers on every call, in this order: Wi-Fi, APN, reset, live view,
        // dash work status, dash Wi-Fi, log sharing. A failure in an earlier provider prevents the
        // later ones from being asked. The factory keeps no handler between calls.
        return provideKartaDashCamDeviceHandler(module, wiFiUseCaseProvider.get(), apnUseCaseProvider.get(), resetUseCaseProvider
        .get(), liveViewUseCaseProvider.get(), dashWorkStatusUseCaseProvider.get(), dashWiFiUseCaseProvider.get(), logSharingUseCaseProvider
        .get());
    }

    /**
     * Same eight arguments and order as the constructor, forwarded unchanged.
     */
    public static KartaCamDeviceModule_ProvideKartaDashCamDeviceHandlerFactory create(
            KartaCamDeviceModule module,
            Provider<WiFiUseCase> wiFiUseCaseProvider,
            Provider<ApnUseCase> apnUseCaseProvider,
            Provider<ResetUseCase> resetUseCaseProvider,
            Provider<LiveViewUseCase> liveViewUseCaseProvider,
            Provider<DashWorkStatusUseCase> dashWorkStatusUseCaseProvider,
            Provider<DashWiFiUseCase> dashWiFiUseCaseProvider,
            Provider<LogSharingUseCase> logSharingUseCaseProvider) {
        return new KartaCamDeviceModule_ProvideKartaDashCamDeviceHandlerFactory(module, wiFiUseCaseProvider, apnUseCaseProvider, resetUseCaseProvider, liveViewUseCaseProvider, dashWorkStatusUseCaseProvider, dashWiFiUseCaseProvider, logSharingUseCaseProvider);
    }

    /**
     * Lets a caller that already holds the seven use cases build the handler without providers;
     * their order here must match the module method's parameters.
     */
    public static KartaDashCamDeviceHandler provideKartaDashCamDeviceHandler(
            KartaCamDeviceModule module, WiFiUseCase wfuc, ApnUseCase auc, ResetUseCase ruc,
            LiveViewUseCase lvuc, DashWorkStatusUseCase dwsuc, DashWiFiUseCase dwfuc,
            LogSharingUseCase lsuc) {
        // Throws a NullPointerException if the module returns null, otherwise returns its handler
        // as is.
        return Preconditions.checkNotNullFromProvides(module.provideKartaDashCamDeviceHandler(wfuc, auc, ruc, lvuc, dwsuc, dwfuc, lsuc));
    }
}
