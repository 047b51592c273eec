/*
 * Supplies a ResetUseCase for Dagger by calling the module's no-argument provideResetUseCase. The
 * only state is the module, so get takes no providers and only forwards the call and checks for
 * null.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.ResetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KartaCamDeviceModule_ProvideResetUseCaseFactory implements Factory<ResetUseCase> {
    private final KartaCamDeviceModule module;

    public KartaCamDeviceModule_ProvideResetUseCaseFactory(KartaCamDeviceModule module) {
        this.module = module;
    }

    @Override
    public ResetUseCase get() {
        // Calls the module again on every invocation; nothing is cached in this factory.
        return provideResetUseCase(module);
    }

    public static KartaCamDeviceModule_ProvideResetUseCaseFactory create(
            KartaCamDeviceModule module) {
        return new KartaCamDeviceModule_ProvideResetUseCaseFactory(module);
    }

    public static ResetUseCase provideResetUseCase(KartaCamDeviceModule module) {
        // A null from the module becomes a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideResetUseCase());
    }
}
