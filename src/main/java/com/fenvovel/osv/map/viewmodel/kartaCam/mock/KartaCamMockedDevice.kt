/*
 * Stands in for a KartaCam camera by answering the KartaCamDevice calls from in-memory values.
 * Most queries wrap fixed data or a field in an RxJava Single, Observable or Maybe built at call
 * time, so they emit once and complete. A few fields carry state between calls: the image-number
 * observables advance the image counters, upload-progress polling drains them two at a time, and
 * resetImgCounter restores them to MIN_IMAGE_COUNT. The Wi-Fi pair changes only when the
 * Completables from openWifi, closeWifi and configureWifi are subscribed. Timestamps come from a
 * two-minute window fixed at construction, which the group-upload calls check before answering
 * with success or a KartaCamException.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam.mock

import android.content.Context
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.model.ActiveRecordTypeData
import com.pridatro.karta.cam.model.AddStoredWifiData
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
import com.pridatro.karta.cam.model.MemberStateData
import com.pridatro.karta.cam.model.NoApnState
import com.pridatro.karta.cam.model.NoUploadTaskData
import com.pridatro.karta.cam.model.RecordJobData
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
import com.pridatro.karta.cam.network.response.GetGroupJobsResult
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.GroupInfoResult
import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.network.response.MemberInfo
import com.pridatro.karta.cam.network.response.MemberJob
import com.pridatro.karta.cam.network.response.MetaData
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.cam.version.ParseHandler
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.model.ProtocolData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Constructor arguments back the overridden properties directly; cameraTypeData is a var, so
 * getCameraType and observeCameraType wrap whatever it holds at the moment they are called.
 */
