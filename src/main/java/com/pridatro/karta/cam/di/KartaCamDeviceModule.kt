/*
 * Wires the object graph for one camera device: the constructor carries the device id, an optional
 * scan record and the IoT device, and the provide methods turn these plus injected dependencies
 * such as Logger into use-case objects and then into device handlers. The use cases flow into four
 * handler types (group, V1, V2 and dash), each built from its own subset, and the four handlers
 * are then bundled into a KartaCamDeviceHandlerProvider. No provide method has a scope annotation,
 * so Dagger creates a new instance for each request, and a use case requested by several handlers
 * is not shared between them. The module is passed to
 * KartaCamSDKComponent.provideKartaCamDeviceComponent to build the device component.
 */
package com.pridatro.karta.cam.di

import android.app.Application
import com.pridatro.karta.cam.cam2.device.AccountUseCaseV2
import com.pridatro.karta.cam.cam2.device.AccountUseCaseV2Impl
import com.pridatro.karta.cam.cam2.device.ImgUseCaseV2
import com.pridatro.karta.cam.cam2.device.ImgUseCaseV2Impl
import com.pridatro.karta.cam.cam2.device.RecordUseCaseV2
import com.pridatro.karta.cam.cam2.device.RecordUseCaseV2Impl
import com.pridatro.karta.cam.cam2.device.UpgradeUseCaseV2
import com.pridatro.karta.cam.cam2.device.UpgradeUseCaseV2Impl
import com.pridatro.karta.cam.cam2.device.UploadUseCaseV2
import com.pridatro.karta.cam.cam2.device.UploadUseCaseV2Impl
import com.pridatro.karta.cam.cam2.device.WorkStateUseCaseV2
import com.pridatro.karta.cam.cam2.device.WorkStateUseCaseV2Impl
import com.pridatro.karta.cam.dashcam.device.DashWiFiUseCase
import com.pridatro.karta.cam.dashcam.device.DashWiFiUseCaseImpl
import com.pridatro.karta.cam.dashcam.device.DashWorkStatusUseCase
import com.pridatro.karta.cam.dashcam.device.DashWorkStatusUseCaseImpl
import com.pridatro.karta.cam.dashcam.device.LogSharingUseCase
import com.pridatro.karta.cam.dashcam.device.LogSharingUseCaseImpl
import com.pridatro.karta.cam.device.ApiUseCase
import com.pridatro.karta.cam.device.ApiUseCaseImp
import com.pridatro.karta.cam.device.ApnUseCase
import com.pridatro.karta.cam.device.ApnUseCaseImpl
import com.pridatro.karta.cam.device.DataQueryUseCase
import com.pridatro.karta.cam.device.DataQueryUseCaseImpl
import com.pridatro.karta.cam.device.GroupCameraUseCase
import com.pridatro.karta.cam.device.GroupCameraUseCaseImpl
import com.pridatro.karta.cam.device.ImgUseCaseV1
import com.pridatro.karta.cam.device.ImgUseCaseV1Impl
import com.pridatro.karta.cam.device.LiveViewUseCase
import com.pridatro.karta.cam.device.LiveViewUseCaseImp
import com.pridatro.karta.cam.device.RecordUseCase
import com.pridatro.karta.cam.device.RecordUseCaseImpl
import com.pridatro.karta.cam.device.ResetUseCase
import com.pridatro.karta.cam.device.ResetUseCaseImpl
import com.pridatro.karta.cam.device.UploadUseCase
import com.pridatro.karta.cam.device.UploadUseCaseImp
import com.pridatro.karta.cam.device.WiFiUseCase
import com.pridatro.karta.cam.device.WiFiUseCaseImpl
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.KartaCamDeviceHandlerProvider
import com.pridatro.karta.cam.version.dash.KartaDashCamDeviceHandler
import com.pridatro.karta.cam.version.group.KartaCamGroupDeviceHandler
import com.pridatro.karta.cam.version.v1.KartaCamV1DeviceHandler
import com.pridatro.karta.cam.version.v2.KartaCamV2DeviceHandler
import com.pridatro.karta.cam.wifi.WifiOperatorProvider
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

/**
 * Holds state that is fixed for each module instance: all four handlers get the same deviceId and
 * kartaIotDevice, and kartaIotScanRecord may be null, which the handler methods handle with
 * version fallbacks.
 */
