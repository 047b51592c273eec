/*
 * Implements the camera-handler contract for the dash camera on top of KartaCamDeviceBaseHandler.
 * Supported calls are forwarded to use-case objects: work status and hardware go to
 * DashWorkStatusUseCase, stored-network management to the inherited wifiUseCase, Wi-Fi status and
 * access-point control to DashWiFiUseCase, log sharing to LogSharingUseCase and live view to the
 * inherited liveViewUseCase. Every other operation returns an already-failed stream whose
 * CameraTypeException names the camera family that does support it, so those calls never reach the
 * device. The file also defines the characteristic UUIDs that findReadUuid returns, plus the
 * settings UUIDs.
 */
package com.pridatro.karta.cam.version.dash

import android.content.Context

import com.pridatro.karta.cam.dashcam.device.DashWiFiUseCase
import com.pridatro.karta.cam.dashcam.device.DashWorkStatusUseCase
import com.pridatro.karta.cam.dashcam.device.LogSharingUseCase
import com.pridatro.karta.cam.device.ApnUseCase
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.LiveViewUseCase
import com.pridatro.karta.cam.device.ResetUseCase
import com.pridatro.karta.cam.device.WiFiUseCase
import com.pridatro.karta.cam.exception.CameraTypeException
import com.pridatro.karta.cam.model.APModeData
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.DataQuota
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.GroupConnectionData
import com.pridatro.karta.cam.model.GroupImgFirstTimeData
import com.pridatro.karta.cam.model.GroupImgNumberData
import com.pridatro.karta.cam.model.GroupImgRangeData
import com.pridatro.karta.cam.model.GroupStateData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.ImgRangeData
import com.pridatro.karta.cam.model.KartaDashCam
import com.pridatro.karta.cam.model.MemberHardwareData
import com.pridatro.karta.cam.model.RecordStateData
import com.pridatro.karta.cam.model.RecordTaskData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.model.UpgradeFirmwareData
import com.pridatro.karta.cam.model.UpgradeStatusData
import com.pridatro.karta.cam.model.UploadInfoData
import com.pridatro.karta.cam.model.UploadJobStatusData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GetGroupJobsResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.cam.version.KartaCamDeviceBaseHandler
import com.pridatro.karta.cam.version.KartaCamDeviceHandler
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID

/**
 * The first nine constructor parameters go unchanged to KartaCamDeviceBaseHandler, and only the
 * three dash-specific use cases are kept as private fields here. The Wi-Fi and live-view use cases
 * are reached below through the base class's wifiUseCase and liveViewUseCase members, not through
 * these parameters.
 */
