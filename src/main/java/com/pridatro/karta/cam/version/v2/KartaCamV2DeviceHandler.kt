/*
 * Adapts a KartaCam2 device to the shared camera handler interface by handing each supported call
 * to a V2 use case, passing the handler itself as the device to talk to. Wi‑Fi, APN, reset and
 * live view go through use cases held by the base class. Calls that belong only to KartaCam1 or to
 * camera groups never reach the device: they return an Rx error source built from
 * CameraTypeException, so the failure arrives when the caller subscribes rather than as a thrown
 * exception. The handler keeps no request state of its own apart from cameraTypeData; ordering and
 * polling are left to the use cases.
 */
package com.pridatro.karta.cam.version.v2

import android.content.Context

import com.pridatro.karta.cam.cam2.device.AccountUseCaseV2
import com.pridatro.karta.cam.cam2.device.ImgUseCaseV2
import com.pridatro.karta.cam.cam2.device.RecordUseCaseV2
import com.pridatro.karta.cam.cam2.device.UpgradeUseCaseV2
import com.pridatro.karta.cam.cam2.device.UploadUseCaseV2
import com.pridatro.karta.cam.cam2.device.WorkStateUseCaseV2
import com.pridatro.karta.cam.device.ApnUseCase
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.LiveViewUseCase
import com.pridatro.karta.cam.device.ResetUseCase
import com.pridatro.karta.cam.device.WiFiUseCase
import com.pridatro.karta.cam.exception.CameraTypeException
import com.pridatro.karta.cam.exception.StartRecordException
import com.pridatro.karta.cam.exception.StopRecordException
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
import com.pridatro.karta.cam.model.KartaCam2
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
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GetGroupJobsResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.cam.version.KartaCamDeviceBaseHandler
import com.pridatro.karta.cam.version.KartaCamDeviceHandler
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import com.pridatro.karta.cam.version.dash.READ_APN_CHARACTERISTIC_UUID
import com.pridatro.karta.cam.version.dash.READ_HARDWARE_CHARACTERISTIC_UUID
import com.pridatro.karta.cam.version.dash.READ_SETTING_DATA_UUID
import java.util.UUID

/**
 * Identity, scan record, IoT device, protocol versions and the shared use cases go to the base
 * class, while the six V2 use cases are kept as private fields for delegation below.
 */
