/*
 * Adapts one camera generation to the shared camera handler interface by forwarding each call to a
 * use case, passing the handler itself, or only its deviceId for cloud calls. Most device calls
 * first test the device's feature version against a required number: 2 for the Wi-Fi list, forget
 * and switch, image counts and most upload steps, 4 for live view, 5 for recording, upload info
 * and upload status, 6 for camera type. When that test fails, the method returns an already-failed
 * stream of the same reactive type, so the use case is never reached. Methods tied to another
 * camera type or to camera groups fail at once with a camera-type exception. The only state kept
 * here is cameraTypeData, written as a side effect when the camera-type streams deliver a value.
 */
package com.pridatro.karta.cam.version.v1

import android.content.Context

import com.pridatro.karta.cam.device.ApiUseCase
import com.pridatro.karta.cam.device.ApnUseCase
import com.pridatro.karta.cam.device.DataQueryUseCase
import com.pridatro.karta.cam.device.GroupCameraUseCase
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.ImgUseCaseV1
import com.pridatro.karta.cam.device.LiveViewUseCase
import com.pridatro.karta.cam.device.RecordUseCase
import com.pridatro.karta.cam.device.ResetUseCase
import com.pridatro.karta.cam.device.UploadUseCase
import com.pridatro.karta.cam.device.WiFiUseCase
import com.pridatro.karta.cam.exception.CameraTypeException
import com.pridatro.karta.cam.exception.createFeatureVersionException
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
import com.pridatro.karta.cam.version.dash.READ_SETTING_INFO_UUID
import java.util.UUID

/**
 * Declared open so subclasses can override single methods and reach the protected use cases. The
 * wifi, APN, reset and live-view use cases go only to the base constructor, and this class reads
 * wifiUseCase and liveViewUseCase back from the base. dataQueryUseCase and recordUseCase stay
 * private, so subclasses cannot use them directly.
 */