class KartaDashCamDeviceHandler(
    deviceId: String,
    kartaIotScanRecord: KartaIotScanRecord?,
    kartaIotDevice: KartaIotDevice,
    communicationVersion: Byte,
    featureVersion: Byte,
    wiFiUseCase: WiFiUseCase,
    apnUseCase: ApnUseCase,
    resetUseCase: ResetUseCase,
    liveViewUseCase: LiveViewUseCase,
    private val dashWorkStatusUseCase: DashWorkStatusUseCase,
    private val dashWiFiUseCase: DashWiFiUseCase,
    private val logSharingUseCase: LogSharingUseCase
) : KartaCamDeviceBaseHandler(
    deviceId,
    kartaIotScanRecord,
    kartaIotDevice,
    communicationVersion,
    featureVersion,
    wiFiUseCase,
    apnUseCase,
    resetUseCase,
    liveViewUseCase
), KartaCamDeviceHandler {

    /**
     * Starts as KartaDashCam, but getCameraType and observeCameraType return the KartaDashCam
     * constant directly, so reassigning this property does not change what they emit.
     */
    override var cameraTypeData: CameraTypeData? = KartaDashCam

    /**
     * Maps a command-type byte to the characteristic to read the reply from. For example, cmdType
     * 8 gives READ_APN_CHARACTERISTIC_UUID, and any byte other than 8 or 4, such as 0 or a
     * negative value, gives null.
     */
    override fun findReadUuid(cmdType: Byte): UUID? {
        // 8: APN command, 4: hardware command
        return when (cmdType) {
            8.toByte() -> READ_APN_CHARACTERISTIC_UUID
            4.toByte() -> READ_HARDWARE_CHARACTERISTIC_UUID
            else -> null
        }
    }

    /**
     * Emits KartaDashCam once and completes, without any exchange with the device.
     */
    override fun getCameraType(): Single<CameraTypeData> {
        return Single.just(KartaDashCam)
    }

    /**
     * A one-item Observable, so subscribers get KartaDashCam and then onComplete, never a later
     * update.
     */
    override fun observeCameraType(): Observable<CameraTypeData> {
        return Observable.just(KartaDashCam)
    }

    /**
     * Work status and hardware queries pass this handler to DashWorkStatusUseCase and return that
     * use case's stream unchanged, so its errors reach the caller as they are.
     */
    override fun getWorkStatusData(): Single<WorkStatusData> {
        return dashWorkStatusUseCase.getWorkStatusData(this)
    }

    override fun observeWorkStatusData(): Observable<WorkStatusData> {
        return dashWorkStatusUseCase.observeWorkStatusData(this)
    }

    /**
     * Changed-status events come from the same dash use case as observeWorkStatusData but as a
     * separate stream of ChangedWorkStatusData.
     */
    override fun observeChangedWorkStatus(): Observable<ChangedWorkStatusData> {
        return dashWorkStatusUseCase.observeChangedWorkStatus(this)
    }

    override fun getHardwareInfo(): Single<HardwareData> {
        return dashWorkStatusUseCase.getHardwareInfo(this)
    }

    /**
     * Listing, forgetting and switching stored networks go through the inherited wifiUseCase, not
     * the dash-specific DashWiFiUseCase that handles status and access-point control below.
     */
    override fun getStoredWifiList(): Single<List<String>> {
        return wifiUseCase.getStoredWifiList(this)
    }

    /**
     * The ssid is passed through unchanged; this method does no empty or format check.
     */
    override fun forgetWifi(ssid: String): Completable {
        return wifiUseCase.forgetWifi(this, ssid)
    }

    override fun switchWifi(ssid: String): Completable {
        return wifiUseCase.switchWifi(this, ssid)
    }

    /**
     * The single status read and the observe variant below both come from DashWiFiUseCase, so they
     * report the same WifiStatusData type.
     */
    override fun getWifiStatusData(): Single<WifiStatusData> {
        return dashWiFiUseCase.getWifiStatusData(this)
    }

    override fun observeWifiStatusData(): Observable<WifiStatusData> {
        return dashWiFiUseCase.observeWifiStatusData(this)
    }

    /**
     * Passes the Android context, this handler and its deviceId to the inherited live-view use
     * case; stopping needs no context.
     */
    override fun startLiveView(context: Context): Completable {
        return liveViewUseCase.startLiveView(context, this, deviceId)
    }

    /**
     * getConnectState() is evaluated when stopLiveView is called, and its value is handed to the
     * use case together with this handler.
     */
    override fun stopLiveView(): Completable {
        return liveViewUseCase.stopLiveView(getConnectState(), this)
    }

    /**
     * The KartaCam2-only features, such as account binding, recording, image counts, bulk upload
     * and settings, are not available on this camera. Each one returns a stream that fails with
     * createNoKartaCam2Exception as soon as it is subscribed, and its arguments are ignored.
     */
    override fun bindAccount(account: String): Completable {
        return Completable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getRecordType(): Single<RecordTypeData> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun observeRecordType(): Observable<RecordTypeData> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun observeRecordState(): Observable<RecordStateData> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun startRecord(taskId: String?): Single<StartRecordState> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun stopRecord(taskId: String?): Single<StopRecordState> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * The times are not checked, so even an inverted range such as 100 to 50 gets the same
     * KartaCam2 error rather than a range error.
     */
    override fun getImgNumber(startUtcTime: Long, endUtcTime: Long): Single<Int> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getImgRange(): Single<ImgRangeData> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * Neither interval is used: there is no polling, only an immediate onError.
     */
    override fun observeImgNumber(
        startUtcTimeInSeconds: Long,
        updateIntervalInSeconds: Long
    ): Observable<Int> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * Maybe.error, so subscribers see onError, never onSuccess or an empty completion.
     */
    override fun startUploadAll(): Maybe<UploadJobsResponse> {
        return Maybe.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun startUploadCustomDates(startTimeUtcInSecond: Long, endTimeUtcInSecond: Long): Maybe<UploadJobsResponse> {
        return Maybe.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getSettingsData(): Single<SettingInfoData> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun observeSettingsData(): Observable<SettingInfoData> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * The data-quota and upload-job operations fail with createNoKartaCam1Exception instead, so
     * their error differs from the KartaCam2 ones above.
     */
    override fun queryDataQuota(): Single<DataQuota> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    /**
     * This overload fails the same way; its deviceId parameter shadows the inherited deviceId and
     * is not used.
     */
    override fun queryDataQuota(deviceId: String): Single<DataQuota> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun createUploadJob(
        startTimeUtc: Long,
        endTimeUtc: Long,
        totalImgCount: Int,
        uploadType: Int
    ): Single<UploadJobsResponse> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun stopUploadJob(jobId: Long): Maybe<UploadJobsResponse> {
        return Maybe.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun getUploadJobs(): Single<UploadJobsResponse> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun getCurrentUploadInfo(): Single<UploadInfoData> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    /**
     * Even a null or empty originJobs gives the error, not an empty list.
     */
    override fun filterUploadJobs(originJobs: List<UploadJob>?): Single<List<UploadJob>> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun findFirstValidUploadJob(originJobs: List<UploadJob>?): Single<UploadJob> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun observeUploadJobProgress(uploadJob: UploadJob): Observable<UploadProgressData> {
        return Observable.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun observeUploadJobStatus(): Observable<UploadJobStatusData> {
        return Observable.error(CameraTypeException.createNoKartaCam1Exception())
    }

    /**
     * Every group operation fails with createNoGroupException. The version-gated group
     * implementation is KartaCamGroupDeviceHandler, which extends the V1 handler rather than this
     * one.
     */
    override fun getGroupInformation(): Single<GroupInfoResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun observeGroupState(): Observable<GroupStateData> {
        return Observable.error(CameraTypeException.createNoGroupException())
    }

    override fun getGroupState(): Single<GroupStateData> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun getMemberHardware(position: GroupPosition): Single<MemberHardwareData> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun observeGroupConnection(): Observable<GroupConnectionData> {
        return Observable.error(CameraTypeException.createNoGroupException())
    }

    override fun getGroupConnection(): Single<GroupConnectionData> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun getMemberImgNumber(position: GroupPosition): Single<Int> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun getGroupImgNumber(startUtcTime: Long, endUtcTime: Long): Single<GroupImgNumberData> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun getGroupImgRange(): Single<GroupImgRangeData> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun getGroupImgFirstTime(groupUpdatedTimeUtc: Long): Single<GroupImgFirstTimeData> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun getGroupUploadJobs(groupID: Long): Single<GetGroupJobsResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun createGroupUploadJob(
        groupID: Long,
        request: CreateGroupJobRequest
    ): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    /**
     * Both startUploadGroupAll overloads, and both startUploadGroupCustom overloads below, fail
     * the same way whatever group, id or time range is passed.
     */
    override fun startUploadGroupAll(groupInfo: Group): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun startUploadGroupAll(
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun startUploadGroupCustom(
        groupInfo: Group,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun startUploadGroupCustom(
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun observeGroupUploadJobProgress(
        groupId: Long,
        groupJobId: Long
    ): Observable<UploadProgressData> {
        return Observable.error(CameraTypeException.createNoGroupException())
    }

    /**
     * Trip and task image counts, record tasks, task uploads, upload progress and firmware upgrade
     * are KartaCam2 features again and fail with createNoKartaCam2Exception.
     */
    override fun getTripImgNumber(tripId: String): Single<Int> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getTaskImgNumber(taskId: String): Single<Int> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun updateRecordTask(timestampInSeconds: Long, taskId: String): Single<String> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getRecordTasks(taskList: List<String>): Single<List<RecordTaskData>> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * An empty taskList fails the same way, and no upload is attempted.
     */
    override fun startUploadTasks(taskList: List<String>): Completable {
        return Completable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun stopUpload(): Completable {
        return Completable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getUploadProgress(): Single<UploadProgressData> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * The interval is ignored: there is no timer, only an immediate onError.
     */
    override fun observeUploadProgress(updateIntervalInSeconds: Long): Observable<UploadProgressData> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getUpgradeFirmwareData(): Maybe<UpgradeFirmwareData> {
        return Maybe.error(CameraTypeException.createNoKartaCam2Exception())
    }
    override fun observeUpgradeFirmwareData(): Observable<UpgradeFirmwareData> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }
    override fun getUpgradeStatus(): Single<UpgradeStatusData> {
        return Single.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun observeUpgradeStatus(): Observable<UpgradeStatusData> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * Completes with an error without touching the device, so no firmware transfer begins.
     */
    override fun startUpgrade(): Completable {
        return Completable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun observeTripImageNumber(
        intervalInSeconds: Long,
        tripId: String
    ): Observable<Int> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun observeTaskImageNumber(
        intervalInSeconds: Long,
        taskId: String
    ): Observable<Int> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * These four overrides match the failing defaults in KartaDashCamDevice. They hand the
     * caller-supplied OperationDevice, not this handler, to DashWiFiUseCase or LogSharingUseCase.
     */
    override fun turnOnAP(device: OperationDevice): Single<APModeData> {
        return dashWiFiUseCase.turnOnAP(device)
    }

    override fun turnOffAP(device: OperationDevice): Completable {
        return dashWiFiUseCase.turnOffAP(device)
    }

    /**
     * The stream and its String items come straight from LogSharingUseCase for the given device.
     */
    override fun enableLogSharing(device: OperationDevice): Observable<String> {
        return logSharingUseCase.enableLogSharing(device)
    }

    override fun disableLogSharing(device: OperationDevice): Completable {
        return logSharingUseCase.disableLogSharing(device)
    }
}

/**
 * Characteristic UUIDs written as 16-bit short values on the standard Bluetooth base UUID.
 * findReadUuid returns the APN one for command 8 and the hardware one for command 4.
 */
internal val READ_APN_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffeb-0000-1000-8000-00805f9b34fb")
internal val READ_HARDWARE_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000ffed-0000-1000-8000-00805f9b34fb")
/**
 * The settings characteristic, read as settings info by KartaCam 1 and settings data by KartaCam2.
 */
internal val READ_SETTING_INFO_UUID: UUID = UUID.fromString("0000ffea-0000-1000-8000-00805f9b34fb")
/**
 * Refers to the same UUID instance as READ_SETTING_INFO_UUID, so the two names cannot drift apart;
 * a change of value belongs on READ_SETTING_INFO_UUID.
 */
internal val READ_SETTING_DATA_UUID: UUID = READ_SETTING_INFO_UUID