class KartaCamV2DeviceHandler(deviceId: String,
                              kartaIotScanRecord: KartaIotScanRecord?,
                              kartaIotDevice: KartaIotDevice,
                              communicationVersion: Byte,
                              featureVersion: Byte,
                              private val workStatusUseCaseV2: WorkStateUseCaseV2,
                              private val recordUseCaseV2: RecordUseCaseV2,
                              private val imgUseCaseV2: ImgUseCaseV2,
                              private val uploadUseCaseV2: UploadUseCaseV2,
                              private val upgradeUseCaseV2: UpgradeUseCaseV2,
                              private val accountUseCaseV2: AccountUseCaseV2,
                              wiFiUseCase: WiFiUseCase,
                              apnUseCase: ApnUseCase,
                              resetUseCase: ResetUseCase,
                              liveViewUseCase: LiveViewUseCase) : KartaCamDeviceBaseHandler(deviceId,
    kartaIotScanRecord, kartaIotDevice, communicationVersion, featureVersion,
    wiFiUseCase, apnUseCase, resetUseCase, liveViewUseCase), KartaCamDeviceHandler {

    /**
     * Starts as KartaCam2 and is mutable, but getCameraType and observeCameraType below return the
     * KartaCam2 constant directly and do not read this field.
     */
    override var cameraTypeData: CameraTypeData? = KartaCam2

    // Command types 8, 4 and 5 are read from APN, hardware and settings characteristics
    override fun findReadUuid(cmdType: Byte): UUID? {
        // The literals need toByte because cmdType is a Byte; any other value, for example 1 or 9,
        // yields null, meaning this handler has no read characteristic for that command.
        return when (cmdType) {
            8.toByte() -> READ_APN_CHARACTERISTIC_UUID
            4.toByte() -> READ_HARDWARE_CHARACTERISTIC_UUID
            5.toByte() -> READ_SETTING_DATA_UUID
            else -> null
        }
    }

    /**
     * One-shot read of the work status; the use case gets this handler so it can issue the request
     * over this device's connection.
     */
    override fun getWorkStatusData(): Single<WorkStatusData> {
        return workStatusUseCaseV2.getWorkStatusData(this)
    }

    /**
     * Stream form of the work status; how often it emits is decided by the use case.
     */
    override fun observeWorkStatusData(): Observable<WorkStatusData> {
        return workStatusUseCaseV2.observeWorkStatusData(this)
    }

    /**
     * Reports work status changes as ChangedWorkStatusData rather than full WorkStatusData
     * snapshots.
     */
    override fun observeChangedWorkStatus(): Observable<ChangedWorkStatusData> {
        return workStatusUseCaseV2.observeChangedWorkStatus(this)
    }

    /**
     * Hardware info is served by the work state use case, not by a separate hardware use case.
     */
    override fun getHardwareInfo(): Single<HardwareData> {
        return workStatusUseCaseV2.getHardwareInfo(this)
    }

    /**
     * The Wi‑Fi calls use the wifiUseCase property from the base class, which was filled from the
     * wiFiUseCase constructor argument.
     */
    override fun getStoredWifiList(): Single<List<String>> {
        return wifiUseCase.getStoredWifiList(this)
    }

    override fun forgetWifi(ssid: String): Completable {
        return wifiUseCase.forgetWifi(this, ssid)
    }

    override fun switchWifi(ssid: String): Completable {
        return wifiUseCase.switchWifi(this, ssid)
    }

    /**
     * The live view use case also receives deviceId from the base class along with the Android
     * context.
     */
    override fun startLiveView(context: Context): Completable {
        return liveViewUseCase.startLiveView(context, this, deviceId)
    }

    /**
     * getConnectState() is evaluated when stopLiveView is called, not when the returned
     * Completable is subscribed, so a later change in connection state is not seen.
     */
    override fun stopLiveView(): Completable {
        return liveViewUseCase.stopLiveView(getConnectState(), this)
    }

    /**
     * Binds the given account string on the device through the V2 account use case; the string is
     * passed unchecked.
     */
    override fun bindAccount(account: String): Completable {
        return accountUseCaseV2.bindAccount(this, account)
    }

    override fun getRecordType(): Single<RecordTypeData> {
        return recordUseCaseV2.getRecordType(this)
    }

    override fun observeRecordType(): Observable<RecordTypeData> {
        return recordUseCaseV2.observeRecordType(this)
    }

    override fun observeRecordState(): Observable<RecordStateData> {
        return recordUseCaseV2.observeRecordState(this)
    }

    /**
     * A null, empty or whitespace-only task id such as "  " never reaches the device: it becomes a
     * StartRecordException carrying -2 and 10028, emitted on subscription.
     */
    override fun startRecord(taskId: String?): Single<StartRecordState> {
        return if (taskId == null || taskId.isBlank()) {
            Single.error(StartRecordException("Please input task id.", -2, 10028))
        } else {
            recordUseCaseV2.startRecord(this, taskId)
        }
    }

    /**
     * Same guard as startRecord, but the error is a StopRecordException whose second code is 10031
     * instead of 10028.
     */
    override fun stopRecord(taskId: String?): Single<StopRecordState> {
        return if (taskId == null || taskId.isBlank()) {
            Single.error(StopRecordException("Please input task id.", -2, 10031))
        } else {
            recordUseCaseV2.stopRecord(this, taskId)
        }
    }

    /**
     * Counts images between the two UTC times; the range is passed to the use case without
     * checking that start is before end.
     */
    override fun getImgNumber(startUtcTime: Long, endUtcTime: Long): Single<Int> {
        return imgUseCaseV2.getImgNumber(this, startUtcTime, endUtcTime)
    }

    /**
     * Image range queries exist only for KartaCam1 here, so this always fails with the
     * no-KartaCam1 error.
     */
    override fun getImgRange(): Single<ImgRangeData> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    /**
     * Unlike getImgNumber, this takes only a start time and a polling interval, both in seconds.
     */
    override fun observeImgNumber(startUtcTimeInSeconds: Long, updateIntervalInSeconds: Long): Observable<Int> {
        return imgUseCaseV2.observeImgNumber(this, startUtcTimeInSeconds, updateIntervalInSeconds)
    }

    /**
     * Uploads everything by asking for the span from 0 up to the current time in whole seconds;
     * integer division truncates, so 1_000_500 ms becomes 1000 s. The result is converted with
     * toMaybe to fit the Maybe return type.
     */
    override fun startUploadAll(): Maybe<UploadJobsResponse> {
        return uploadUseCaseV2.startUploadCustomDates(
            this,
            0L,
            System.currentTimeMillis() / 1000
        ).toMaybe()
    }

    /**
     * The caller's second-based bounds are forwarded as given; only the Maybe conversion is added.
     */
    override fun startUploadCustomDates(startTimeUtcInSecond: Long, endTimeUtcInSecond: Long): Maybe<UploadJobsResponse> {
        return uploadUseCaseV2.startUploadCustomDates(this, startTimeUtcInSecond, endTimeUtcInSecond).toMaybe()
    }

    override fun getSettingsData(): Single<SettingInfoData> {
        return workStatusUseCaseV2.getSettingsData(this)
    }

    override fun observeSettingsData(): Observable<SettingInfoData> {
        return workStatusUseCaseV2.observeSettingsData(this)
    }

    /**
     * Both data quota overloads fail with the no-KartaCam1 error; the overload below does not
     * consult its deviceId argument.
     */
    override fun queryDataQuota(): Single<DataQuota> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    override fun queryDataQuota(deviceId: String): Single<DataQuota> {
        return Single.error(CameraTypeException.createNoKartaCam1Exception())
    }

    /**
     * Emits KartaCam2 once and completes, so subscribers see no later type changes.
     */
    override fun observeCameraType(): Observable<CameraTypeData> {
        return Observable.just(KartaCam2)
    }

    override fun getCameraType(): Single<CameraTypeData> {
        return Single.just(KartaCam2)
    }

    /**
     * From here through observeUploadJobStatus, the job-based upload API of KartaCam1 is refused
     * with the no-KartaCam1 error; uploads on this device go through startUploadCustomDates,
     * startUploadTasks and the progress calls further down.
     */
    override fun createUploadJob(startTimeUtc: Long,
                                 endTimeUtc: Long,
                                 totalImgCount: Int,
                                 uploadType: Int): Single<UploadJobsResponse> {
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
     * From here through observeGroupUploadJobProgress, every group query, group image count and
     * group upload fails with the no-group error, whatever the arguments.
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

    override fun createGroupUploadJob(groupID: Long,
                                      request: CreateGroupJobRequest): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    /**
     * Both startUploadGroupAll overloads, with and without explicit group id and update time,
     * return the same no-group error.
     */
    override fun startUploadGroupAll(groupInfo: Group): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun startUploadGroupAll(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun startUploadGroupCustom(groupInfo: Group, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun startUploadGroupCustom(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse> {
        return Single.error(CameraTypeException.createNoGroupException())
    }

    override fun observeGroupUploadJobProgress(groupId: Long, groupJobId: Long): Observable<UploadProgressData> {
        return Observable.error(CameraTypeException.createNoGroupException())
    }

    /**
     * Image counts can also be scoped to a trip id or a task id instead of a time range.
     */
    override fun getTripImgNumber(tripId: String): Single<Int> = imgUseCaseV2.getTripImgNumber(this, tripId)

    override fun getTaskImgNumber(taskId: String): Single<Int> = imgUseCaseV2.getTaskImgNumber(this, taskId)

    /**
     * Associates a task id with a timestamp in seconds; the string the device returns is passed
     * straight through.
     */
    override fun updateRecordTask(timestampInSeconds: Long, taskId: String): Single<String> = recordUseCaseV2.updateRecordTask(this, timestampInSeconds, taskId)

    /**
     * Looks up record task details for the given task ids in one request to the record use case.
     */
    override fun getRecordTasks(taskList: List<String>): Single<List<RecordTaskData>> = recordUseCaseV2.getRecordTasks(this, taskList)

    /**
     * Starts uploading the listed tasks; completion only signals that the request finished, not
     * that the upload did.
     */
    override fun startUploadTasks(taskList: List<String>): Completable = uploadUseCaseV2.startUploadTasks(this, taskList)

    /**
     * Stops the upload on the device; the handler keeps no upload state to clear.
     */
    override fun stopUpload(): Completable = uploadUseCaseV2.stopUpload(this)

    /**
     * Single progress reading; observeUploadProgress below repeats it at the given interval in
     * seconds.
     */
    override fun getUploadProgress(): Single<UploadProgressData> = uploadUseCaseV2.getUploadProgress(this)

    override fun observeUploadProgress(updateIntervalInSeconds: Long): Observable<UploadProgressData> =
        uploadUseCaseV2.observeUploadProgress(this, updateIntervalInSeconds)

    /**
     * Maybe means the firmware query may complete without any UpgradeFirmwareData.
     */
    override fun getUpgradeFirmwareData(): Maybe<UpgradeFirmwareData> = upgradeUseCaseV2.getUpgradeFirmwareData(this)

    override fun observeUpgradeFirmwareData(): Observable<UpgradeFirmwareData> = upgradeUseCaseV2.observeUpgradeFirmwareData(this)

    /**
     * getUpgradeStatus and observeUpgradeStatus report the state of an upgrade started by
     * startUpgrade.
     */
    override fun getUpgradeStatus(): Single<UpgradeStatusData> = upgradeUseCaseV2.getUpgradeStatus(this)

    override fun observeUpgradeStatus(): Observable<UpgradeStatusData> = upgradeUseCaseV2.observeUpgradeStatus(this)

    /**
     * Starts the firmware upgrade through the V2 upgrade use case; the Completable gives no
     * progress, which comes from the upgrade status calls.
     */
    override fun startUpgrade(): Completable = upgradeUseCaseV2.startUpgrade(this)

    /**
     * Here the polling interval comes before the id, the reverse of observeImgNumber, where the
     * start time comes before the interval.
     */
    override fun observeTripImageNumber(intervalInSeconds: Long, tripId: String): Observable<Int> =
        imgUseCaseV2.observeTripImageNumber(this, intervalInSeconds, tripId)

    /**
     * Task image counts are polled the same way as trip counts, with the interval in seconds
     * passed first.
     */
    override fun observeTaskImageNumber(intervalInSeconds: Long, taskId: String): Observable<Int> =
        imgUseCaseV2.observeTaskImageNumber(this, intervalInSeconds, taskId)
}
