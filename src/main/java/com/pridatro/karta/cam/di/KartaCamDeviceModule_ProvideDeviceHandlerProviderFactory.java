/*
 * Builds the KartaCamDeviceHandlerProvider by collecting four device handlers (group, V1, V2 and
 * dash) from their providers and passing them to
 * KartaCamDeviceModule.provideDeviceHandlerProvider. The handler providers are stored at
 * construction, and each get() resolves all of them before the module method runs. Other wiring
 * can call the static provideDeviceHandlerProvider directly when it already holds the four
 * handlers.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.version.KartaCamDeviceHandlerProvider;
import com.pridatro.karta.cam.version.dash.KartaDashCamDeviceHandler;
import com.pridatro.karta.cam.version.group.KartaCamGroupDeviceHandler;
import com.pridatro.karta.cam.version.v1.KartaCamV1DeviceHandler;
import com.pridatro.karta.cam.version.v2.KartaCamV2DeviceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideDeviceHandlerProviderFactory implements Factory<KartaCamDeviceHandlerProvider> {
  private final KartaCamDeviceModule module;

  /**
   * Each of the four handler providers is read once per get() call and never earlier, so building
   * this factory does not construct any handler.
   */
  private final Provider<KartaCamGroupDeviceHandler> groupDeviceHandlerProvider;

  private final Provider<KartaCamV1DeviceHandler> v1DeviceHandlerProvider;

  private final Provider<KartaCamV2DeviceHandler> v2DeviceHandlerProvider;

  private final Provider<KartaDashCamDeviceHandler> dashDeviceHandlerProvider;

  public KartaCamDeviceModule_ProvideDeviceHandlerProviderFactory(KartaCamDeviceModule module,
      Provider<KartaCamGroupDeviceHandler> groupDeviceHandlerProvider,
      Provider<KartaCamV1DeviceHandler> v1DeviceHandlerProvider,
      Provider<KartaCamV2DeviceHandler> v2DeviceHandlerProvider,
      Provider<KartaDashCamDeviceHandler> dashDeviceHandlerProvider) {
    this.module = module;
    this.groupDeviceHandlerProvider = groupDeviceHandlerProvider;
    this.v1DeviceHandlerProvider = v1DeviceHandlerProvider;
    this.v2DeviceHandlerProvider = v2DeviceHandlerProvider;
    this.dashDeviceHandlerProvider = dashDeviceHandlerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the group, V1, V2 and dash handlers are
   * resolved in that order. All four are created even if the resulting provider later uses only
   * one. Any exception from a handler provider stops the call before the module method is reached.
   */
  @Override
  public KartaCamDeviceHandlerProvider get() {
    return provideDeviceHandlerProvider(module, groupDeviceHandlerProvider.get(), v1DeviceHandlerProvider.get(), v2DeviceHandlerProvider.get(), dashDeviceHandlerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideDeviceHandlerProviderFactory create(
      KartaCamDeviceModule module,
      Provider<KartaCamGroupDeviceHandler> groupDeviceHandlerProvider,
      Provider<KartaCamV1DeviceHandler> v1DeviceHandlerProvider,
      Provider<KartaCamV2DeviceHandler> v2DeviceHandlerProvider,
      Provider<KartaDashCamDeviceHandler> dashDeviceHandlerProvider) {
    return new KartaCamDeviceModule_ProvideDeviceHandlerProviderFactory(module, groupDeviceHandlerProvider, v1DeviceHandlerProvider, v2DeviceHandlerProvider, dashDeviceHandlerProvider);
  }

  /**
   * The parameter order must match the module method's signature. Every parameter has a distinct
   * type, so a mismatch fails to compile instead of silently swapping handlers.
   */
  public static KartaCamDeviceHandlerProvider provideDeviceHandlerProvider(
      KartaCamDeviceModule instance, KartaCamGroupDeviceHandler groupDeviceHandler,
      KartaCamV1DeviceHandler v1DeviceHandler, KartaCamV2DeviceHandler v2DeviceHandler,
      KartaDashCamDeviceHandler dashDeviceHandler) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // handler provider is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceHandlerProvider(groupDeviceHandler, v1DeviceHandler, v2DeviceHandler, dashDeviceHandler));
  }
}
