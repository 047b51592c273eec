/*
 * Declares the contract the SDK exposes for one camera: connection state, binding, live view,
 * recording, Wi-Fi, APN, hardware info, upload jobs and image counts. One-off reads return Single
 * and ongoing updates return Observable. Commands with no result return Completable. The upload
 * starts return Maybe, so a start may complete without any jobs response.
 */
package com.pridatro.karta.cam.version

import android.content.Context

import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.RecordStateData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.model.StoredWifiData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * This is the default update period observeImgNumber uses when callers omit
 * updateIntervalInSeconds.
 */
private const val UPDATE_IMAGE_NUMBER_INTERVAL_IN_SECONDS: Long = 5 // to update image number to observer every 5 seconds

interface KartaCamBaseDevice {

    /**
     * Mutable and nullable, so callers must handle the case where camera type data has not been
     * set.
     */
    var cameraTypeData: CameraTypeData?

    val kartaIotDevice: KartaIotDevice

    /**
     * Nullable, so a device may exist without a scan record.
     */
    val kartaIotScanRecord: KartaIotScanRecord?

    val deviceId: String

    val communicationVersion: Byte  // communication protocol version

    fun getDeviceFeatureVersion(): Byte

    val featureVersion: Byte

    fun observeConnectState(): Observable<KartaCamState>

    fun getConnectState(): KartaCamState

    fun bindAccount(account: String): Completable

    fun startLiveView(context: Context): Completable

    fun stopLiveView(): Completable

    fun getWorkStatusData(): Single<WorkStatusData>

    fun observeWorkStatusData(): Observable<WorkStatusData>

    fun observeChangedWorkStatus(): Observable<ChangedWorkStatusData>

    fun getRecordType(): Single<RecordTypeData>

    fun observeRecordType(): Observable<RecordTypeData>

    /**
     * Kotlin overrides cannot redeclare this default, so every caller that omits taskId passes
     * null. The same holds for stopRecord.
     */
    fun startRecord(taskId: String? = null): Single<StartRecordState>

    fun stopRecord(taskId: String? = null): Single<StopRecordState>

    fun observeRecordState(): Observable<RecordStateData>

    fun getCameraType(): Single<CameraTypeData>

    fun observeCameraType(): Observable<CameraTypeData>

    fun getWifiStatusData(): Single<WifiStatusData>

    fun observeWifiStatusData(): Observable<WifiStatusData>

    /**
     * wifiType defaults to 0 for every implementation, because overriding functions inherit
     * interface defaults.
     */
    fun configureWifi(
            wifiType: Byte = 0,
            ssidStr: String,
            passwordStr: String
    ): Completable

    fun configureNormalWifi(ssidStr: String, passwordStr: String): Completable

    fun configureHiddenWifi(ssidStr: String, passwordStr: String): Completable

    fun closeWifi(): Completable

    fun openWifi(): Completable

    fun switchWifi(ssid: String): Completable

    fun getHardwareInfo(): Single<HardwareData>

    fun isFeatureVersionValid(requestVersion: Byte): Boolean

    fun startUploadAll(): Maybe<UploadJobsResponse>

    /**
     * Start time and end time are UTC times in seconds.
     */
    fun startUploadCustomDates(startTimeUtcInSecond: Long, endTimeUtcInSecond: Long): Maybe<UploadJobsResponse>

    fun getStoredWifiList(): Single<List<String>>

    fun observeStoredWifi(): Observable<StoredWifiData>

    fun forgetWifi(ssid: String): Completable

    fun resetWifi(): Completable

    fun configureApn(configurationData: ApnConfigurationData): Completable

    fun resetApn(): Completable

    fun getApnInfo(): Single<ApnStateData>

    fun getImgNumber(startUtcTime: Long, endUtcTime: Long): Single<Int>

    /**
     * Callers that omit the interval get updates every UPDATE_IMAGE_NUMBER_INTERVAL_IN_SECONDS,
     * which is 5 seconds.
     */
    fun observeImgNumber(startUtcTimeInSeconds: Long, updateIntervalInSeconds: Long = UPDATE_IMAGE_NUMBER_INTERVAL_IN_SECONDS): Observable<Int>
}
