/*
 * Builds a KartaCamV2DeviceHandler for Dagger by resolving ten use-case dependencies and passing
 * them, with the module, to KartaCamDeviceModule.provideKartaCamV2DeviceHandler. The constructor
 * or create stores the module and the ten providers, and they are only read after that. Nothing is
 * resolved until get is called. Each get call pulls one value from every provider in parameter
 * order and hands them to the static provider method, which rejects a null result.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.cam2.device.AccountUseCaseV2;
import com.pridatro.karta.cam.cam2.device.ImgUseCaseV2;
import com.pridatro.karta.cam.cam2.device.RecordUseCaseV2;
import com.pridatro.karta.cam.cam2.device.UpgradeUseCaseV2;
import com.pridatro.karta.cam.cam2.device.UploadUseCaseV2;
import com.pridatro.karta.cam.cam2.device.WorkStateUseCaseV2;
import com.pridatro.karta.cam.device.ApnUseCase;
import com.pridatro.karta.cam.device.LiveViewUseCase;
import com.pridatro.karta.cam.device.ResetUseCase;
import com.pridatro.karta.cam.device.WiFiUseCase;
import com.pridatro.karta.cam.version.v2.KartaCamV2DeviceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideKartaCamV2DeviceHandlerFactory implements Factory<KartaCamV2DeviceHandler> {
    /**
     * Module whose provideKartaCamV2DeviceHandler does the construction; it is fixed when the
     * factory is built and reused by every get call.
     */
    private final KartaCamDeviceModule module;

    /**
     * The field name says status while its type and the matching parameter of the static method
     * say state; both refer to this one dependency.
     */
    private final Provider<WorkStateUseCaseV2> workStatusUseCaseV2Provider;

    private final Provider<RecordUseCaseV2> recordUseCaseV2Provider;

    private final Provider<ImgUseCaseV2> imgUseCaseV2Provider;

    private final Provider<UploadUseCaseV2> uploadUseCaseV2Provider;

    private final Provider<UpgradeUseCaseV2> upgradeUseCaseProvider;

    private final Provider<AccountUseCaseV2> accountUseCaseV2Provider;

    private final Provider<WiFiUseCase> wiFiUseCaseProvider;

    private final Provider<ApnUseCase> apnUseCaseProvider;

    private final Provider<ResetUseCase> resetUseCaseProvider;

    private final Provider<LiveViewUseCase> liveViewUseCaseProvider;

    public KartaCamDeviceModule_ProvideKartaCamV2DeviceHandlerFactory(KartaCamDeviceModule module,
            Provider<WorkStateUseCaseV2> workStatusUseCaseV2Provider,
            Provider<RecordUseCaseV2> recordUseCaseV2Provider,
            Provider<ImgUseCaseV2> imgUseCaseV2Provider,
            Provider<UploadUseCaseV2> uploadUseCaseV2Provider,
            Provider<UpgradeUseCaseV2> upgradeUseCaseProvider,
            Provider<AccountUseCaseV2> accountUseCaseV2Provider,
            Provider<WiFiUseCase> wiFiUseCaseProvider,
            Provider<ApnUseCase> apnUseCaseProvider,
            Provider<ResetUseCase> resetUseCaseProvider,
            Provider<LiveViewUseCase> liveViewUseCaseProvider) {
        // Only stores references; no provider is queried here, so building this factory does not
        // build any dependency.
        this.module = module;
        this.workStatusUseCaseV2Provider = workStatusUseCaseV2Provider;
        this.recordUseCaseV2Provider = recordUseCaseV2Provider;
        this.imgUseCaseV2Provider = imgUseCaseV2Provider;
        this.uploadUseCaseV2Provider = uploadUseCaseV2Provider;
        this.upgradeUseCaseProvider = upgradeUseCaseProvider;
        this.accountUseCaseV2Provider = accountUseCaseV2Provider;
        this.wiFiUseCaseProvider = wiFiUseCaseProvider;
        this.apnUseCaseProvider = apnUseCaseProvider;
        this.resetUseCaseProvider = resetUseCaseProvider;
        this.liveViewUseCaseProvider = liveViewUseCaseProvider;
    }

    @Override
    public KartaCamV2DeviceHandler get() {
        // Every call queries all ten providers again and runs the module method again, so the
        // factory keeps no instance between calls. Whether a provider returns a shared or a new
        // object depends on how that provider was bound. Java evaluates the arguments left to
        // right: the work-state provider is asked first and the live-view provider last. An
        // exception from any provider ends the call before the module is reached.
        return provideKartaCamV2DeviceHandler(module, workStatusUseCaseV2Provider.get(), recordUseCaseV2Provider
        .get(), imgUseCaseV2Provider.get(), uploadUseCaseV2Provider.get(), upgradeUseCaseProvider.get(), accountUseCaseV2Provider
        .get(), wiFiUseCaseProvider.get(), apnUseCaseProvider.get(), resetUseCaseProvider.get(), liveViewUseCaseProvider
        .get());
    }

    /**
     * Static alternative to the constructor; it takes the same eleven arguments in the same order
     * and forwards them unchanged.
     */
    public static KartaCamDeviceModule_ProvideKartaCamV2DeviceHandlerFactory create(
            KartaCamDeviceModule module,
            Provider<WorkStateUseCaseV2> workStatusUseCaseV2Provider,
            Provider<RecordUseCaseV2> recordUseCaseV2Provider,
            Provider<ImgUseCaseV2> imgUseCaseV2Provider,
            Provider<UploadUseCaseV2> uploadUseCaseV2Provider,
            Provider<UpgradeUseCaseV2> upgradeUseCaseProvider,
            Provider<AccountUseCaseV2> accountUseCaseV2Provider,
            Provider<WiFiUseCase> wiFiUseCaseProvider,
            Provider<ApnUseCase> apnUseCaseProvider,
            Provider<ResetUseCase> resetUseCaseProvider,
            Provider<LiveViewUseCase> liveViewUseCaseProvider) {
        return new KartaCamDeviceModule_ProvideKartaCamV2DeviceHandlerFactory(module, workStatusUseCaseV2Provider, recordUseCaseV2Provider, imgUseCaseV2Provider, uploadUseCaseV2Provider, upgradeUseCaseProvider, accountUseCaseV2Provider, wiFiUseCaseProvider, apnUseCaseProvider, resetUseCaseProvider, liveViewUseCaseProvider);
    }

    /**
     * Builds the handler from values that are already resolved, so a caller that holds the
     * instances can skip the providers. wfuc, auc, ruc and lvuc are passed on as the last four
     * arguments in that order.
     */
    public static KartaCamV2DeviceHandler provideKartaCamV2DeviceHandler(KartaCamDeviceModule module,
            WorkStateUseCaseV2 workStateUseCaseV2, RecordUseCaseV2 recordUseCaseV2,
            ImgUseCaseV2 imgUseCaseV2, UploadUseCaseV2 uploadUseCaseV2,
            UpgradeUseCaseV2 upgradeUseCaseV2, AccountUseCaseV2 accountUseCaseV2, WiFiUseCase wfuc,
            ApnUseCase auc, ResetUseCase ruc, LiveViewUseCase lvuc) {
        // checkNotNullFromProvides returns the module's result when it is non-null and throws a
        // NullPointerException otherwise, so a null handler never leaves this factory.
        return Preconditions.checkNotNullFromProvides(module.provideKartaCamV2DeviceHandler(workStateUseCaseV2, recordUseCaseV2, imgUseCaseV2, uploadUseCaseV2, upgradeUseCaseV2, accountUseCaseV2, wfuc, auc, ruc, lvuc));
    }
}
