/*
 * Drives a settings screen for a camera that sits in a group with four positions (front, right,
 * back and left), and keeps one MemberStatus per position in step with the device and the group
 * server. When a device is set, it clears the cached group data, runs a chain of numbered read
 * tasks whose order comes from getNextReadTaskType, and subscribes to live group state, connection
 * and work-status changes. An upload needs both the group read from the camera (groupFromCamera)
 * and the group held by the server (groupFromCmt): the first is used to match jobs to this group,
 * and the second supplies the group id. Starting an upload passes a connection check and a network
 * check, creates the job, and then queries the job list again. A matching unfinished job is polled
 * every ten seconds until it reports finished, and onStart and onStop resume and stop that
 * polling.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.cam.exception.createNoGroupException
import com.pridatro.karta.cam.exception.createOperationFailureException
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.GroupConnectionData
import com.pridatro.karta.cam.model.GroupStateData
import com.pridatro.karta.cam.model.NetworkTypeChangedWorkStatus
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GetGroupJobsResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.GroupInfoResult
import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.startSingleSettingsActivity
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput
import com.pridatro.karta.cam.ui.databinding.KartaDialogBinding
import com.pridatro.karta.cam.ui.databinding.PopupUploadFinishBinding
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.utils.getApnInfoSingle
import com.pridatro.karta.cam.ui.utils.getWifiStatusDataSingle
import com.pridatro.karta.cam.ui.utils.localEndTime2UtcTime
import com.pridatro.karta.cam.ui.utils.localStartTime2UtcTime
import com.pridatro.karta.cam.ui.viewmodel.KartaDialogViewModel
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Every parameter after deviceId has a default, so a caller can pass only the application and the
 * device id; all of them are handed unchanged to BaseSettingsViewModel.
 */
