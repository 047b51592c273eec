/*
 * Wraps a KartaCamDevice set up as a group of up to four positioned cameras and turns its replies
 * into app-side types keyed by GroupPosition. Each one-shot request is built as an RxJava Single
 * on the io scheduler and sent through the inherited channel as a SingleOperation, so results
 * arrive through onSuccess and onError callbacks rather than as return values. Live streams of
 * group state and connection are mapped the same way. initialize seeds and then keeps statsSubject
 * current, and it caches groupId, which observeUploadProgress later reads. Single-device upload
 * calls throw UnsupportedOperationException, so callers must use the overloads that take a Group
 * or a job.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.GroupConnectionData
import com.pridatro.karta.cam.model.GroupStateData
import com.pridatro.karta.cam.model.MemberStateData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.fenvovel.osv.common.model.base.SingleOperation
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamMemberInfo
import com.fenvovel.osv.kartacam.model.KartaCamSignalStrength
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.utils.Log
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch

/**
 * Concrete implementation for a group setup
 */
class GroupCameraDevice(kartaCamDevice: KartaCamDevice) : BaseKartaDevice(
    kartaCamDevice) {

    /**
     * Subject for the cache of the group status
     * FRONT = device at the front of the group, BACK = device at the back of the group, LEFT = device at the left of the group, RIGHT = device at the right of the group
     * Every item in the map is a stats data contains battery level, gps status and storage capacity
     */
    internal val statsSubject = BehaviorSubject.create<HashMap<GroupPosition, KartaCamStats>>()

    /**
     * Storing the group id for use in the future calls
     */
    var groupId: Long = 0L

    /**
     * Storing the member devices information like device id and is admin role.
     * Use the [GroupPosition] index to get the device info.
     */
    var memberInfo = hashMapOf<GroupPosition, KartaCamMemberInfo>()


    /**
     * Runs the shared setup first, then makes a one-shot group state fetch so statsSubject has a
     * value before any live update arrives. It then queues a group info request to fill groupId.
     * Last, it subscribes to the live state stream and adds that subscription to disposables, so
     * the base class can release it together with its other subscriptions.
     */
    override suspend fun initialize() {
        //initializing the common parts
        super.initialize()
        //initializing stats state only in group setup to retrieve the front, back, right, left devices statuses
        getGroupState(
            { stats -> statsSubject.onNext(stats) },
            { Log.d(TAG, "initialize. Status: error. Message: ${it.message}") })

        //initializing the group id
        val groupInfoSingle = kartaCamDevice.getGroupInformation()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // groupId is assigned only in this onSuccess, so it stays 0L until the queued request
        // succeeds and stays 0L if the request fails.
        channel.send(
            SingleOperation(
                single = groupInfoSingle,
                onSuccess = { response -> groupId = response.result.groupId },
                onError = { Log.d(TAG, "initialize. Status: error. Message: ${it.message}") }
            )
        )

        //observing the group states changes and update in this device stats subject item
        val observable = observeGroupState().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        // Every live state map replaces the subject's current value, and late subscribers to
        // statsSubject receive only the latest map.
        val subscription = observable.subscribe(
            { statsSubject.onNext(it) },
            { Log.d(TAG, "initialize. Status: error. Message: ${it.message}") })
        // Without this line, the live subscription would keep running after the device's
        // disposables are cleared.
        disposables.add(subscription)
    }

    /**
     * Subscribe to the stats subject -> the termination of this method should be handled by the callee! See usage.
     */
    fun subscribeStatsObserver(observer: Observer<HashMap<GroupPosition, KartaCamStats>>) {
        // The subscription is not stored anywhere, so the observer passed in is the only handle
        // for stopping it. Results are delivered on the Android main thread.
        statsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The sum is built inside the Single, so onResult receives a single total. For example, a
     * numberMap of {FRONT=120, BACK=80} gives 200. An empty numberMap sums to 0 and still reports
     * success.
     */
    override suspend fun getImageNumber(
        startTimeInSeconds: Long,
        endTimeInSeconds: Long,
        onResult: ((imageNumber: Int) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        // The group's image number is the sum of its members' numbers.
        val observable = kartaCamDevice.getGroupImgNumber(startTimeInSeconds, endTimeInSeconds)
            .map { it.numberMap.values.sum() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        channel.send(
            SingleOperation(
                single = observable,
                onSuccess = { imageNumber ->
                    Log.d(
                        TAG,
                        "getImageNumber. Status: success. Start time: $startTimeInSeconds. End time: $endTimeInSeconds. Image number: $imageNumber")
                    onResult(imageNumber)
                },
                onError = {
                    Log.d(
                        TAG,
                        "getImageNumber. Status: error. Start time: $startTimeInSeconds. End time: $endTimeInSeconds. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    // GROUP
    override suspend fun getGroupUploadJobs(
        onResult: ((List<GroupJob>) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        // This is a two-step lookup. The group id is fetched fresh rather than read from the
        // cached groupId property, and the jobs request is queued only once that id is known.
        getGroupId(
            onSuccess = { id -> //get group id
                deviceScope.launch { //launch another scope to avoid reusing the existing scope
                    // The jobs request is sent from a new coroutine in deviceScope because
                    // channel.send suspends and is called here from inside a result callback. An
                    // error at this step goes to onError without the log line that the id step
                    // writes.
                    val groupJobsSingle = kartaCamDevice.getGroupUploadJobs(id)
                        .map { it.result.groupJobs }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                    channel.send(
                        SingleOperation(
                            single = groupJobsSingle,
                            onSuccess = onResult,
                            onError = onError
                        )
                    )
                }
            },
            onError = {
                Log.d(TAG, "getGroupUploadJobs. Status: error. Message: ${it.message}")
                onError(it)
            }
        )
    }

    // NON <GROUP> METHODS
    override suspend fun getUploadJobs(
        onResult: ((List<UploadJob>) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        // A group has no single-device job list. Use getGroupUploadJobs instead.
        throw UnsupportedOperationException("Group device cannot call this method")
    }

    override fun observeUploadProgress(): Observable<UploadProgressData> {
        // A group has no single progress stream. Use observeUploadProgress(uploadJob) instead.
        throw UnsupportedOperationException("Group device cannot call this method")
    }

    override suspend fun getUploadProgressData(
        onResult: ((UploadProgressData) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("Group device cannot call this method")
    }

    override suspend fun startUploadJob(
        startTimeInSeconds: Long,
        endTimeInSeconds: Long,
        onSuccess: ((jobResponse: UploadJobsResponse) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        // A group upload needs a Group. Use the overload that takes one.
        throw UnsupportedOperationException("Group device cannot call this method")
    }

    suspend fun getGroupState(
        onSuccess: (data: HashMap<GroupPosition, KartaCamStats>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The conversion runs after observeOn, so the mapping to KartaCamStats happens on an io
        // thread.
        val groupStateSingle = kartaCamDevice.getGroupState()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                convertGroupStates(it)
            }
        // statsSubject is updated before the caller's callback, so stats subscribers and the
        // caller see the same map.
        channel.send(
            SingleOperation(
                single = groupStateSingle,
                onSuccess = { data ->
                    statsSubject.onNext(data)
                    onSuccess(data)
                },
                onError = {
                    Log.d(TAG, "getGroupState. Status: error. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    /**
     * Replaces memberInfo with a new map on success rather than merging into it, so positions
     * missing from the latest reply are dropped.
     */
    suspend fun cacheDeviceMemberInfo(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val groupSingle = kartaCamDevice.getGroupInformation()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).map { response ->
                convertToMemberInfoMap(response)
            }
        channel.send(
            SingleOperation(
                single = groupSingle,
                onSuccess = { memberInfoMap ->
                    this.memberInfo = memberInfoMap
                    onSuccess()
                },
                onError = {
                    Log.d(TAG, "cacheDeviceMemberInfo. Status: error. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    private fun convertToMemberInfoMap(groupInfoResponse: GroupInfoResponse): HashMap<GroupPosition, KartaCamMemberInfo> {
        //convert the group info response to a member info map
        val memberInfoMap = hashMapOf<GroupPosition, KartaCamMemberInfo>()
        // This local value shadows the groupId property and never updates it. It is only copied
        // into each KartaCamMemberInfo.
        val groupId = groupInfoResponse.result.groupId
        // If two members report the same position, the later one in memberInfoList overwrites the
        // earlier one.
        groupInfoResponse.result.memberInfoList.forEach { memberDeviceInfo ->
            val groupPosition = parsePosition(memberDeviceInfo.position.toByte())!!
            // The second argument is true only when role is 0. Any other role value gives false.
            memberInfoMap[groupPosition] =
                KartaCamMemberInfo(memberDeviceInfo.deviceId, memberDeviceInfo.role == 0, groupId)
        }
        return memberInfoMap
    }

    /**
     * Convert group state data into map with enough Karta related types
     */
    private fun convertGroupStates(groupData: GroupStateData): HashMap<GroupPosition, KartaCamStats> {
        // The result holds only the positions present in stateMap. A group with two reporting
        // members yields a map with two entries, not four.
        val map: HashMap<GroupPosition, KartaCamStats> = hashMapOf()
        groupData.stateMap.forEach {
            val value = convertStateDataToKartaCamState(it.value)
            map[it.key] = value
            // Writes one log line per member on every conversion, and that includes every live
            // update coming from observeGroupState.
            Log.d(
                TAG,
                "convertGroupStates. Status: success. Message: ${it.key.name} ${it.value}")
        }
        return map
    }

    fun observeGroupConnection(): Observable<HashMap<GroupPosition, Boolean>> {
        // No schedulers are set here, so the caller chooses the threads for this stream.
        return kartaCamDevice.observeGroupConnection()
            .map {
                // Each emission maps to exactly four entries, whatever positions the group
                // actually has.
                convertGroupConnectionData(it)
            }
    }

    override fun observeUploadProgress(uploadJob: UploadJob): Observable<UploadProgressData> {
        Log.d(TAG, "observeUploadProgress. Group id: $groupId. Job id: ${uploadJob.jobId}")
        // Reads the cached groupId, so this passes 0L if called before initialize's group info
        // request has succeeded.
        return kartaCamDevice.observeGroupUploadJobProgress(groupId, uploadJob.jobId)
    }

    /**
     * Observe group state
     * The method acts as converter between the [KartaCamDevice.observeGroupState] result to this package enough types
     */
    fun observeGroupState(): Observable<HashMap<GroupPosition, KartaCamStats>> {
        // No schedulers are applied here. initialize adds io for its own subscription, and other
        // callers must add their own.
        return kartaCamDevice.observeGroupState().map {
            convertGroupStates(it)
        }
    }

    override suspend fun startUploadJob(
        group: Group,
        startTimeInSeconds: Long,
        endTimeInSeconds: Long,
        onSuccess: (jobResponse: CreateGroupJobResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Takes the group and the time window as given, with no checks on the values. On success,
        // the response goes to the caller unchanged.
        val uploadSingle = kartaCamDevice.startUploadGroupCustom(
            group,
            startTimeInSeconds,
            endTimeInSeconds).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        channel.send(
            SingleOperation(
                single = uploadSingle,
                onSuccess = { response -> onSuccess(response) },
                onError = {
                    Log.d(TAG, "startUploadJob. Status: error. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    override suspend fun startUploadAll(
        onSuccess: (jobResponse: UploadJobsResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A group upload needs a Group. Use startUploadAll(group, ...) instead.
        throw UnsupportedOperationException("Group device cannot call this method")
    }

    override suspend fun stopUpload(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("Group device cannot call this method")
    }

    override suspend fun startUploadAll(
        group: Group,
        onSuccess: (jobResponse: CreateGroupJobResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Same queued Single pattern as startUploadJob(group, ...), but with no time window.
        val uploadSingle =
            kartaCamDevice.startUploadGroupAll(group).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        channel.send(
            SingleOperation(
                single = uploadSingle,
                onSuccess = { response -> onSuccess(response) },
                onError = {
                    Log.d(TAG, "startUploadAll. Status: error. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    suspend fun getGroupConnection(
        onSuccess: (data: HashMap<GroupPosition, Boolean>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The conversion sits between subscribeOn and observeOn, so it runs before delivery moves
        // to the io observer thread. The result always has four entries.
        val connectionSingle = kartaCamDevice.getGroupConnection()
            .subscribeOn(Schedulers.io())
            .map { convertGroupConnectionData(it) }
            .observeOn(Schedulers.io())
        channel.send(
            SingleOperation(
                single = connectionSingle,
                onSuccess = { data -> onSuccess(data) },
                onError = {
                    Log.d(TAG, "getGroupConnection. Status: error. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    suspend fun getGroupId(
        onSuccess: (data: Long) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Makes a new group info request on every call. It neither reads nor updates the cached
        // groupId property.
        val groupIdSingle = kartaCamDevice.getGroupInformation()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        channel.send(
            SingleOperation(
                single = groupIdSingle,
                onSuccess = { response -> onSuccess(response.result.groupId) },
                onError = {
                    Log.d(TAG, "getGroupId. Status: error. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    override suspend fun getGroupCreationTime(onSuccess: ((data: Long) -> Unit), onError: (Throwable) -> Unit) {
        // Reuses the group info request and passes on only result.createdAt, with no conversion.
        val groupIdSingle = kartaCamDevice.getGroupInformation()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        channel.send(
            SingleOperation(
                single = groupIdSingle,
                onSuccess = { response -> onSuccess(response.result.createdAt) },
                onError = {
                    Log.d(TAG, "getGroupCreationTime. Status: error. Message: ${it.message}")
                    onError(it)
                }
            )
        )
    }

    override suspend fun startUploadByTasksIds(
        tasksIds: List<String>,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    private fun convertStateDataToKartaCamState(stateData: MemberStateData): KartaCamStats {
        // Any nonzero gpsSignal counts as available. For example, 0 gives NO_GPS, and 3 gives
        // AVAILABLE.
        val gpsStateMessage =
            if (stateData.gpsSignal.toInt() != 0) KartaCamGpsStatus.AVAILABLE else KartaCamGpsStatus.NO_GPS

        // isCharging is true only for a chargeStatus of exactly 1. For example, 2 gives false.
        // freeStorage is widened to Long, and networkType is mapped by
        // convertToKartaCamSignalMode.
        return KartaCamStats(
            gpsStatus = gpsStateMessage,
            batteryLevel = stateData.batteryLevel,
            signalMode = convertToKartaCamSignalMode(stateData.networkType),
            signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_3,
            isCharging = stateData.chargeStatus.toInt() == 1,
            freeStorage = stateData.freeStorage.toLong()
        )
    }

    private fun convertGroupConnectionData(groupData: GroupConnectionData): HashMap<GroupPosition, Boolean> {
        // Queries the four positions one by one, so the map never has a missing key, even for a
        // position no member occupies.
        val map: HashMap<GroupPosition, Boolean> = hashMapOf()
        map[GroupPosition.FRONT] = groupData.isConnected(GroupPosition.FRONT)
        map[GroupPosition.BACK] = groupData.isConnected(GroupPosition.BACK)
        map[GroupPosition.LEFT] = groupData.isConnected(GroupPosition.LEFT)
        map[GroupPosition.RIGHT] = groupData.isConnected(GroupPosition.RIGHT)

        return map
    }

    companion object {
        /**
         * Log tag used by every message in this class.
         */
        internal const val TAG = "GroupCameraDevice"

        /**
         * Error map result builder
         */
        fun getErrorGroupStats(): HashMap<GroupPosition, KartaCamStats> {
            // Builds a full four-position map of default KartaCamStats, with the same keys as a
            // complete group so consumers can read every position.
            val map = hashMapOf<GroupPosition, KartaCamStats>()
            map[GroupPosition.FRONT] = KartaCamStats()
            map[GroupPosition.BACK] = KartaCamStats()
            map[GroupPosition.LEFT] = KartaCamStats()
            map[GroupPosition.RIGHT] = KartaCamStats()

            return map
        }
    }
}