open class KartaCamV1DeviceHandler(
    deviceId: String,
    kartaIotScanRecord: KartaIotScanRecord?,
    kartaIotDevice: KartaIotDevice,
    communicationVersion: Byte,
    featureVersion: Byte,
    private val dataQueryUseCase: DataQueryUseCase,
    protected val apiUseCase: ApiUseCase,
    protected val imgUseCase: ImgUseCaseV1,
    protected val uploadUseCase: UploadUseCase,
    private val recordUseCase: RecordUseCase,
    protected val groupCameraUseCase: GroupCameraUseCase,
    wifiUseCase: WiFiUseCase,
    apnUseCase: ApnUseCase,
    resetUseCase: ResetUseCase,
    liveViewUseCase: LiveViewUseCase
) : KartaCamDeviceBaseHandler(
    deviceId,
    kartaIotScanRecord,
    kartaIotDevice,
    communicationVersion,
    featureVersion,
    wifiUseCase,
    apnUseCase,
    resetUseCase,
    liveViewUseCase
),
    KartaCamDeviceHandler {

    /**
     * Stays null until getCameraType succeeds or observeCameraType emits, and then holds the
     * latest value received. A later error does not reset it, so it can keep an older value.
     */
    override var cameraTypeData: CameraTypeData? = null

    /**
     * Maps a command type byte to the characteristic to read its reply from. For example, 4 gives
     * the hardware characteristic, 8 gives APN and 5 gives settings. Any other byte, such as 6,
     * gives null.
     */
    override fun findReadUuid(cmdType: Byte): UUID? {
        return when (cmdType) {
            4.toByte() -> READ_HARDWARE_CHARACTERISTIC_UUID
            8.toByte() -> READ_APN_CHARACTERISTIC_UUID
            5.toByte() -> READ_SETTING_INFO_UUID
            else -> null
        }
    }

    /**
     * Work status, hardware info and settings reads have no feature-version check, so every
     * version of this camera forwards them to dataQueryUseCase.
     */
    override fun getWorkStatusData(): Single<WorkStatusData> {
        return dataQueryUseCase.getWorkStatusData(this)
    }

    override fun observeWorkStatusData(): Observable<WorkStatusData> {
        return dataQueryUseCase.observeWorkStatusData(this)
    }

    /**
     * The use case method is named observeChangedWorkStatusData, which is not the same as this
     * override's name.
     */
    override fun observeChangedWorkStatus(): Observable<ChangedWorkStatusData> {
        return dataQueryUseCase.observeChangedWorkStatusData(this)
    }

    override fun getHardwareInfo(): Single<HardwareData> {
        return dataQueryUseCase.getHardwareInfo(this)
    }

    override fun getStoredWifiList(): Single<List<String>> {
        // When the check for version 2 fails, a failed Single is returned and wifiUseCase is never
        // called. The exception carries both the device's own feature version and the required 2.
        return if (!isFeatureVersionValid(2)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            wifiUseCase.getStoredWifiList(this)
        }
    }

    override fun forgetWifi(ssid: String): Completable {
        return if (!isFeatureVersionValid(2)) {
            Completable.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            wifiUseCase.forgetWifi(this, ssid)
        }
    }

    override fun switchWifi(ssid: String): Completable {
        return if (!isFeatureVersionValid(2)) {
            Completable.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            wifiUseCase.switchWifi(this, ssid)
        }
    }

    override fun startLiveView(context: Context): Completable {
        // Live view needs feature version 4, a higher threshold than Wi-Fi management.
        return if (!isFeatureVersionValid(4)) {
            Completable.error(createFeatureVersionException(getDeviceFeatureVersion(), 4))
        } else {
            // Starting live view takes the Android context and the deviceId along with the
            // handler. Stopping it instead passes the current connection state from the base
            // handler.
            liveViewUseCase.startLiveView(context, this, deviceId)
        }
    }

    override fun stopLiveView(): Completable {
        return if (!isFeatureVersionValid(4)) {
            Completable.error(createFeatureVersionException(getDeviceFeatureVersion(), 4))
        } else {
            liveViewUseCase.stopLiveView(getConnectState(), this)
        }
    }

    /**
     * Always fails, whatever the feature version, with the no-KartaCam2 exception, delivered when
     * the Completable is subscribed.
     */
    override fun bindAccount(account: String): Completable {
        return Completable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun getRecordType(): Single<RecordTypeData> {
        // All recording calls share the version-5 threshold, including observeRecordType and
        // observeRecordState below.
        return if (!isFeatureVersionValid(5)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 5))
        } else {
            recordUseCase.getRecordType(this)
        }
    }

    override fun observeRecordType(): Observable<RecordTypeData> {
        return if (!isFeatureVersionValid(5)) {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 5))
        } else {
            recordUseCase.observeRecordType(this)
        }
    }

    override fun observeRecordState(): Observable<RecordStateData> {
        return if (!isFeatureVersionValid(5)) {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 5))
        } else {
            recordUseCase.observeRecordState(this)
        }
    }

    /**
     * Only the handler is handed to recordUseCase.startRecord. The same holds for stopRecord
     * below.
     */
    override fun startRecord(taskId: String?): Single<StartRecordState> {
        return if (!isFeatureVersionValid(5)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 5))
        } else {
            recordUseCase.startRecord(this)
        }
    }

    override fun stopRecord(taskId: String?): Single<StopRecordState> {
        return if (!isFeatureVersionValid(5)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 5))
        } else {
            recordUseCase.stopRecord(this)
        }
    }

    /**
     * Both bounds go to imgUseCase in the order received. This code applies no range check.
     */
    override fun getImgNumber(startUtcTime: Long, endUtcTime: Long): Single<Int> {
        return if (!isFeatureVersionValid(2)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            imgUseCase.getImgNumber(this, startUtcTime, endUtcTime)
        }
    }

    override fun getImgRange(): Single<ImgRangeData> {
        return if (!isFeatureVersionValid(2)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            imgUseCase.getImgRange(this)
        }
    }

    /**
     * Starts from a time in seconds and refreshes at the given interval in seconds. Both values
     * pass unchanged to imgUseCase.
     */
    override fun observeImgNumber(
        startUtcTimeInSeconds: Long,
        updateIntervalInSeconds: Long
    ): Observable<Int> {
        return if (!isFeatureVersionValid(2)) {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            imgUseCase.observeImgNumber(this, startUtcTimeInSeconds, updateIntervalInSeconds)
        }
    }

    /**
     * The explicit type argument lets both branches be the same Single type, so the single
     * trailing toMaybe converts either one. A Maybe made from a Single either emits one response
     * or fails; it never completes empty.
     */
    override fun startUploadAll(): Maybe<UploadJobsResponse> {
        return if (!isFeatureVersionValid(2)) {
            Single.error<UploadJobsResponse>(
                createFeatureVersionException(
                    getDeviceFeatureVersion(),
                    2
                )
            )
        } else {
            uploadUseCase.startUploadAll(this)
        }.toMaybe()
    }

    /**
     * Same pattern as startUploadAll, with start and end times in UTC seconds passed straight
     * through to uploadUseCase.
     */
    override fun startUploadCustomDates(
        startTimeUtcInSecond: Long,
        endTimeUtcInSecond: Long
    ): Maybe<UploadJobsResponse> {
        return if (!isFeatureVersionValid(2)) {
            Single.error<UploadJobsResponse>(
                createFeatureVersionException(
                    getDeviceFeatureVersion(),
                    2
                )
            )
        } else {
            uploadUseCase.startUploadCustomDates(this, startTimeUtcInSecond, endTimeUtcInSecond)
        }.toMaybe()
    }

    override fun getSettingsData(): Single<SettingInfoData> {
        return dataQueryUseCase.getSettingsInfo(this)
    }

    override fun observeSettingsData(): Observable<SettingInfoData> {
        return dataQueryUseCase.observeSettingsData(this)
    }

    /**
     * This overload queries the quota for this handler's own deviceId.
     */
    override fun queryDataQuota(): Single<DataQuota> {
        return apiUseCase.queryDataQuota(deviceId)
    }

    /**
     * The parameter shadows the property, so this overload queries any device id the caller gives,
     * through the same cloud call.
     */
    override fun queryDataQuota(deviceId: String): Single<DataQuota> {
        return apiUseCase.queryDataQuota(deviceId)
    }

    override fun observeCameraType(): Observable<CameraTypeData> {
        // The explicit type argument makes both branches Observable<CameraTypeData>, so the
        // doOnNext below attaches to whichever one is chosen.
        return if (!isFeatureVersionValid(6)) {
            Observable.error<CameraTypeData>(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        } else {
            groupCameraUseCase.observeCameraType(this)
        }.doOnNext {
            cameraTypeData = it
        }
    }

    override fun getCameraType(): Single<CameraTypeData> {
        return if (!isFeatureVersionValid(6)) {
            Single.error<CameraTypeData>(createFeatureVersionException(getDeviceFeatureVersion(), 6))
        } else {
            groupCameraUseCase.getCameraType(this)
        }.doOnSuccess {
            cameraTypeData = it
        }
    }

    override fun createUploadJob(
        startTimeUtc: Long,
        endTimeUtc: Long,
        totalImgCount: Int,
        uploadType: Int
    ): Single<UploadJobsResponse> {
        // A cloud call with no feature-version check. All four values go through unchanged,
        // together with this handler's deviceId.
        return apiUseCase.createUploadJob(
            deviceId,
            startTimeUtc,
            endTimeUtc,
            totalImgCount,
            uploadType
        )
    }

    override fun stopUploadJob(jobId: Long): Maybe<UploadJobsResponse> {
        // The API call takes the job id first and then the device id. Its Single result is
        // converted to a Maybe to match the interface.
        return apiUseCase.stopUploadJob(jobId, deviceId).toMaybe()
    }

    /**
     * Lists upload jobs for this device from the cloud without contacting the camera, so no
     * feature check applies.
     */
    override fun getUploadJobs(): Single<UploadJobsResponse> {
        return apiUseCase.getUploadJobs(deviceId)
    }

    override fun getCurrentUploadInfo(): Single<UploadInfoData> {
        // Needs version 5, while the job filtering and progress calls below need only 2.
        return if (!isFeatureVersionValid(5)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 5))
        } else {
            uploadUseCase.getCurrentUploadInfo(this)
        }
    }

    /**
     * originJobs may be null and is passed as given. Any handling of a null or empty list belongs
     * to uploadUseCase.
     */
    override fun filterUploadJobs(originJobs: List<UploadJob>?): Single<List<UploadJob>> {
        return if (!isFeatureVersionValid(2)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            uploadUseCase.filterUploadJobs(this, originJobs)
        }
    }

    /**
     * Also forwards a possibly null list. The result is a Single, so it either yields one job or
     * fails.
     */
    override fun findFirstValidUploadJob(originJobs: List<UploadJob>?): Single<UploadJob> {
        return if (!isFeatureVersionValid(2)) {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            uploadUseCase.findFirstValidUploadJob(this, originJobs)
        }
    }

    /**
     * Progress is followed for the given job. Its status stream, observeUploadJobStatus below,
     * instead requires version 5.
     */
    override fun observeUploadJobProgress(uploadJob: UploadJob): Observable<UploadProgressData> {
        return if (!isFeatureVersionValid(2)) {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 2))
        } else {
            uploadUseCase.observeUploadJobProgress(this, uploadJob)
        }
    }

    override fun observeUploadJobStatus(): Observable<UploadJobStatusData> {
        return if (!isFeatureVersionValid(5)) {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), 5))
        } else {
            uploadUseCase.observeUploadJobStatus(this)
        }
    }

    /**
     * From here to getUploadProgress, each method returns a stream already failed with the
     * no-KartaCam2 exception, whatever the feature version and without any device or cloud call.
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
     * The interval is ignored, because the stream fails when subscribed. The firmware upgrade
     * methods below behave the same way.
     */
    override fun observeUploadProgress(updateIntervalInSeconds: Long): Observable<UploadProgressData> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * For a Maybe, this is an error signal, not an empty completion, so subscribers see a failure
     * rather than "no firmware data".
     */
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

    override fun startUpgrade(): Completable {
        return Completable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * The trip and task image observers fail the same way and never poll, whatever interval is
     * passed.
     */
    override fun observeTripImageNumber(intervalInSeconds: Long, tripId: String): Observable<Int> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    override fun observeTaskImageNumber(intervalInSeconds: Long, taskId: String): Observable<Int> {
        return Observable.error(CameraTypeException.createNoKartaCam2Exception())
    }

    /**
     * Every group method from here to the end of the class fails with the no-group exception. This
     * handler never reports group membership, state, connection or group uploads.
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

    /**
     * The position argument is not read, so every GroupPosition value gets the same error.
     */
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

    /**
     * Time bounds are not read here. The call fails at once, unlike getImgNumber, which forwards
     * its bounds.
     */
    override fun getGroupImgNumber(
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<GroupImgNumberData> {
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
     * Both startUploadGroupAll overloads fail identically, whether or not a group id and update
     * time are supplied.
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

    /**
     * Both custom-range group upload overloads also fail identically, whatever range is given.
     */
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

    /**
     * Fails with the no-group exception, so a caller tracking group progress gets an error instead
     * of progress values.
     */
    override fun observeGroupUploadJobProgress(
        groupId: Long,
        groupJobId: Long
    ): Observable<UploadProgressData> {
        return Observable.error(CameraTypeException.createNoGroupException())
    }
}
