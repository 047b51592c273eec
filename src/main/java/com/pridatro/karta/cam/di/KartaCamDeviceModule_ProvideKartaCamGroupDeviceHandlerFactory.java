/*
 * Assembles the KartaCamGroupDeviceHandler from ten use cases: data query, API, V1 image, upload,
 * record, group camera, Wi-Fi, APN, reset and live view. The constructor stores one provider for
 * each use case. Every get() call resolves all ten providers in declaration order and passes the
 * results to KartaCamDeviceModule.provideKartaCamGroupDeviceHandler. The static create method
 * builds the factory from the same providers. The static provideKartaCamGroupDeviceHandler method
 * serves callers that already hold the use cases.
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
import com.pridatro.karta.cam.version.group.KartaCamGroupDeviceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideKartaCamGroupDeviceHandlerFactory implements Factory<KartaCamGroupDeviceHandler> {
  private final KartaCamDeviceModule module;

  /**
   * The ten providers below are held without being called, so no use case is built until get()
   * runs.
   */
  private final Provider<DataQueryUseCase> dataQueryUseCaseProvider;

  private final Provider<ApiUseCase> apiUseCaseProvider;

  /**
   * This provider is typed to ImgUseCaseV1, so the group handler is wired with the V1 image use
   * case and never with ImgUseCaseV2.
   */
  private final Provider<ImgUseCaseV1> imgUseCaseProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<RecordUseCase> recordUseCaseProvider;

  private final Provider<GroupCameraUseCase> groupCameraUseCaseProvider;

  private final Provider<WiFiUseCase> wifiUseCaseProvider;

  private final Provider<ApnUseCase> apnUseCaseProvider;

  private final Provider<ResetUseCase> resetUseCaseProvider;

  private final Provider<LiveViewUseCase> liveViewUseCaseProvider;

  /**
   * The arguments are stored exactly as given and are not checked for null. A null provider fails
   * only later, when get() dereferences it.
   */
  public KartaCamDeviceModule_ProvideKartaCamGroupDeviceHandlerFactory(
      KartaCamDeviceModule module, Provider<DataQueryUseCase> dataQueryUseCaseProvider,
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
   * All ten use cases are resolved left to right before the module method is called, even if the
   * handler uses only some of them. If any provider throws, the remaining providers are not called
   * and no handler is created. A new handler comes from the module on each call, because the
   * factory caches nothing.
   */
  @Override
  public KartaCamGroupDeviceHandler get() {
    return provideKartaCamGroupDeviceHandler(module, dataQueryUseCaseProvider.get(), apiUseCaseProvider.get(), imgUseCaseProvider.get(), uploadUseCaseProvider.get(), recordUseCaseProvider.get(), groupCameraUseCaseProvider.get(), wifiUseCaseProvider.get(), apnUseCaseProvider.get(), resetUseCaseProvider.get(), liveViewUseCaseProvider.get());
  }

  /**
   * The parameters appear in the same order as in the constructor, so this method can forward them
   * to it one for one.
   */
  public static KartaCamDeviceModule_ProvideKartaCamGroupDeviceHandlerFactory create(
      KartaCamDeviceModule module, Provider<DataQueryUseCase> dataQueryUseCaseProvider,
      Provider<ApiUseCase> apiUseCaseProvider, Provider<ImgUseCaseV1> imgUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<RecordUseCase> recordUseCaseProvider,
      Provider<GroupCameraUseCase> groupCameraUseCaseProvider,
      Provider<WiFiUseCase> wifiUseCaseProvider, Provider<ApnUseCase> apnUseCaseProvider,
      Provider<ResetUseCase> resetUseCaseProvider,
      Provider<LiveViewUseCase> liveViewUseCaseProvider) {
    return new KartaCamDeviceModule_ProvideKartaCamGroupDeviceHandlerFactory(module, dataQueryUseCaseProvider, apiUseCaseProvider, imgUseCaseProvider, uploadUseCaseProvider, recordUseCaseProvider, groupCameraUseCaseProvider, wifiUseCaseProvider, apnUseCaseProvider, resetUseCaseProvider, liveViewUseCaseProvider);
  }

  /**
   * The parameters follow the module method's order. Each has a distinct type, so a misordered
   * argument is a compile error, not a silent swap.
   */
  public static KartaCamGroupDeviceHandler provideKartaCamGroupDeviceHandler(
      KartaCamDeviceModule instance, DataQueryUseCase dataQueryUseCase, ApiUseCase apiUseCase,
      ImgUseCaseV1 imgUseCase, UploadUseCase uploadUseCase, RecordUseCase recordUseCase,
      GroupCameraUseCase groupCameraUseCase, WiFiUseCase wifiUseCase, ApnUseCase apnUseCase,
      ResetUseCase resetUseCase, LiveViewUseCase liveViewUseCase) {
    // checkNotNullFromProvides turns a null handler from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideKartaCamGroupDeviceHandler(dataQueryUseCase, apiUseCase, imgUseCase, uploadUseCase, recordUseCase, groupCameraUseCase, wifiUseCase, apnUseCase, resetUseCase, liveViewUseCase));
  }
}