class GroupSettingsVM(
    application: Application,
    deviceId: String,
    logger: Logger = LogUtils,
    kartaCamManager: KartaCamManager = KartaCamManager,
    errorShow: ErrorShow = ErrorShowToastImpl(application),
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    errorOutput: ErrorOutput = ErrorBarViewModel(),
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl
) : BaseSettingsViewModel(
    application,
    deviceId,
    logger,
    kartaCamManager,
    errorShow,
    mainThreadScheduler,
    errorOutput,
    subSettingPageCache
) {

    /** 设备中保存的group信息 */
    var groupFromCamera: Group? = null

    /** CMT服务端保存的group信息 */
    var groupFromCmt: GroupInfoResult? = null

    /** 查询上传任务的Disposable */
    private var uploadDisposable: Disposable? = null


    //-- model begin --//
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Holds the job on screen, or null when there is none; getUploadProgressMaybe looks this job
     * up by its groupJobId on each poll.
     */
    val uploadJob = ObservableField<GroupJob>()
    /**
     * This class sets only -1, 0 and 1. It sets -1 on reset, on query failure, or when the camera
     * and server group info don't match, 0 when no unfinished job matches but the group info does,
     * and 1 while a job is shown and polled. Every MemberStatus receives this same field.
     */
    val uploadStatus = ObservableField(-1)

    /**
     * Front is flagged as master from the start, so one member carries the flag before the camera
     * type is read; setMaster later moves it.
     */
    val frontStatus = MemberStatus(GroupPosition.FRONT, uploadStatus).also {
        it.isMaster.set(true)
    }
    val rightStatus = MemberStatus(GroupPosition.RIGHT, uploadStatus)
    val backStatus = MemberStatus(GroupPosition.BACK, uploadStatus)
    val leftStatus = MemberStatus(GroupPosition.LEFT, uploadStatus)

    /**
     * Posted false each time the job list is queried again and true from onUploadFinished.
     */
    val isUploadFinish = MutableLiveData<Boolean>()

    /**
     * Only ever posted true, when the group stored on the camera names a current position other
     * than its master.
     */
    val isSlave = MutableLiveData<Boolean>()

    /**
     * Maps each position to its status object; the connection, battery, network and upload loops
     * below all go through this map.
     */
    private val statusMap = hashMapOf(
        GroupPosition.FRONT to frontStatus,
        GroupPosition.RIGHT to rightStatus,
        GroupPosition.BACK to backStatus,
        GroupPosition.LEFT to leftStatus
    )

    val redDisconnectedId = R.string.member_disconnected_red
    val blackDisconnectedId = R.string.member_disconnected_black
    val redOfflineId = R.string.member_offline_red
    val blackOfflineId = R.string.member_offline_black

    //-- model end --//


    init {
        init()
    }


    /**
     * State is cleared before the reads start, so that checkGroup on type 1 and the deferred group
     * id lookup in task 8 can't see group data left over from an earlier device.
     */
    override fun initDeviceState(device: KartaCamDevice) {
        super.initDeviceState(device)

        initState()
        readSequentially(device)
        observeDevice(device)
    }

    private fun initState() {
        groupFromCamera = null
        groupFromCmt = null
        uploadStatus.set(-1)
        uploadJob.set(null)
    }

    /**
     * Starts at type 1; the map keys, not the listing order, number the tasks: 1 camera type, 2
     * connection, 3 group state, 4 Wi-Fi, 5 work status, 6 APN, 7 server group info, 8 upload
     * jobs, 9 push Wi-Fi list.
     */
    private fun readSequentially(device: KartaCamDevice) {
        readSequentially(
            1, mapOf(
                createReadCameraTypeTask(device),
                createReadGroupStateTask(device),
                createReadConnectionTask(device),
                createReadWifiTask(device),
                createReadSingleWorkStatusTask(device),
                createReadApnTask(device),
                createGetGroupInfoTask(device),
                createGetUploadInfoTask(device),
                createPushWifiTask(device)
            )
        )
    }

    /**
     * Walks the types 1 through 9 in order. The chain stops right after type 1 unless the camera
     * type read there is a Group whose current position is its master. Example: master FRONT and
     * current RIGHT gives null, so none of the tasks 2 to 9 run.
     */
    override fun getNextReadTaskType(currentType: Int): Int? {
        return when (currentType) {
            1 -> {
                // 当前设备不是组内主设备时，不再查询进一步信息
                if (!checkGroup(groupFromCamera)) {
                    null
                } else {
                    2
                }
            }

            2 -> 3

            3 -> 4

            4 -> 5

            5 -> 6

            6 -> 7

            7 -> 8

            8 -> 9

            else -> null
        }
    }

    /**
     * Types 1 to 5 and 9 return 10021, type 6 returns 10020, and types 7 and 8 return null.
     */
    override fun getReadRetryCode(readType: Int): Int? {
        return when (readType) {
            1,
            2,
            3,
            4,
            5 -> 10021

            6 -> 10020

            9 -> 10021

            else -> null
        }
    }


    /**
     * Publishes the result to cameraTypeData and then applies it through updateCameraType. The
     * groupFromCamera value set there is what getNextReadTaskType checks after this task.
     */
    private fun createReadCameraTypeTask(device: KartaCamDevice): Pair<Int, Single<CameraTypeData>> {
        return 1 to getCameraTypeSingle(device)
            .doOnSuccess { cameraTypeData ->
                this@GroupSettingsVM.cameraTypeData.postValue(cameraTypeData)
                updateCameraType(cameraTypeData)
            }
            .doOnError {
                logger.e(TAG, "getCameraTypeSingle failed $it")
            }
    }

    /**
     * A camera type already cached on the device is reused without sending a query to the camera.
     */
    private fun getCameraTypeSingle(device: KartaCamDevice): Single<CameraTypeData> {
        return device.cameraTypeData?.let { Single.just(it) } ?: device.getCameraType()
    }

    /**
     * Keyed 3, so it runs after the connection read (2) even though it is listed before it.
     */
    private fun createReadGroupStateTask(device: KartaCamDevice): Pair<Int, Single<GroupStateData>> {
        return 3 to device.getGroupState()
            .doOnSuccess { groupStateData -> updateStateData(groupStateData) }
    }

    private fun createReadConnectionTask(device: KartaCamDevice): Pair<Int, Single<GroupConnectionData>> {
        return 2 to device.getGroupConnection()
            .doOnSuccess { connectionData -> updateGroupConnection(connectionData, device) }
    }

    private fun createReadWifiTask(device: KartaCamDevice): Pair<Int, Single<WifiStatusData>> {
        return 4 to getWifiStatusDataSingle(
            device, successHandler = { wifiStatusData.set(it) }
        )
    }

    private fun createReadSingleWorkStatusTask(device: KartaCamDevice): Pair<Int, Single<WorkStatusData>> {
        return 5 to getWorkStatusDataSingle(device)
    }

    private fun createReadApnTask(device: KartaCamDevice): Pair<Int, Single<ApnStateData>> {
        return 6 to getApnInfoSingle(device)
    }

    /**
     * Fills groupFromCmt, which the upload-jobs task keyed 8 needs for its group id.
     */
    private fun createGetGroupInfoTask(device: KartaCamDevice): Pair<Int, Single<GroupInfoResponse>> {
        return 7 to device.getGroupInformation().doOnSuccess {
            logger.d(TAG, "getGroupInformation $it")
            groupFromCmt = it.result
        }
    }

    private fun createGetUploadInfoTask(device: KartaCamDevice): Pair<Int, Single<GetGroupJobsResponse>> {
        return 8 to getGroupUploadJobs(device)
    }

    private fun createPushWifiTask(device: KartaCamDevice): Pair<Int, Single<Boolean>> {
        return 9 to pushDefaultWifiList(device)
    }


    /**
     * These subscriptions are bound to this view model, so they live as long as it does,
     * independent of the one-shot reads.
     */
    private fun observeDevice(device: KartaCamDevice) {
        observeCameraType(device)
        observeGroupState(device)
        observeGroupConnection(device)
        observeChangedData(device)
    }

    private fun observeGroupState(device: KartaCamDevice) {
        device.observeGroupState()
            .subscribe({
                updateStateData(it)
            }, {
                logger.e(TAG, "observeGroupState failed $it")
            })
            .bind(this)
    }

    private fun observeGroupConnection(device: KartaCamDevice) {
        device.observeGroupConnection()
            .subscribe({
                updateGroupConnection(it, device, true)
            }, {
                logger.e(TAG, "observeGroupConnection failed $it")
            })
            .bind(this)
    }

    /**
     * Handles only charge changes and network-type changes, and only those with a known position.
     * Each one updates both the shared page cache entry and the local MemberStatus, and the
     * battery error is then checked again.
     */
    private fun observeChangedData(device: KartaCamDevice) {
        device.observeChangedWorkStatus()
            .subscribe({ changedData ->
                when (changedData) {
                    is ChargeChangedWorkStatus -> {
                        val position = changedData.position
                        if(position != null) {
                            subSettingPageCache.memberStatus[position]?.get()?.chargeStatus =
                                changedData.status

                            statusMap[position]?.chargingStatus?.set(changedData.status)
                        }
                    }

                    is NetworkTypeChangedWorkStatus -> {
                        val position = changedData.position
                        if(position != null) {
                            subSettingPageCache.memberStatus[position]?.get()?.networkType =
                                changedData.status

                            statusMap[position]?.networkType?.set(changedData.status)
                        }
                    }
                    else -> {
                    }
                }
                checkStateError()
            }, {
                logger.e(TAG, "observeChangedData failed $it")
            })
            .bind(this)
    }


    /**
     * Exactly one status is flagged when the position is one of the four; every other status is
     * cleared.
     */
    private fun setMaster(position: GroupPosition) {
        listOf(frontStatus, rightStatus, backStatus, leftStatus).forEach { groupPosition ->
            groupPosition.isMaster.set(groupPosition.position == position)
        }
    }

    /**
     * A position that is missing from stateMap is passed to its status as null.
     */
    private fun updateStateData(groupStateData: GroupStateData) {
        statusMap.entries.forEach { (position, status) ->
            status.updateStateData(groupStateData.stateMap[position], subSettingPageCache)
        }
        checkStateError()
    }

    /**
     * Sets error 3 at the first connected member whose battery level and charging status are both
     * known (not -1), whose battery is below 20 and whose charging status isn't 1. Example:
     * battery 15 with status 0 sets the error; battery 15 with status 1 does not. Error 3 is
     * removed only when no member meets all of these.
     */
    private fun checkStateError() {
        for ((_, value) in statusMap.entries) {
            if (value.isConnected.get() != true) continue // 未连接的设备跳过检查

            val batteryLevel = value.batteryLevel.get() ?: continue
            if (batteryLevel == (-1).toByte()) continue

            val status = value.chargingStatus.get() ?: continue
            if (status == (-1).toByte()) continue

            if (batteryLevel < 20 && status != 1.toByte()) {
                setError(3, R.string.error_low_battery)
                return
            }
        }

        removeError(3)
    }


    /**
     * Copies the connected flag for all four positions. When the call comes from the live observer
     * (needUpdateStatus) and at least one position went from disconnected to connected, the group
     * state is requested again.
     */
    private fun updateGroupConnection(
        connection: GroupConnectionData,
        device: KartaCamDevice,
        needUpdateStatus: Boolean = false
    ) {
        var hasNewDeviceConnected = false
        statusMap.entries.forEach { (position, status) ->
            val wasConnected = status.isConnected.get() ?: false
            val isConnected = connection.isConnected(position)

            status.isConnected.set(isConnected)

            // Example: RIGHT was false and is now true, so the flag is set. A member that stays
            // connected or that drops out doesn't set it.
            if (!hasNewDeviceConnected && !wasConnected && isConnected) {
                hasNewDeviceConnected = true
            }
        }

        if (needUpdateStatus && hasNewDeviceConnected) { // 有新设备连接时，更新其状态
            // Both the result and any error are ignored; the subscription is bound to this view
            // model.
            device.getGroupState().subscribe({}, {}).bind(this)
        }
    }

    /**
     * Ignores any camera type that isn't a Group. A slave is still stored and shown, so the member
     * ids stay visible. An unparsable master position falls back to FRONT, and positions without a
     * member id show "--".
     */
    override fun updateCameraType(cameraTypeData: CameraTypeData) {
        if (cameraTypeData !is Group) {
            return
        }

        if (!checkGroup(cameraTypeData)) {
            isSlave.postValue(true)
        }

        groupFromCamera = cameraTypeData

        val masterPosition = parsePosition(cameraTypeData.masterPosition) ?: GroupPosition.FRONT
        setMaster(masterPosition)

        statusMap.entries.forEach { (groupPosition, status) ->
            status.deviceId.set(cameraTypeData.memberIds[groupPosition] ?: "--")
        }
    }

    private fun getCurrentStatus(cameraTypeData: CameraTypeData? = groupFromCamera): MemberStatus? {
        return groupFromCamera?.let { group ->
            (parsePosition(group.currentPosition) ?: return null).let {
                statusMap[it]
            }
        }
    }

    /**
     * True only for a Group whose masterPosition equals its currentPosition; null or any other
     * type gives false.
     */
    private fun checkGroup(cameraTypeData: CameraTypeData?): Boolean {
        return if (cameraTypeData is Group) {
            cameraTypeData.run {
                masterPosition == currentPosition
            }
        } else {
            false
        }
    }


    /**
     * The reset to false, null and -1 happens as soon as this is called, not on subscription, so
     * it also happens when readSequentially builds its task map.
     */
    private fun getGroupUploadJobs(device: KartaCamDevice): Single<GetGroupJobsResponse> {
        isUploadFinish.postValue(false)
        uploadJob.set(null)
        uploadStatus.set(-1)
        // Wrapping the call in flatMap delays reading groupFromCmt until subscription, so task 8
        // sees the value that task 7 stored. A missing group id or one of 0 or less fails with the
        // no-group error.
        return Single.just(true)
            .flatMap {
                val groupId = groupFromCmt?.groupId ?: -1L
                if (groupId > 0) device.getGroupUploadJobs(groupId) else Single.error(
                    createNoGroupException()
                )
            }
            .doOnSuccess {
                logger.d(TAG, "getGroupUploadJobs $it")
                showUploadJob(getShowUploadJob(it))
            }
            .doOnError {
                logger.e(TAG, "getGroupUploadJobs failed: $it")
                uploadStatus.set(-1)
            }
    }

    /**
     * Returns the first unfinished job whose members match this group; it returns null when
     * groupFromCamera is null or nothing matches.
     */
    private fun getShowUploadJob(response: GetGroupJobsResponse): GroupJob? {
        return groupFromCamera?.let { group ->
            response.result.groupJobs.firstOrNull {
                isJobMatchThisGroup(group, it) && !it.isFinished
            }
        }
    }

    /**
     * The job must have as many member jobs as the group has member ids, and each member job's
     * device id must equal the group's id at the same position. Example: 4 members against 3
     * member jobs returns false at once.
     */
    private fun isJobMatchThisGroup(group: Group, groupJob: GroupJob): Boolean {
        if (group.memberIds.size != groupJob.memberJobs.size) {
            return false
        }

        groupJob.memberJobs.forEach {
            // Any member job whose position can't be parsed rejects the whole job.
            val position = parsePosition(it.position.toByte()) ?: return false
            val deviceId = group.memberIds[position]
            if (deviceId != it.deviceId) {
                return false
            }
        }
        return true
    }

    /**
     * Choosing 0 requires both group records to agree through matchGroupInfo; otherwise, with no
     * job, the status goes to -1.
     */
    private fun showUploadJob(job: GroupJob?) {
        if (job != null) {
            uploadStatus.set(1)

            startUpdateUploadProgress(job)
        } else if (verifyGroupInfo()) {
            uploadStatus.set(0)
        } else {
            uploadStatus.set(-1)
        }
    }

    private fun verifyGroupInfo(): Boolean {
        return groupFromCamera?.let { group ->
            groupFromCmt?.let { cmtGroup ->
                group.matchGroupInfo(cmtGroup)
            } ?: false
        } ?: false
    }

    /**
     * Disposing first means at most one polling stream is ever held in uploadDisposable.
     */
    private fun stopUpdateUploadProgress() {
        uploadDisposable?.let {
            it.dispose()
            uploadDisposable = null
        }
    }

    /**
     * doOnSubscribe shows the given job at once, because the first interval tick comes only after
     * 10 seconds. Polling stops once a fetched job reports isFinished.
     */
    private fun startUpdateUploadProgress(groupJob: GroupJob) {
        stopUpdateUploadProgress()

        uploadDisposable = Observable.interval(10, TimeUnit.SECONDS)
            .flatMapMaybe {
                // A failed poll is turned into an empty result, so one error doesn't end the
                // interval.
                getUploadProgressMaybe().onErrorComplete()
            }
            .takeUntil { it.isFinished }
            .doOnSubscribe {
                updateGroupJob(groupJob)
            }
            .subscribe({}, {})
            .apply { bind(this@GroupSettingsVM) }
    }

    /**
     * A finished job sets every member to 100% through onUploadFinished; otherwise each member's
     * progress is uploaded over total, times 100, cut to an integer.
     */
    private fun updateGroupJob(groupJob: GroupJob) {
        uploadJob.set(groupJob)
        if (groupJob.isFinished) {
            onUploadFinished()
        } else {
            for (memberJob in groupJob.memberJobs) {
                val position = parsePosition(memberJob.position.toByte()) ?: continue
                // Example: 30 of 120 images gives 25. A total of 0 gives 100 so that no division
                // happens, and positions that can't be parsed are skipped.
                statusMap[position]?.uploadData?.uploadProgress?.set(
                    if (memberJob.totalImageCount > 0) {
                        (memberJob.uploadImageCount * 100f / memberJob.totalImageCount).toInt()
                    } else {
                        100
                    }
                )
            }
        }
    }

    /**
     * Does nothing until the camera group, the server group and the device are all present. The
     * two times go through localStartTime2UtcTime and localEndTime2UtcTime before they are sent.
     */
    fun startUploadCustom(view: View, startTimeUtc: Long, endTimeUtc: Long) {
        val group = groupFromCamera ?: return
        val cmtGroup = groupFromCmt ?: return
        val device = this.device ?: return

        checkStartUpload(view) {
            val utcStartTime = localStartTime2UtcTime(startTimeUtc)
            val utcEndTime = localEndTime2UtcTime(endTimeUtc)

            // 开始时间不早于组最后一次更新的时间
            val required = Math.max(cmtGroup.updatedAt, utcStartTime)

            showUploadJob(
                device.startUploadGroupCustom(
                    group,
                    cmtGroup.groupId,
                    cmtGroup.updatedAt,
                    required,
                    utcEndTime
                ),
                device,
                view
            )
        }
    }

    /**
     * Same checks as the custom range, but only the group id and its updatedAt are passed, without
     * a time range.
     */
    fun startUploadAll(view: View) {
        val group = groupFromCamera ?: return
        val cmtGroup = groupFromCmt ?: return
        val device = this.device ?: return

        checkStartUpload(view) {
            showUploadJob(
                device.startUploadGroupAll(
                    group,
                    cmtGroup.groupId,
                    cmtGroup.updatedAt
                ),
                device,
                view
            )
        }
    }

    /**
     * Requires all four members to be connected; otherwise it shows an error and never calls the
     * handler. A cellular network type on any member asks for confirmation first.
     */
    private fun checkStartUpload(view: View, successHandler: (View) -> Unit) {
        if (!checkConnected()) {
            errorShow.showError(R.string.error_group_no_connection)
            return
        }

        if (checkIsNetworkCellular()) {
            showCellularUploadPopup(view, successHandler)
        } else {
            successHandler(view)
        }
    }

    /**
     * The handler runs only after the positive button, and the dialog is dismissed on both
     * buttons.
     */
    private fun showCellularUploadPopup(view: View, successHandler: (View) -> Unit) {
        val popupBinding =
            DataBindingUtil.inflate<KartaDialogBinding>(
                LayoutInflater.from(view.context),
                R.layout.karta_dialog,
                null,
                false
            )
        // The dialog is shown before its view model is assigned; the button callbacks capture this
        // dialog to close it.
        val dialog = AlertDialog.Builder(view.context, R.style.KartaRoundDialog)
            .setView(popupBinding.root)
            .show()
        popupBinding.vm = object : KartaDialogViewModel(
            R.string.cellular_upload_dialog_title,
            R.string.cellular_upload_dialog_desc,
            R.string.yes,
            R.string.cancel
        ) {
            override fun onPositiveButtonClicked(view: View) {
                dialog.dismiss()
                successHandler(view)
            }

            override fun onNegativeButtonClicked(view: View) {
                dialog.dismiss()
            }
        }
    }


    /**
     * Returns false for a member whose connected flag is false or not yet set.
     */
    private fun checkConnected(): Boolean {
        for ((_, value) in statusMap.entries) {
            if (value.isConnected.get() != true) {
                return false
            }
        }
        return true
    }

    /**
     * Network types 0, 2 and 3 count; members whose type is still null are skipped.
     */
    private fun checkIsNetworkCellular(): Boolean {
        for ((_, value) in statusMap.entries) {
            when (value.networkType.get() ?: continue) {
                3.toByte(),
                2.toByte(),
                0.toByte() -> return true
            }
        }
        return false
    }

    /**
     * After the create call succeeds, the job list is fetched again so that the new job goes
     * through the same matching and polling path. The result is observed on uiScheduler, and the
     * loading state is tied to view.
     */
    private fun showUploadJob(
        jobSingle: Single<CreateGroupJobResponse>,
        device: KartaCamDevice,
        view: View
    ) {
        jobSingle.flatMap {
            logger.d(TAG, "showUploadJob after create $it")
            // Resets the status first, so the value -1 stays until the job list query decides a
            // new one.
            uploadStatus.set(-1)
            getGroupUploadJobs(device)
        }
            .observeOn(uiScheduler)
            .bindLoading(view)
            .subscribe({
                logger.d(TAG, "showUploadJob after query $it")
            }, {
                logger.e(TAG, "showUploadJob failed $it")
                // Failures from both the create call and the follow-up query end up here.
                handleCreateJobError(it)
            })
            .bind(this)
    }


    fun getUploadProgress(view: View) {
        getUploadProgress()
    }

    /**
     * Without a current job there is nothing to resume. Otherwise one query runs at once, and
     * polling restarts from the fetched job, or from the current one if the query fails. An empty
     * result leaves polling stopped.
     */
    private fun getUploadProgress() {
        val uploadJob = uploadJob.get() ?: return
        stopUpdateUploadProgress()
        getUploadProgressMaybe()
            .onErrorReturnItem(uploadJob)
            .subscribe({ startUpdateUploadProgress(it) }, {})
            .bind(this)
    }

    /**
     * Fails when the device, the server group or a current job is missing. Otherwise it fetches
     * the group's jobs and picks the one with the current groupJobId.
     */
    private fun getUploadProgressMaybe(): Maybe<GroupJob> {
        val device = this.device ?: return Maybe.error(createNoConnectionException())
        val cmtGroup = groupFromCmt ?: return Maybe.error(createNoGroupException())
        val groupId = cmtGroup.groupId
        return uploadJob.get()?.let { groupJob ->
            device.getGroupUploadJobs(groupId).flatMapMaybe {
                // A job found here updates the progress right away, inside the flatMapMaybe,
                // before the job is emitted.
                val target = it.result.groupJobs.firstOrNull { it.groupJobId == groupJob.groupJobId }
                target?.let { job ->
                    logger.d(TAG, "getUploadProgressMaybe job=$job")
                    updateGroupJob(job)
                    Maybe.just(job)
                } ?: run {
                    logger.d(TAG, "getUploadProgressMaybe not found this job")
                    // A job that is no longer listed is treated as finished and gives an empty
                    // result.
                    onUploadFinished()
                    Maybe.empty()
                }
            }.doOnError {
                logger.e(TAG, "getUploadProgressMaybe failed: $it")
            }
        } ?: Maybe.error(createOperationFailureException("There is no upload job now."))
    }

    /**
     * Setting progress to 100 for every member keeps the bars full while the finish popup is
     * shown.
     */
    private fun onUploadFinished() {
        statusMap.entries.forEach {
            it.value.uploadData.uploadProgress.set(100)
        }
        isUploadFinish.postValue(true)
    }

    /**
     * Error codes 10026, 10038, 10034 and 10035 each map to their own message; any other code, or
     * a missing one, gets the generic upload error.
     */
    private fun handleCreateJobError(throwable: Throwable) {
        val resId = when (throwable.getKartaCamErrorCode()) {
            10026 -> R.string.error_no_upload_image
            10038 -> R.string.error_upload_time_overlap
            10034 -> R.string.error_upload_no_group
            10035 -> R.string.error_upload_group_not_ready
            else -> R.string.error_upload_group
        }
        errorShow.showError(resId)
    }


    /**
     * Closing the popup, in any way, queries the job list again, which clears the finished flag
     * and resets the status.
     */
    fun showUploadFinishPopup(context: Context) {
        var binding: PopupUploadFinishBinding? =
            PopupUploadFinishBinding.inflate(LayoutInflater.from(context), null, false)

        val popup = AlertDialog.Builder(context, R.style.KartaRoundDialog)
            .setView(binding?.root)
            .setOnDismissListener {
                this.device?.let {
                    getGroupUploadJobs(it).subscribe({}, {}).bind(this)
                }
            }
            .show()

        // Uses the total image count of the current job, or 0 when there is no job.
        binding!!.uploadCompleteImages.text =
            context.getString(
                R.string.upload_complete_images,
                uploadJob.get()?.totalImgCount ?: 0L
            )

        binding!!.uploadCompleteClose.setOnClickListener {
            popup.dismiss()
            // Clearing the binding happens only on the close button; other ways of dismissing
            // leave it set.
            binding = null // 释放binding引用
        }
    }

    /**
     * Pairs with onStart: polling stops while the screen is stopped and resumes through
     * getUploadProgress.
     */
    fun onStop() {
        stopUpdateUploadProgress()
    }

    fun onStart() {
        getUploadProgress()
    }


    /**
     * The current activity is finished only when an activity can be found for the view.
     */
    fun openSingleSettingsActivity(view: View) {
        activity(view)?.let {
            startSingleSettingsActivity(it, deviceId, true)
            it.finish()
        }
    }

    /**
     * Falls back to this device's id when there is no camera group, when the master position can't
     * be parsed, or when no member id is stored at that position.
     */
    fun getMasterId(): String {
        val group = groupFromCamera ?: return deviceId
        val masterPosition = parsePosition(group.masterPosition)
        return group.memberIds[masterPosition] ?: deviceId
    }

    companion object {
        private const val TAG = "GroupSettingsVM"
    }
}
