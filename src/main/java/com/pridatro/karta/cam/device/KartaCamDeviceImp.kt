/*
 * Wraps one camera's IoT connection behind the KartaCamDevice interface by forwarding each
 * operation to a version-specific KartaCamDeviceHandler. On construction it builds a per-device DI
 * component from the id, scan record and IoT device, injects the handler provider, and picks a
 * handler for the camera type known at that point. Camera-type results from getCameraType or
 * observeCameraType pass through handleCameraType, which replaces the handler when the type
 * changes, so later calls reach the new handler. The feature and communication versions are read
 * once from the first handler and are not refreshed when the handler is replaced.
 */
package com.pridatro.karta.cam.device

import android.content.Context

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.di.KartaCamDeviceComponent
import com.pridatro.karta.cam.di.KartaCamDeviceModule
import com.pridatro.karta.cam.model.APModeData
import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.ApnStateData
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
import com.pridatro.karta.cam.model.StoredWifiData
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
import com.pridatro.karta.cam.version.KartaCamDeviceHandler
import com.pridatro.karta.cam.version.KartaCamDeviceHandlerProvider
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.model.ProtocolData

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * The three constructor values are handed to KartaCamDeviceModule and never change, while the
 * handler and camera type can be replaced after construction.
 */
class KartaCamDeviceImp(
    override val deviceId: String,
    override val kartaIotScanRecord: KartaIotScanRecord?,
    override val kartaIotDevice: KartaIotDevice
) : KartaCamDevice {

    /**
     * Set by deviceComponent.inject(this) in init; because it is lateinit, reading it before
     * injection throws, which is why init injects before calling handlerProvider.get.
     */
    @Inject
    internal lateinit var handlerProvider: KartaCamDeviceHandlerProvider

    /**
     * Assigned once in init; here it is only used to inject this object.
     */
    private val deviceComponent: KartaCamDeviceComponent
    /**
     * Kotlin runs property initialisers and init blocks in source order, so this value and
     * handlerCameraType are set before init asks the provider for a handler. It is a public var,
     * and setting it from outside does not replace the handler.
     */
    override var cameraTypeData: CameraTypeData? = getCameraType(deviceId)
    // The camera type that the current handler was obtained for.
    private var handlerCameraType: CameraTypeData? = cameraTypeData
    /**
     * Read anew on every forwarding call, so a replacement in handleCameraType affects calls made
     * afterwards, while Singles and Observables already returned stay bound to the handler that
     * created them.
     */
    private var handler: KartaCamDeviceHandler
    /**
     * Copied from the first handler in init; a later handler replacement leaves this and
     * communicationVersion unchanged.
     */
    override val featureVersion: Byte
    override val communicationVersion: Byte

    init {
        // Builds a component for this device only, from the same values the constructor received.
        deviceComponent =
            KartaCamManager.sdkComponent.provideKartaCamDeviceComponent(
                KartaCamDeviceModule(
                    deviceId,
                    kartaIotScanRecord,
                    kartaIotDevice
                )
            )
        deviceComponent.inject(this)
        // cameraTypeData is nullable at this point, so the provider must accept a null type here.
        handler = handlerProvider.get(cameraTypeData)
        featureVersion = handler.featureVersion
        communicationVersion = handler.communicationVersion
    }

    /**
     * Returns raw payload bytes for one command; the overload below takes a parser and emits typed
     * values instead.
     */
    override fun observeNotification(cmd: Byte): Observable<ByteArray> =
        handler.observeNotification(cmd)

    override fun observeAllNotification(): Observable<ProtocolData> =
        handler.observeAllNotification()

    /**
     * The parser's nullable return lets it report a payload it cannot parse; how a null result is
     * treated is decided by the handler.
     */
    override fun <T> observeNotification(
        commandType: Byte,
        parseHandler: (ByteArray) -> T?
    ): Observable<T> = handler.observeNotification(commandType, parseHandler)

    /**
     * Returns the whole ProtocolData, whereas the overload below passes the payload through the
     * caller's parser.
     */
    override fun read(cmdType: Byte): Single<ProtocolData> = handler.read(cmdType)

    override fun <T> read(commandType: Byte, parseHandler: (ByteArray) -> T?): Single<T> =
        handler.read(commandType, parseHandler)

    /**
     * All four arguments reach the handler unchanged; no encryption or IV handling happens in this
     * class.
     */
    override fun write(
        securityLevel: Byte,
        cmdType: Byte,
        payLoad: ByteArray,
        initIV: Boolean
    ): Completable = handler.write(securityLevel, cmdType, payLoad, initIV)

    /**
     * Leaves the timeout to the handler; the next overload lets the caller set it in seconds.
     */
    override fun <T> writeAndGetNotification(
        commandType: Byte,
        writePayload: ByteArray,
        parseHandler: (ByteArray) -> T?
    ): Single<T> = handler.writeAndGetNotification(commandType, writePayload, parseHandler)

    override fun <T> writeAndGetNotification(
        commandType: Byte,
        writePayload: ByteArray,
        parseHandler: (ByteArray) -> T?,
        timeoutInSeconds: Long
    ): Single<T> = handler.writeAndGetNotification(
        commandType,
        writePayload,
        parseHandler,
        timeoutInSeconds
    )

    /**
     * Asks the current handler, unlike the featureVersion field fixed at construction, so after a
     * handler replacement the two can differ.
     */
    override fun getDeviceFeatureVersion(): Byte = handler.getDeviceFeatureVersion()

    override fun isFeatureVersionValid(requestVersion: Byte): Boolean =
        handler.isFeatureVersionValid(requestVersion)

    /**
     * Returns the state at the moment of the call; observeConnectState gives later changes as a
     * stream.
     */
    override fun getConnectState(): KartaCamState =
        handler.getConnectState()

    override fun observeConnectState(): Observable<KartaCamState> =
        handler.observeConnectState()

    override fun getWorkStatusData(): Single<WorkStatusData> =
        handler.getWorkStatusData()

    override fun observeWorkStatusData(): Observable<WorkStatusData> =
        handler.observeWorkStatusData()

    override fun observeChangedWorkStatus(): Observable<ChangedWorkStatusData> =
        handler.observeChangedWorkStatus()

    override fun getHardwareInfo(): Single<HardwareData> =
        handler.getHardwareInfo()

    override fun openWifi(): Completable =
        handler.openWifi()

    override fun closeWifi(): Completable =
        handler.closeWifi()

    /**
     * Takes an explicit wifiType, while the normal and hidden variants below leave the type to the
     * handler.
     */
    override fun configureWifi(wifiType: Byte, ssidStr: String, passwordStr: String): Completable =
        handler.configureWifi(wifiType, ssidStr, passwordStr)

    override fun configureNormalWifi(ssidStr: String, passwordStr: String): Completable =
        handler.configureNormalWifi(ssidStr, passwordStr)

    override fun configureHiddenWifi(ssidStr: String, passwordStr: String): Completable =
        handler.configureHiddenWifi(ssidStr, passwordStr)

    override fun getWifiStatusData(): Single<WifiStatusData> =
        handler.getWifiStatusData()

    override fun observeWifiStatusData(): Observable<WifiStatusData> =
        handler.observeWifiStatusData()

    override fun getStoredWifiList(): Single<List<String>> =
        handler.getStoredWifiList()

    override fun observeStoredWifi(): Observable<StoredWifiData> =
        handler.observeStoredWifi()

    override fun forgetWifi(ssid: String): Completable =
        handler.forgetWifi(ssid)

    override fun switchWifi(ssid: String): Completable =
        handler.switchWifi(ssid)

    override fun resetWifi(): Completable =
        handler.resetWifi()

    override fun getApnInfo(): Single<ApnStateData> =
        handler.getApnInfo()

    override fun configureApn(configurationData: ApnConfigurationData): Completable =
        handler.configureApn(configurationData)

    override fun resetApn(): Completable =
        handler.resetApn()

    /**
     * The Context is passed straight to the handler; this class keeps no reference to it.
     */
    override fun startLiveView(context: Context): Completable =
        handler.startLiveView(context)

    override fun stopLiveView(): Completable =
        handler.stopLiveView()

    override fun bindAccount(account: String): Completable =
        handler.bindAccount(account)

    override fun getRecordType(): Single<RecordTypeData> =
        handler.getRecordType()

    override fun observeRecordType(): Observable<RecordTypeData> =
        handler.observeRecordType()

    override fun observeRecordState(): Observable<RecordStateData> =
        handler.observeRecordState()

    /**
     * A null taskId is forwarded as is, and so is the one in stopRecord.
     */
    override fun startRecord(taskId: String?): Single<StartRecordState> =
        handler.startRecord(taskId)

    override fun stopRecord(taskId: String?): Single<StopRecordState> =
        handler.stopRecord(taskId)

    override fun getImgNumber(startUtcTime: Long, endUtcTime: Long): Single<Int> =
        handler.getImgNumber(startUtcTime, endUtcTime)

    override fun getImgRange(): Single<ImgRangeData> =
        handler.getImgRange()

    /**
     * Parameters are in seconds, whereas getImgNumber above names no unit for its times.
     */
    override fun observeImgNumber(startUtcTimeInSeconds: Long, updateIntervalInSeconds: Long): Observable<Int> =
        handler.observeImgNumber(startUtcTimeInSeconds, updateIntervalInSeconds)

    /**
     * A Maybe may complete without a response; what an empty result means is set by the handler,
     * and the same holds for startUploadCustomDates.
     */
    override fun startUploadAll(): Maybe<UploadJobsResponse> =
        handler.startUploadAll()

    override fun startUploadCustomDates(startTimeUtcInSecond: Long, endTimeUtcInSecond: Long): Maybe<UploadJobsResponse> =
        handler.startUploadCustomDates(startTimeUtcInSecond, endTimeUtcInSecond)

    override fun getSettingsData(): Single<SettingInfoData> =
        handler.getSettingsData()

    override fun observeSettingsData(): Observable<SettingInfoData> =
        handler.observeSettingsData()

    override fun queryDataQuota(): Single<DataQuota> =
        handler.queryDataQuota()

    /**
     * Sends a caller-chosen id, which need not equal this object's deviceId; the overload above
     * forwards no id.
     */
    override fun queryDataQuota(deviceId: String): Single<DataQuota> =
        handler.queryDataQuota(deviceId)

    /**
     * The handler check runs for each emitted type, but only while someone is subscribed. If a
     * type change replaces the handler, this stream still comes from the old one.
     */
    override fun observeCameraType(): Observable<CameraTypeData> =
        handler.observeCameraType().doOnNext { handleCameraType(it) }

    /**
     * Only a successful result updates the type; an error leaves cameraTypeData and the handler as
     * they were.
     */
    override fun getCameraType(): Single<CameraTypeData> =
        handler.getCameraType().doOnSuccess { handleCameraType(it) }

    // Stores the reported camera type and swaps in the handler for it.
    private fun handleCameraType(cameraTypeData: CameraTypeData) {
        // Stored on every report, even when it matches, so outside changes to cameraTypeData are
        // overwritten by the next report.
        this.cameraTypeData = cameraTypeData
        // Compares against handlerCameraType rather than cameraTypeData, because cameraTypeData
        // can be set from outside without a handler being built. Example: the handler was built
        // for type A and outside code sets cameraTypeData to B; a report of B then differs from A
        // and a B handler is obtained. A second B report matches and keeps it.
        if (handlerCameraType != cameraTypeData) {
            handler = handlerProvider.get(cameraTypeData)
            handlerCameraType = cameraTypeData
        }
    }

    /**
     * Returns a Single, whereas the start-upload calls above return a Maybe.
     */
    override fun createUploadJob(startTimeUtc: Long, endTimeUtc: Long, totalImgCount: Int, uploadType: Int): Single<UploadJobsResponse> =
        handler.createUploadJob(startTimeUtc, endTimeUtc, totalImgCount, uploadType)

    override fun stopUploadJob(jobId: Long): Maybe<UploadJobsResponse> =
        handler.stopUploadJob(jobId)

    override fun getUploadJobs(): Single<UploadJobsResponse> =
        handler.getUploadJobs()

    override fun getCurrentUploadInfo(): Single<UploadInfoData> =
        handler.getCurrentUploadInfo()

    /**
     * A null list is forwarded unchanged; null handling belongs to the handler, as in
     * findFirstValidUploadJob.
     */
    override fun filterUploadJobs(originJobs: List<UploadJob>?): Single<List<UploadJob>> =
        handler.filterUploadJobs(originJobs)

    override fun findFirstValidUploadJob(originJobs: List<UploadJob>?): Single<UploadJob> =
        handler.findFirstValidUploadJob(originJobs)

    override fun observeUploadJobProgress(uploadJob: UploadJob): Observable<UploadProgressData> =
        handler.observeUploadJobProgress(uploadJob)

    override fun observeUploadJobStatus(): Observable<UploadJobStatusData> =
        handler.observeUploadJobStatus()

    override fun getGroupInformation(): Single<GroupInfoResponse> =
        handler.getGroupInformation()

    override fun observeGroupState(): Observable<GroupStateData> =
        handler.observeGroupState()

    override fun getGroupState(): Single<GroupStateData> =
        handler.getGroupState()

    /**
     * GroupPosition selects the group member; the same value type is used by getMemberImgNumber.
     */
    override fun getMemberHardware(position: GroupPosition): Single<MemberHardwareData> =
        handler.getMemberHardware(position)

    override fun observeGroupConnection(): Observable<GroupConnectionData> =
        handler.observeGroupConnection()

    override fun getGroupConnection(): Single<GroupConnectionData> =
        handler.getGroupConnection()

    override fun getMemberImgNumber(position: GroupPosition): Single<Int> =
        handler.getMemberImgNumber(position)

    override fun getGroupImgNumber(startUtcTime: Long, endUtcTime: Long): Single<GroupImgNumberData> =
        handler.getGroupImgNumber(startUtcTime, endUtcTime)

    override fun getGroupImgRange(): Single<GroupImgRangeData> =
        handler.getGroupImgRange()

    override fun getGroupImgFirstTime(groupUpdatedTimeUtc: Long): Single<GroupImgFirstTimeData> =
        handler.getGroupImgFirstTime(groupUpdatedTimeUtc)

    override fun getGroupUploadJobs(groupID: Long): Single<GetGroupJobsResponse> =
        handler.getGroupUploadJobs(groupID)

    override fun createGroupUploadJob(groupID: Long, request: CreateGroupJobRequest): Single<CreateGroupJobResponse> =
        handler.createGroupUploadJob(groupID, request)

    override fun startUploadGroupAll(groupInfo: Group): Single<CreateGroupJobResponse> =
        handler.startUploadGroupAll(groupInfo)

    /**
     * Takes the group id and update time explicitly, while the overload above receives only the
     * Group.
     */
    override fun startUploadGroupAll(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long): Single<CreateGroupJobResponse> =
        handler.startUploadGroupAll(groupInfo, groupId, groupUpdatedTimeUtc)

    override fun startUploadGroupCustom(groupInfo: Group, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse> =
        handler.startUploadGroupCustom(groupInfo, startTimeUtc, endTimeUtc)

    /**
     * Same split as the group upload-all calls: this overload adds explicit group id and update
     * time to the custom time range.
     */
    override fun startUploadGroupCustom(groupInfo: Group, groupId: Long, groupUpdatedTimeUtc: Long, startTimeUtc: Long, endTimeUtc: Long): Single<CreateGroupJobResponse> =
        handler.startUploadGroupCustom(groupInfo, groupId, groupUpdatedTimeUtc, startTimeUtc, endTimeUtc)

    override fun observeGroupUploadJobProgress(groupId: Long, groupJobId: Long): Observable<UploadProgressData> =
        handler.observeGroupUploadJobProgress(groupId, groupJobId)

    override fun getTripImgNumber(tripId: String): Single<Int> =
        handler.getTripImgNumber(tripId)

    override fun getTaskImgNumber(taskId: String): Single<Int> =
        handler.getTaskImgNumber(taskId)

    override fun updateRecordTask(timestampInSeconds: Long, taskId: String): Single<String> =
        handler.updateRecordTask(timestampInSeconds, taskId)

    override fun getRecordTasks(taskList: List<String>): Single<List<RecordTaskData>> =
        handler.getRecordTasks(taskList)

    override fun startUploadTasks(taskList: List<String>): Completable =
        handler.startUploadTasks(taskList)

    override fun stopUpload(): Completable =
        handler.stopUpload()

    override fun getUploadProgress(): Single<UploadProgressData> =
        handler.getUploadProgress()

    override fun observeUploadProgress(updateIntervalInSeconds: Long): Observable<UploadProgressData> =
        handler.observeUploadProgress(updateIntervalInSeconds)

    /**
     * May complete empty, unlike getUpgradeStatus, which always produces a value or an error.
     */
    override fun getUpgradeFirmwareData(): Maybe<UpgradeFirmwareData> =
        handler.getUpgradeFirmwareData()

    override fun observeUpgradeFirmwareData(): Observable<UpgradeFirmwareData> =
        handler.observeUpgradeFirmwareData()

    override fun getUpgradeStatus(): Single<UpgradeStatusData> =
        handler.getUpgradeStatus()

    override fun observeUpgradeStatus(): Observable<UpgradeStatusData> =
        handler.observeUpgradeStatus()

    override fun startUpgrade(): Completable =
        handler.startUpgrade()

    override fun observeTripImageNumber(intervalInSeconds: Long, tripId: String): Observable<Int> =
        handler.observeTripImageNumber(intervalInSeconds, tripId)

    override fun observeTaskImageNumber(intervalInSeconds: Long, taskId: String): Observable<Int> =
        handler.observeTaskImageNumber(intervalInSeconds, taskId)

    /**
     * The OperationDevice argument is forwarded unchanged, here and in the AP and log-sharing
     * calls that follow.
     */
    override fun turnOnAP(device: OperationDevice): Single<APModeData> =
        handler.turnOnAP(device)

    /**
     * Null ssid or password values are passed through to the handler unchanged.
     */
    override fun configureAP(device: OperationDevice, ssid: String?, password: String?): Single<APModeData> =
        handler.configureAP(device, ssid, password)

    override fun turnOffAP(device: OperationDevice): Completable =
        handler.turnOffAP(device)

    /**
     * Emits String values until disposed or finished, while disableLogSharing below only signals
     * completion.
     */
    override fun enableLogSharing(device: OperationDevice): Observable<String> =
        handler.enableLogSharing(device)

    override fun disableLogSharing(device: OperationDevice): Completable =
        handler.disableLogSharing(device)

}
