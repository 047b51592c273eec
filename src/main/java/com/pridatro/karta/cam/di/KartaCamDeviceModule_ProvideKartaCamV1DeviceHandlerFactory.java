/*
 * Assembles the KartaCamV1DeviceHandler from the same ten use cases the group handler needs: data
 * query, API, V1 image, upload, record, group camera, Wi-Fi, APN, reset and live view. The
 * constructor stores one provider for each use case. Each get() call resolves all ten providers
 * and hands the results to KartaCamDeviceModule.provideKartaCamV1DeviceHandler. The static create
 * method builds the factory from the same providers. The static provideKartaCamV1DeviceHandler
 * method lets callers that already hold the use cases reach the module method directly.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.ApiUseCase;
import com.pridatro.karta.cam.device.ApnUseCase;
import com.pridatro.karta.cam.device.DataQueryUseCase;
import com.pridatro.karta.cam.device.GroupCameraUseCase;
import com.pridatro.karta.cam.device.ImgUseCaseV1;
import com.pridatro.karta.cam.device.LiveViewUseCase;
import com.pridatro.karta.cam.device.RecordUseCase;
import com.pridatro.karta.cam.device.ResetUseCase;
import com.pridatro.karta.cam.device.UploadUseCase;
import com.pridatro.karta.cam.device.WiFiUseCase;
import com.pridatro.karta.cam.version.v1.KartaCamV1DeviceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideKartaCamV1DeviceHandlerFactory implements Factory<KartaCamV1DeviceHandler> {
  private final KartaCamDeviceModule module;

  /**
   * These providers are stored without being called, so creating the factory builds none of the
   * ten use cases.
   */
  private final Provider<DataQueryUseCase> dataQueryUseCaseProvider;

  private final Provider<ApiUseCase> apiUseCaseProvider;

  private final Provider<ImgUseCaseV1> imgUseCaseProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<RecordUseCase> recordUseCaseProvider;

  /**
   * The V1 handler also depends on GroupCameraUseCase, so a change to that use case's wiring
   * affects both the V1 and group handlers.
   */
  private final Provider<GroupCameraUseCase> groupCameraUseCaseProvider;

  private final Provider<WiFiUseCase> wifiUseCaseProvider;

  private final Provider<ApnUseCase> apnUseCaseProvider;

  private final Provider<ResetUseCase> resetUseCaseProvider;

  private final Provider<LiveViewUseCase> liveViewUseCaseProvider;

  /**
   * Each provider is assigned unchanged and none is checked for null. A missing provider therefore
   * surfaces only when get() dereferences it.
   */
  public KartaCamDeviceModule_ProvideKartaCamV1DeviceHandlerFactory(KartaCamDeviceModule module,
      Provider<DataQueryUseCase> dataQueryUseCaseProvider,
      Provider<ApiUseCase> apiUseCaseProvider, Provider<ImgUseCaseV1> imgUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<RecordUseCase> recordUseCaseProvider,
      Provider<GroupCameraUseCase> groupCameraUseCaseProvider,
      Provider<WiFiUseCase> wifiUseCaseProvider, Provider<ApnUseCase> apnUseCaseProvider,
      Provider<ResetUseCase> resetUseCaseProvider,
      Provider<LiveViewUseCase> liveViewUseCaseProvider) {
    this.module = module;
    this.dataQueryUseCaseProvider = dataQueryUseCaseProvider;
    this.apiUseCaseProvider = apiUseCaseProvider;
    this.imgUseCaseProvider = imgUseCaseProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.recordUseCaseProvider = recordUseCaseProvider;
    this.groupCameraUseCaseProvider = groupCameraUseCaseProvider;
    this.wifiUseCaseProvider = wifiUseCaseProvider;
    this.apnUseCaseProvider = apnUseCaseProvider;
    this.resetUseCaseProvider = resetUseCaseProvider;
    this.liveViewUseCaseProvider = liveViewUseCaseProvider;
  }

  /**
   * The providers are called left to right in field order, and the module method runs only after
   * all ten return. An exception from any provider stops the call at that point. Because nothing
   * is cached, every call asks the module for a new handler.
   */
  @Override
  public KartaCamV1DeviceHandler get() {
    return provideKartaCamV1DeviceHandler(module, dataQueryUseCaseProvider.get(), apiUseCaseProvider.get(), imgUseCaseProvider.get(), uploadUseCaseProvider.get(), recordUseCaseProvider.get(), groupCameraUseCaseProvider.get(), wifiUseCaseProvider.get(), apnUseCaseProvider.get(), resetUseCaseProvider.get(), liveViewUseCaseProvider.get());
  }

  /**
   * The parameter order mirrors the constructor, so the providers are forwarded positionally
   * without reordering.
   */
  public static KartaCamDeviceModule_ProvideKartaCamV1DeviceHandlerFactory create(
      KartaCamDeviceModule module, Provider<DataQueryUseCase> dataQueryUseCaseProvider,
      Provider<ApiUseCase> apiUseCaseProvider, Provider<ImgUseCaseV1> imgUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<RecordUseCase> recordUseCaseProvider,
      Provider<GroupCameraUseCase> groupCameraUseCaseProvider,
      Provider<WiFiUseCase> wifiUseCaseProvider, Provider<ApnUseCase> apnUseCaseProvider,
      Provider<ResetUseCase> resetUseCaseProvider,
      Provider<LiveViewUseCase> liveViewUseCaseProvider) {
    return new KartaCamDeviceModule_ProvideKartaCamV1DeviceHandlerFactory(module, dataQueryUseCaseProvider, apiUseCaseProvider, imgUseCaseProvider, uploadUseCaseProvider, recordUseCaseProvider, groupCameraUseCaseProvider, wifiUseCaseProvider, apnUseCaseProvider, resetUseCaseProvider, liveViewUseCaseProvider);
  }

  /**
   * The arguments line up with the module method's parameters. Each type is distinct, so the
   * compiler rejects a misplaced argument.
   */
  public static KartaCamV1DeviceHandler provideKartaCamV1DeviceHandler(KartaCamDeviceModule instance,
      DataQueryUseCase dataQueryUseCase, ApiUseCase apiUseCase, ImgUseCaseV1 imgUseCase,
      UploadUseCase uploadUseCase, RecordUseCase recordUseCase,
      GroupCameraUseCase groupCameraUseCase, WiFiUseCase wifiUseCase, ApnUseCase apnUseCase,
      ResetUseCase resetUseCase, LiveViewUseCase liveViewUseCase) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideKartaCamV1DeviceHandler(dataQueryUseCase, apiUseCase, imgUseCase, uploadUseCase, recordUseCase, groupCameraUseCase, wifiUseCase, apnUseCase, resetUseCase, liveViewUseCase));
  }
}