@Module
class KartaCamDeviceModule(
    private val deviceId: String,
    private val kartaIotScanRecord: KartaIotScanRecord?,
    private val kartaIotDevice: KartaIotDevice
) {

    /**
     * Logger is not bound in this module, so it has to come from the component graph this module
     * is installed into, as do KartaCamApi, Scheduler, Application and WifiOperatorProvider below.
     */
    @Provides
    fun provideDataQueryUseCase(logger: Logger): DataQueryUseCase = DataQueryUseCaseImpl(logger)

    /**
     * This is the only use case here built from the network API and an RxJava Scheduler rather
     * than from a Logger.
     */
    @Provides
    fun provideApiUseCase(api: KartaCamApi, scheduler: Scheduler): ApiUseCase =
        ApiUseCaseImp(api, scheduler)

    @Provides
    fun provideImgUseCase1(logger: Logger): ImgUseCaseV1 = ImgUseCaseV1Impl(logger)

    @Provides
    fun provideUploadUseCase(logger: Logger): UploadUseCase = UploadUseCaseImp(logger)

    @Provides
    fun provideRecordUseCase(logger: Logger): RecordUseCase = RecordUseCaseImpl(logger)

    @Provides
    fun provideGroupCameraUseCase(logger: Logger): GroupCameraUseCase =
        GroupCameraUseCaseImpl(logger)

    @Provides
    fun provideWiFiUseCase(logger: Logger): WiFiUseCase = WiFiUseCaseImpl(logger)

    @Provides
    fun provideApnUseCase(logger: Logger): ApnUseCase = ApnUseCaseImpl(logger)

    /**
     * Takes no dependencies, but it is still unscoped, so the group, V1, V2 and dash handlers each
     * receive their own ResetUseCaseImpl.
     */
    @Provides
    fun provideResetUseCase(): ResetUseCase = ResetUseCaseImpl()

    /**
     * Resolves the Wi-Fi operator from the Application at each provision, so every
     * LiveViewUseCaseImp gets the operator returned by that call; all four handlers request this
     * binding.
     */
    @Provides
    fun provideLiveViewUseCase(
        application: Application,
        wifiOperatorProvider: WifiOperatorProvider,
        logger: Logger
    ): LiveViewUseCase =
        LiveViewUseCaseImp(wifiOperatorProvider.getWifiOperator(application), logger)

    /**
     * The V2 use cases below feed only KartaCamV2DeviceHandler, while the V1 set (DataQuery, Api,
     * ImgV1, Upload, Record and GroupCamera) feeds both the group and V1 handlers.
     */
    @Provides
    fun provideWorkStateUseCaseV2(logger: Logger): WorkStateUseCaseV2 =
        WorkStateUseCaseV2Impl(logger)

    @Provides
    fun provideRecordUseCaseV2(logger: Logger): RecordUseCaseV2 = RecordUseCaseV2Impl(logger)

    @Provides
    fun provideImgUseCaseV2(logger: Logger): ImgUseCaseV2 = ImgUseCaseV2Impl(logger)

    @Provides
    fun provideUploadUseCaseV2(logger: Logger): UploadUseCaseV2 = UploadUseCaseV2Impl(logger)


    @Provides
    fun provideUpgradeUseCaseV2(logger: Logger): UpgradeUseCaseV2 = UpgradeUseCaseV2Impl(logger)

    @Provides
    fun provideAccountUseCaseV2(logger: Logger): AccountUseCaseV2 = AccountUseCaseV2Impl(logger)

    /**
     * These dash use cases are requested only by provideKartaDashCamDeviceHandler.
     */
    @Provides
    fun provideDashWorkStatusUseCase(logger: Logger): DashWorkStatusUseCase =
        DashWorkStatusUseCaseImpl(logger)

    @Provides
    fun provideDashWiFiUseCase(logger: Logger): DashWiFiUseCase =
        DashWiFiUseCaseImpl(logger)

    @Provides
    fun provideLogSharingUseCase(logger: Logger): LogSharingUseCase =
        LogSharingUseCaseImpl(logger)


    /**
     * The communication and feature versions are read from the scan record and fall back to 0 when
     * it is null; for example, a null record gives a group handler with versions 0 and 0, and the
     * record itself is still passed in as null.
     */
    @Provides
    fun provideKartaCamGroupDeviceHandler(
        dataQueryUseCase: DataQueryUseCase,
        apiUseCase: ApiUseCase,
        imgUseCase: ImgUseCaseV1,
        uploadUseCase: UploadUseCase,
        recordUseCase: RecordUseCase,
        groupCameraUseCase: GroupCameraUseCase,
        wifiUseCase: WiFiUseCase,
        apnUseCase: ApnUseCase,
        resetUseCase: ResetUseCase,
        liveViewUseCase: LiveViewUseCase

    ) = KartaCamGroupDeviceHandler(
        deviceId,
        kartaIotScanRecord,
        kartaIotDevice,
        kartaIotScanRecord?.communicationVersion ?: 0,
        kartaIotScanRecord?.featureVersion ?: 0,
        dataQueryUseCase,
        apiUseCase,
        imgUseCase,
        uploadUseCase,
        recordUseCase,
        groupCameraUseCase,
        wifiUseCase,
        apnUseCase,
        resetUseCase,
        liveViewUseCase
    )

    /**
     * Takes exactly the same ten use cases, in the same order, as the group handler, but receives
     * separate instances of each because none of them is scoped.
     */
    @Provides
    fun provideKartaCamV1DeviceHandler(
        dataQueryUseCase: DataQueryUseCase,
        apiUseCase: ApiUseCase,
        imgUseCase: ImgUseCaseV1,
        uploadUseCase: UploadUseCase,
        recordUseCase: RecordUseCase,
        groupCameraUseCase: GroupCameraUseCase,
        wifiUseCase: WiFiUseCase,
        apnUseCase: ApnUseCase,
        resetUseCase: ResetUseCase,
        liveViewUseCase: LiveViewUseCase

    ) = KartaCamV1DeviceHandler(
        deviceId,
        kartaIotScanRecord,
        kartaIotDevice,
        kartaIotScanRecord?.communicationVersion ?: 0,
        kartaIotScanRecord?.featureVersion ?: 0,
        dataQueryUseCase,
        apiUseCase,
        imgUseCase,
        uploadUseCase,
        recordUseCase,
        groupCameraUseCase,
        wifiUseCase,
        apnUseCase,
        resetUseCase,
        liveViewUseCase
    )

    /**
     * Shares only the WiFi, APN, reset and live-view use cases with the other handlers; the
     * remaining six are specific to V2.
     */
    @Provides
    fun provideKartaCamV2DeviceHandler(
        workStatusUseCaseV2: WorkStateUseCaseV2,
        recordUseCaseV2: RecordUseCaseV2,
        imgUseCaseV2: ImgUseCaseV2,
        uploadUseCaseV2: UploadUseCaseV2,
        upgradeUseCase: UpgradeUseCaseV2,
        accountUseCaseV2: AccountUseCaseV2,
        wiFiUseCase: WiFiUseCase,
        apnUseCase: ApnUseCase,
        resetUseCase: ResetUseCase,
        liveViewUseCase: LiveViewUseCase

    ) = KartaCamV2DeviceHandler(
        deviceId,
        kartaIotScanRecord,
        kartaIotDevice,
        kartaIotScanRecord?.communicationVersion ?: 0,
        kartaIotScanRecord?.featureVersion ?: 0,
        workStatusUseCaseV2,
        recordUseCaseV2,
        imgUseCaseV2,
        uploadUseCaseV2,
        upgradeUseCase,
        accountUseCaseV2,
        wiFiUseCase,
        apnUseCase,
        resetUseCase,
        liveViewUseCase
    )

    /**
     * Built from the four common use cases plus the three dash use cases, with the same fallback
     * to 0 for both versions as the other handlers.
     */
    @Provides
    fun provideKartaDashCamDeviceHandler(

        wiFiUseCase: WiFiUseCase,
        apnUseCase: ApnUseCase,
        resetUseCase: ResetUseCase,
        liveViewUseCase: LiveViewUseCase,
        dashWorkStatusUseCase: DashWorkStatusUseCase,
        dashWiFiUseCase: DashWiFiUseCase,
        logSharingUseCase: LogSharingUseCase

    ) = KartaDashCamDeviceHandler(
        deviceId,
        kartaIotScanRecord,
        kartaIotDevice,
        kartaIotScanRecord?.communicationVersion ?: 0,
        kartaIotScanRecord?.featureVersion ?: 0,
        wiFiUseCase,
        apnUseCase,
        resetUseCase,
        liveViewUseCase,
        dashWorkStatusUseCase,
        dashWiFiUseCase,
        logSharingUseCase
    )


    /**
     * Dagger constructs all four handlers, along with all their use cases, before this method
     * runs, because they are plain parameters rather than Lazy or Provider injections.
     */
    @Provides
    fun provideDeviceHandlerProvider(
        groupDeviceHandler: KartaCamGroupDeviceHandler,
        v1DeviceHandler: KartaCamV1DeviceHandler,
        v2DeviceHandler: KartaCamV2DeviceHandler,
        dashDeviceHandler: KartaDashCamDeviceHandler
    ): KartaCamDeviceHandlerProvider {
        // Each lazy block only captures a handler that is already built, so reading its value
        // returns that same instance and no construction is deferred.
        return KartaCamDeviceHandlerProvider(
            lazy { groupDeviceHandler },
            lazy { v1DeviceHandler },
            lazy { v2DeviceHandler },
            lazy { dashDeviceHandler }
        )
    }
}