class KartaCamMockedDevice(
    override var cameraTypeData: CameraTypeData?,
    override val communicationVersion: Byte,
    override val deviceId: String,
    override val featureVersion: Byte,
    override val kartaIotScanRecord: KartaIotScanRecord? = null
) :
    KartaCamDevice {
    /**
     * Start of the device's image window: construction time in whole seconds minus 120, so a
     * device built at 10,000 s gets 9,880. The image-range, upload-job, group and stopRecord
     * answers share it, and the three-argument startUploadGroupCustom rejects any requested start
     * before it.
     */
    private val startTimeUtc = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.MINUTES.toSeconds(2)
    /**
     * End of the same window, read from a second clock call, so it sits about 120 s after
     * startTimeUtc (10,000 in the example above) and stays fixed for the life of the device.
     */
    private val endTimeUtc = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    /**
     * Per-member image total reported by getMemberImgNumber, the group-job answers and upload
     * progress; the image-number observables overwrite it on each emission and resetImgCounter
     * puts it back to 50.
     */
    private var totalImgCount = 50L
    /**
     * Images still waiting to upload; updateImgCount lowers it by 2 on each upload-progress tick
     * or getGroupUploadJobs call, never below 0, and resetImgCounter restores 50.
     */
    private var toUploadImgCount = 50L
    /**
     * Count returned for any task or trip id; nothing in this class changes it after construction.
     */
    private var recordedImages = 50
    private var deviceFreeStorage = 50000

    /**
     * The mocked camera's Wi-Fi: status 0 is off and 5 connected to [wifiSsid]. openWifi,
     * closeWifi and configureWifi change it, and the Wi-Fi status calls report it.
     */
    private var wifiStatus: Byte = 0
    private var wifiSsid = "12312"

    /**
     * Four group members, one per GroupPosition, each with its own battery level and free storage;
     * getGroupState and observeGroupState both hand out this same instance, which is not
     * reassigned anywhere in the class.
     */
    private var groupState: GroupStateData = GroupStateData(
        hashMapOf<GroupPosition, MemberStateData>(
            Pair(
                GroupPosition.FRONT,
                MemberStateData(
                    batteryLevel = 55,
                    networkType = 0,
                    gpsSignal = 1,
                    freeStorage = 40_000u,
                    chargeStatus = 0
                )
            ),
            Pair(
                GroupPosition.RIGHT,
                MemberStateData(
                    batteryLevel = 35,
                    networkType = 0,
                    gpsSignal = 1,
                    freeStorage = 30_000u,
                    chargeStatus = 0
                )
            ),
            Pair(
                GroupPosition.BACK,
                MemberStateData(
                    batteryLevel = 28,
                    networkType = 0,
                    gpsSignal = 1,
                    freeStorage = 35_000u,
                    chargeStatus = 0
                )
            ),
            Pair(
                GroupPosition.LEFT,
                MemberStateData(
                    batteryLevel = 99,
                    networkType = 0,
                    gpsSignal = 1,
                    freeStorage = 42_000u,
                    chargeStatus = 0
                )
            )
        )
    )

    /**
     * Record state reported by observeRecordState; it begins as a started state and stopRecord
     * replaces it with a StopRecordState, so later subscribers see the stop.
     */
    private var recordState: RecordStateData = StartRecordState(0, null, null)

    private val currentTimeZone = TimeZone.getDefault()
    /**
     * Offset of the default time zone in milliseconds at construction time, including any
     * daylight-saving shift then in effect; it is not recomputed later.
     */
    private val offsetInMillis =  currentTimeZone.getOffset(System.currentTimeMillis())
    /**
     * Whole hours of that offset; toHours truncates toward zero, so +5:30 (19,800,000 ms) gives 5
     * and -3:30 gives -3.
     */
    private val hoursOffset = TimeUnit.MILLISECONDS.toHours(offsetInMillis.toLong()).toByte()

    /**
     * Settings returned by both settings calls; zone reads hoursOffset, so this declaration must
     * stay below it to get the computed offset.
     */
    private var settingInfoData = SettingInfoData(
            settingVersionNumber = 1,
            takePhotoMode = 1,
            takePhotoInterval = 12,
            takePhotoDistance = 12,
            zone = hoursOffset,
            workStartHour = 22,
            workStartMinute = 0,
            workEndHour = 12,
            workEndMinute = 12,
            imageResolution = 2,
            videoResolution = 0b0000_0001,
            imageUploadFormat = 1,
            imageUploadMethod = 1,
            gpsUploadInterval = 5,
            imuUploadInterval = 5,
            powerSave = 0,
            aiModelEnable = 0,
            imageQuality = 90
    )

    /**
     * The two properties are read only once here, so this snapshot does not follow later changes
     * to recordedImages or deviceFreeStorage. freeStorage is fed from the free-storage value of
     * 50000. The mocked camera has a full battery, a 4G link and GPS.
     */
    private var workStatusData = WorkStatusData(
            totalImageNum = recordedImages,
            batteryLevel = 100,
            deviceErrorCodes = emptySet(),
            networkType = 0,
            cameraWorkStatus = 1,
            simCardStatus = 1,
            simCardSignalLevel = 4,
            gpsStatus = 1,
            gpsSignalLevel = 3,
            freeStorage = deviceFreeStorage,
            chargeStatus = 0
    )

    /**
     * Group-job answer shared by createGroupUploadJob and both startUploadGroupCustom overloads;
     * init fills it once and nothing rebuilds it, so its member counts keep their
     * construction-time values after the counters change.
     */
    private var createUploadJobResponse: CreateGroupJobResponse

    /**
     * Runs after the property initializers above it, so the window bounds and both counters
     * already hold their values here.
     */
    init {
        // One member job for each position 0 to 3, with device ids "1" to "4" matching
        // getGroupInformation's members; the Long counts are copied at this point, 50 each.
        val memberJobs = mutableListOf(
            MemberJob(1231, 0,"1", totalImgCount, toUploadImgCount, 1),
            MemberJob(1232, 1,"2", totalImgCount, toUploadImgCount, 1),
            MemberJob(1233, 2,"3", totalImgCount, toUploadImgCount, 1),
            MemberJob(1234, 3,"4", totalImgCount, toUploadImgCount, 1))
        // Group job 123 spans the construction window and shares its id with the groupId in
        // getGroupInformation.
        val groupJob = GroupJob(123L, startTimeUtc, endTimeUtc, 0, memberJobs)
        createUploadJobResponse = CreateGroupJobResponse(groupJob, metaData = MetaData())
    }

    override fun read(cmdType: Byte): Single<ProtocolData> {
        TODO("Not yet implemented")
    }

    override fun <T> read(commandType: Byte, parseHandler: ParseHandler<T>): Single<T> {
        TODO("Not yet implemented")
    }

    override fun write(securityLevel: Byte, cmdType: Byte, payLoad: ByteArray, initIV: Boolean): Completable {
        TODO("Not yet implemented")
    }

    override fun <T> writeAndGetNotification(
            commandType: Byte,
            writePayload: ByteArray,
            parseHandler: ParseHandler<T>
    ): Single<T> {
        TODO("Not yet implemented")
    }

    override fun <T> writeAndGetNotification(
            commandType: Byte,
            writePayload: ByteArray,
            parseHandler: ParseHandler<T>,
            timeoutInSeconds: Long
    ): Single<T> {
        TODO("Not yet implemented")
    }

    override fun observeAllNotification(): Observable<ProtocolData> {
        TODO("Not yet implemented")
    }

    override fun observeSettingsData(): Observable<SettingInfoData> {
        // Observable.just captures the reference when called and emits it once, then completes;
        // settingInfoData is assigned only at its declaration, so every subscriber gets the same
        // settings.
        return Observable.just(settingInfoData)
    }

    override fun getSettingsData(): Single<SettingInfoData> {
        return Single.just(settingInfoData)
    }

    override fun observeGroupState(): Observable<GroupStateData> {
        return Observable.just(groupState)
    }

    override fun observeWorkStatusData(): Observable<WorkStatusData> {
        return Observable.just(workStatusData)
    }

    override fun getWorkStatusData(): Single<WorkStatusData> {
        return Single.just(workStatusData)
    }

    override fun getGroupConnection(): Single<GroupConnectionData> {
        // All four members report connected, the same answer observeGroupConnection emits.
        return Single.just(GroupConnectionData(true, true,true,true))
    }

    override fun getGroupImgFirstTime(groupUpdatedTimeUtc: Long): Single<GroupImgFirstTimeData> {
        // An empty map, so no member reports a first image time.
        return Single.just(GroupImgFirstTimeData(mapOf()))
    }

    override fun getGroupImgNumber(startUtcTime: Long, endUtcTime: Long): Single<GroupImgNumberData> {
        // Every position reports the current toUploadImgCount for any requested range: 50 at
        // first, 48 after one updateImgCount.
        return Single.just(
            GroupImgNumberData(
                mutableMapOf(
                    Pair(GroupPosition.FRONT, toUploadImgCount.toInt()),
                    Pair(GroupPosition.RIGHT, toUploadImgCount.toInt()),
                    Pair(GroupPosition.BACK, toUploadImgCount.toInt()),
                    Pair(GroupPosition.LEFT, toUploadImgCount.toInt())
                )
            )
        )
    }

    override fun getGroupState(): Single<GroupStateData> {
        return Single.just(groupState)
    }

    override fun getGroupImgRange(): Single<GroupImgRangeData> {
        // All four positions share the construction window, for example 9,880 to 10,000.
        return Single.just(
            GroupImgRangeData(
                mutableMapOf(
                    Pair(GroupPosition.FRONT, ImgRangeData(startTimeUtc, endTimeUtc)),
                    Pair(GroupPosition.RIGHT, ImgRangeData(startTimeUtc, endTimeUtc)),
                    Pair(GroupPosition.BACK, ImgRangeData(startTimeUtc, endTimeUtc)),
                    Pair(GroupPosition.LEFT, ImgRangeData(startTimeUtc, endTimeUtc))
                )
            )
        )
    }

    override fun observeGroupConnection(): Observable<GroupConnectionData> {
        return Observable.just(GroupConnectionData(true, true, true, true))
    }

    override fun observeNotification(cmd: Byte): Observable<ByteArray> {
        TODO("Not yet implemented")
    }

    override fun <T> observeNotification(
            commandType: Byte,
            parseHandler: ParseHandler<T>
    ): Observable<T> {
        TODO("Not yet implemented")
    }

    override fun observeGroupUploadJobProgress(
            groupId: Long,
            groupJobId: Long
    ): Observable<UploadProgressData> {
        TODO("Not yet implemented")
    }

    override fun createGroupUploadJob(
            groupID: Long,
            request: CreateGroupJobRequest
    ): Single<CreateGroupJobResponse> {
        // Returns the shared response built in init for any groupID and request.
        return Single.just(createUploadJobResponse)
    }

    /**
     * Restores both counters to MIN_IMAGE_COUNT. It runs when startUploadCustomDates, the
     * three-argument startUploadGroupCustom or stopRecord is called, not when their result is
     * subscribed, so a drained state of 50 total and 0 pending returns to 50 total and 50 pending.
     */
    private fun resetImgCounter() {
        totalImgCount =  MIN_IMAGE_COUNT
        toUploadImgCount =  MIN_IMAGE_COUNT
    }

    override fun createUploadJob(
            startTimeUtc: Long,
            endTimeUtc: Long,
            totalImgCount: Int,
            uploadType: Int
    ): Single<UploadJobsResponse> {
        // The parameters startTimeUtc, endTimeUtc and totalImgCount shadow the fields of the same
        // names, so the job carries the caller's window while its image count is fixed at
        // MIN_IMAGE_COUNT.
        return Single.just(
            UploadJobsResponse(
                mutableListOf(
                    UploadJob(
                        1,
                        "First",
                        startTimeUtc,
                        endTimeUtc,
                        MIN_IMAGE_COUNT.toInt(),
                        2
                    )
                )
            )
        )
    }

    override fun filterUploadJobs(originJobs: List<UploadJob>?): Single<List<UploadJob>> {
        // Passes the given list through unchanged.
        return Single.just(originJobs)
    }

    override fun findFirstValidUploadJob(originJobs: List<UploadJob>?): Single<UploadJob> {
        // Calling first() on a non-null empty list throws NoSuchElementException synchronously,
        // before any Single exists. A null list throws NullPointerException.
        return Single.just(originJobs!!.first())
    }

    override fun forgetWifi(ssid: String): Completable {
        return Completable.complete()
    }

    override fun getApnInfo(): Single<ApnStateData> {
        return Single.just(NoApnState(NoApnState.APN_STATUS_NO_APN))
    }

    override fun getCameraType(): Single<CameraTypeData> {
        return Single.just(cameraTypeData)
    }

    override fun getCurrentUploadInfo(): Single<UploadInfoData> {
        // The mocked camera reports that no upload task is running.
        return Single.just(NoUploadTaskData())
    }

    override fun getHardwareInfo(): Single<HardwareData> {
        return Single.just(
            HardwareData(
                "1",
                "1",
                "",
                "123121",
                "223121",
                55_000u
            )
        )
    }

    override fun getImgNumber(startUtcTime: Long, endUtcTime: Long): Single<Int> {
        // Pending count for the whole device, the same value the group answers use and
        // updateImgCount drains.
        return Single.just(toUploadImgCount.toInt())
    }

    override fun getImgRange(): Single<ImgRangeData> {
        return Single.just(ImgRangeData(startTimeUtc, endTimeUtc))
    }

    override fun getMemberHardware(position: GroupPosition): Single<MemberHardwareData> {
        return Single.just(
            MemberHardwareData(
                GroupPosition.FRONT,
                "1",
                "1",
                "",
                "123121",
                "223121",
                55_000u
            )
        )
    }

    override fun getMemberImgNumber(position: GroupPosition): Single<Int> {
        // The running total that observeImgNumber and observeTripImageNumber advance; the answer
        // is the same for every position.
        return Single.just(totalImgCount.toInt())
    }

    override fun getRecordTasks(taskList: List<String>): Single<List<RecordTaskData>> {
        TODO("Not yet implemented")
    }

    override fun getRecordType(): Single<RecordTypeData> {
        return Single.just(
            ActiveRecordTypeData(
                0x00,
                null,
                null
            )
        )
    }

    override fun getStoredWifiList(): Single<List<String>> {
        return Single.just(
            arrayListOf()
        )
    }

    override fun getTaskImgNumber(taskId: String): Single<Int> {
        return Single.just(recordedImages)
    }

    override fun getTripImgNumber(tripId: String): Single<Int> {
        return Single.just(recordedImages)
    }

    override fun getUploadProgress(): Single<UploadProgressData> {
        TODO("Not yet implemented")
    }

    override fun getWifiStatusData(): Single<WifiStatusData> {
        // fromCallable reads the Wi-Fi pair at subscription instead of at call time, so a
        // subscriber sees the changes from any openWifi, closeWifi or configureWifi Completable
        // that finished before it subscribed.
        return Single.fromCallable { WifiStatusData(wifiStatus, wifiSsid) }
    }

    override fun observeChangedWorkStatus(): Observable<ChangedWorkStatusData> {
        // The mocked camera's work status never changes.
        return Observable.never()
    }

    override fun observeConnectState(): Observable<KartaCamState> {
        return Observable.just(KartaCamState.CONNECTED_SECURE)
    }

    override fun observeImgNumber(
            startUtcTimeInSeconds: Long,
            updateIntervalInSeconds: Long
    ): Observable<Int> {
        // interval first ticks after one full period; scan emits its seed 50 at once and then adds
        // 1 per tick, whatever the tick value, so a 3 s interval yields 50 at 0 s, 51 at 3 s and
        // 52 at 6 s.
        return Observable.interval(updateIntervalInSeconds, TimeUnit.SECONDS)
            .scan(50L)
            { currentImgNb: Long, nbUploadedFile: Long ->
                currentImgNb + 1
            }.map {
                // Each emitted value is written into totalImgCount, so getMemberImgNumber and
                // upload progress follow the latest count; each subscription counts from 50 on its
                // own, and whichever stream emits last sets the field.
                totalImgCount = it
                it.toInt()
            }
    }

    override fun observeRecordState(): Observable<RecordStateData> {
        // Built from the recordState held at call time, which is either the initial start state or
        // the state left by stopRecord.
        return Observable.just(recordState)
    }

    override fun observeRecordType(): Observable<RecordTypeData> {
        return Observable.just(
            ActiveRecordTypeData(
                0x00,
                null,
                null
            )
        )
    }

    override fun observeStoredWifi(): Observable<StoredWifiData> {
        return Observable.just(AddStoredWifiData("123"))
    }

    override fun observeTaskImageNumber(intervalInSeconds: Long, taskId: String): Observable<Int> {
        TODO("Not yet implemented")
    }

    override fun observeTripImageNumber(
            intervalInSeconds: Long,
            tripId: String
    ): Observable<Int> {
        // Same counter as observeImgNumber with a 5 s tick: 50 at once, 51 at 5 s, 52 at 10 s.
        return Observable.interval(5, TimeUnit.SECONDS)
            .scan(50L)
            { currentImgNb: Long, nbUploadedFile: Long ->
                currentImgNb + 1
            }.map {
                // Writes the same totalImgCount field as observeImgNumber, so either stream
                // overwrites the other's latest value.
                totalImgCount = it
                it.toInt()
            }
    }

    override fun observeUploadJobProgress(uploadJob: UploadJob): Observable<UploadProgressData> {
        // The first emission comes 2 s after subscription; each tick drains two pending images
        // before it builds the progress.
        return Observable.interval(2, TimeUnit.SECONDS)
            .flatMap {
                updateImgCount()
                // Uploaded is total minus pending. Starting from 50 and 50, the first tick gives
                // 48 pending and 2 uploaded, and the 25th tick (50 s) gives 0 pending and 50
                // uploaded. It then stays there unless the total moves or resetImgCounter runs.
                Observable.just(
                    UploadProgressData(
                        1,
                        0,
                        totalImgCount.toInt(),
                        (totalImgCount - toUploadImgCount).toInt(),
                        null,
                        0
                    )
                )
            }
    }

    override fun observeUploadJobStatus(): Observable<UploadJobStatusData> {
        TODO("Not yet implemented")
    }

    override fun observeUploadProgress(updateIntervalInSeconds: Long): Observable<UploadProgressData> {
        TODO("Not yet implemented")
    }

    override fun observeWifiStatusData(): Observable<WifiStatusData> {
        // Same live read as getWifiStatusData, emitted once per subscription.
        return Observable.fromCallable { WifiStatusData(wifiStatus, wifiSsid) }
    }

    override fun openWifi(): Completable {
        // The status changes only when the returned Completable is subscribed, not when openWifi
        // is called; closeWifi works the same way to set status 0.
        return Completable.fromAction { wifiStatus = 5 }
    }

    override fun queryDataQuota(): Single<DataQuota> {
        // Both queryDataQuota overloads return the same quota for any device id.
        return Single.just(DataQuota(20, 2.3))
    }

    override fun queryDataQuota(deviceId: String): Single<DataQuota> {
        return Single.just(DataQuota(20, 2.3))
    }

    override fun resetApn(): Completable {
        return Completable.complete()
    }

    override fun resetWifi(): Completable {
        return Completable.complete()
    }

    override fun startLiveView(context: Context): Completable {
        return Completable.complete()
    }

    override fun startRecord(taskId: String?): Single<StartRecordState> {
        // A fresh start state is returned but recordState is left as it is, so after a stopRecord,
        // observeRecordState keeps reporting the stop.
        return Single.just(StartRecordState(0, null, null))
    }

    override fun startUploadAll(): Maybe<UploadJobsResponse> {
        // Unlike startUploadCustomDates, this leaves both counters as they are.
        return Maybe.just(
            UploadJobsResponse(
                mutableListOf(
                    UploadJob(
                        1,
                        "FirstTest",
                        startTimeUtc,
                        endTimeUtc,
                        MIN_IMAGE_COUNT.toInt(),
                        2
                    )
                )
            )
        )
    }

    override fun startUploadCustomDates(startTimeUtcInSecond: Long, endTimeUtcInSecond: Long): Maybe<UploadJobsResponse> {
        // The reset happens at call time, and the returned job carries the device's own window
        // instead of the requested dates.
        resetImgCounter()
        return Maybe.just(
            UploadJobsResponse(
                mutableListOf(
                    UploadJob(
                        1,
                        "First",
                        startTimeUtc,
                        endTimeUtc,
                        MIN_IMAGE_COUNT.toInt(),
                        2
                    )
                )
            )
        )
    }

    override fun startUploadGroupAll(groupInfo: Group): Single<CreateGroupJobResponse> {
        TODO("Not yet implemented")
    }

    override fun startUploadGroupAll(
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        TODO("Not yet implemented")
    }

    override fun startUploadGroupCustom(
        groupInfo: Group,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        resetImgCounter()
        // RxJava catches an exception thrown inside Single.create and delivers it through onError,
        // so the caller receives the KartaCamException as an error signal and this method does not
        // throw it.
        return Single.create {

            // this.startTimeUtc is the device's window start and the bare name is the parameter.
            // With a window start of 9,880, a request from 9,800 fails, while one from 9,880 or
            // later succeeds.
            if (this.startTimeUtc > startTimeUtc) {
                throw createGroupJobNotReadyException()
            }
            it.onSuccess(createUploadJobResponse)
        }
    }

    override fun startUploadGroupCustom(
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        return Single.create {

            // This check compares the two arguments and does not use the device window: an update
            // time of 5,000 with a start of 4,999 fails, while equal values succeed. This overload
            // leaves the counters untouched.
            if (groupUpdatedTimeUtc > startTimeUtc) {
                throw createGroupJobNotReadyException()
            }
            it.onSuccess(createUploadJobResponse)
        }
    }


    override fun startUploadTasks(taskList: List<String>): Completable {
        return Completable.complete()
    }

    override fun stopLiveView(): Completable {
        return Completable.complete()
    }

    override fun stopRecord(taskId: String?): Single<StopRecordState> {
        // The counters are reset before the stop answer is built.
        resetImgCounter()
        val recordJobData = RecordJobData(startTimeUtc, endTimeUtc, 300)
        // The returned state and the stored one share the job window and the 300 but differ in
        // their first value: the caller gets 1, while observeRecordState later reports 0.
        val response = StopRecordState(1, null, null, recordJobData)
        recordState = StopRecordState(0, null, null, recordJobData)
        return Single.just(response)
    }

    override fun stopUpload(): Completable {
        return Completable.complete()
    }

    override fun stopUploadJob(jobId: Long): Maybe<UploadJobsResponse> {
        // Stopping a job on the mocked camera yields no response, so this completes empty.
        return Maybe.empty()
    }

    override fun switchWifi(ssid: String): Completable {
        return Completable.complete()
    }

    override fun updateRecordTask(timestampInSeconds: Long, taskId: String): Single<String> {
        return Single.just("Updated")
    }

    override fun getUploadJobs(): Single<UploadJobsResponse> {
        return Single.just(
            UploadJobsResponse(
                mutableListOf(
                    UploadJob(
                        1,
                        "First",
                        startTimeUtc,
                        endTimeUtc,
                        MIN_IMAGE_COUNT.toInt(),
                        2
                    )
                )
            )
        )
    }

    override fun getGroupUploadJobs(groupID: Long): Single<GetGroupJobsResponse> {
        // Each call drains two pending images before building the reply, so polling this simulates
        // progress: the first call reports 48 pending of 50 and the 25th reports 0.
        updateImgCount()
        return Single.just(
            GetGroupJobsResponse(
                GetGroupJobsResult(
                    mutableListOf(
                        GroupJob(
                            123,
                            startTimeUtc,
                            endTimeUtc,
                            0,
                            mutableListOf(
                                MemberJob(
                                    1231,
                                    0,
                                    "1",
                                    totalImgCount,
                                    toUploadImgCount,
                                    1
                                ),
                                MemberJob(
                                    1232,
                                    1,
                                    "2",
                                    totalImgCount,
                                    toUploadImgCount,
                                    1
                                ),
                                MemberJob(
                                    1233,
                                    2,
                                    "3",
                                    totalImgCount,
                                    toUploadImgCount,
                                    1
                                ),
                                MemberJob(
                                    1234,
                                    3,
                                    "4",
                                    totalImgCount,
                                    toUploadImgCount,
                                    1
                                )
                            )
                        )
                    )
                ),
                metaData = MetaData()
            )
        )
    }

    /**
     * Group 123 with members "1" to "4" at positions 0 to 3, matching the group job answers;
     * position 0 has role 0, the rest have role 1, and every time field is the window start.
     */
    override fun getGroupInformation(): Single<GroupInfoResponse> {
        return Single.just(
            GroupInfoResponse(
                GroupInfoResult(
                    groupId = 123L,
                    status = 1,
                    createdAt = startTimeUtc,
                    updatedAt = startTimeUtc,
                    memberInfoList = mutableListOf(
                        MemberInfo(
                            deviceId = "1",
                            position = 0,
                            role = 0,
                            joinedAt = startTimeUtc
                        ),
                        MemberInfo(
                            deviceId = "2",
                            position = 1,
                            role = 1,
                            joinedAt = startTimeUtc
                        ),
                        MemberInfo(
                            deviceId = "3",
                            position = 2,
                            role = 1,
                            joinedAt = startTimeUtc
                        ),
                        MemberInfo(
                            deviceId = "4",
                            position = 3,
                            role = 1,
                            joinedAt = startTimeUtc
                        )
                    )
                ),
                MetaData()
            )
        )
    }

    override fun getUpgradeFirmwareData(): Maybe<UpgradeFirmwareData> {
        TODO("Not yet implemented")
    }

    override fun getUpgradeStatus(): Single<UpgradeStatusData> {
        TODO("Not yet implemented")
    }

    override fun observeCameraType(): Observable<CameraTypeData> {
        return Observable.just(cameraTypeData)
    }

    override fun observeUpgradeFirmwareData(): Observable<UpgradeFirmwareData> {
        TODO("Not yet implemented")
    }

    override fun observeUpgradeStatus(): Observable<UpgradeStatusData> {
        TODO("Not yet implemented")
    }

    override fun startUpgrade(): Completable {
        TODO("Not yet implemented")
    }

    override fun configureApn(configurationData: ApnConfigurationData): Completable {
        return Completable.complete()
    }

    override fun configureHiddenWifi(ssidStr: String, passwordStr: String): Completable {
        TODO("Not yet implemented")
    }

    override fun configureNormalWifi(ssidStr: String, passwordStr: String): Completable {
        TODO("Not yet implemented")
    }

    override fun configureWifi(wifiType: Byte, ssidStr: String, passwordStr: String): Completable {
        // The mocked camera joins any network it is given.
        return Completable.fromAction {
            wifiSsid = ssidStr
            wifiStatus = 5
        }
    }

    override fun getDeviceFeatureVersion(): Byte {
        // A fixed value; it does not read the featureVersion constructor property.
        return 110.toByte()
    }

    override fun closeWifi(): Completable {
        return Completable.fromAction { wifiStatus = 0 }
    }

    override fun bindAccount(account: String): Completable {
        TODO("Not yet implemented")
    }

    override fun isFeatureVersionValid(requestVersion: Byte): Boolean {
        // Every requested version is reported as not valid.
        return false
    }

    override val kartaIotDevice: KartaIotDevice
        get() = TODO("Not yet implemented")

    // Simulates upload progress by lowering the count of images still to upload.
    private fun updateImgCount() {
        // 50 becomes 48; from 1 the subtraction would give -1, so max clamps it to 0, which keeps
        // uploaded (total minus pending) from going past the total.
        toUploadImgCount = max(toUploadImgCount - 2, 0L)
    }

    override fun getConnectState(): KartaCamState {
        // Matches observeConnectState, so the mock always reports a secure connection.
        return KartaCamState.CONNECTED_SECURE
    }

    private fun createGroupJobNotReadyException(
        message: String? = "Start time should not be earlier than the updated time.",
    ): KartaCamException {
        // The default message is non-null, so the fallback text is used only when a caller passes
        // null explicitly; both call sites in this class use the default.
        return KartaCamException(message ?: "Could not obtain some member jobs' info.", 10037)
    }

    /**
     * MIN_IMAGE_COUNT is the value resetImgCounter restores and the image count of every UploadJob
     * this mock returns; it equals the counters' starting value of 50.
     */
    private companion object {
        @Deprecated("Internal for mocked device functionality only!")
        const val MIN_IMAGE_COUNT = 50L
    }
}
