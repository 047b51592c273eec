package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.fenvovel.osv.common.model.base.CompletableOperation
import com.fenvovel.osv.kartacam.model.KartaCamConnectionState
import io.reactivex.Observable

/**
 * The app's view of one KartaCam setup (a single camera, a KartaCam 2 or a group of cameras).
 * Operations take callbacks and are queued on the device, one at a time, in the order they are
 * called; an operation that a setup does not support throws [UnsupportedOperationException].
 */
interface KartaDevice {

    /**
     * Hardware data cached by [cacheHardwareDataAsync]; reading it before [isHardwareDataSet]
     * returns true throws.
     */
    var hardwareData: HardwareData

    /**
     * Id of the camera the app talks to; empty when there is none.
     */
    val id: String

    /**
     * Camera type of the setup; null when the camera has not told it.
     */
    val type: CameraTypeData?

    /**
     * Prepares the device for operations; called once when it becomes the connected device.
     */
    suspend fun initialize()

    /**
     * Stops the device's subscriptions; called when another device replaces it.
     */
    suspend fun clear()

    fun isKartaCamConnected(): Boolean

    fun isHardwareDataSet(): Boolean

    fun observeWifiStatusData(): Observable<WifiStatusData>

    fun observeSettingsData(): Observable<SettingInfoData>

    fun observeRecordType(): Observable<RecordTypeData>

    fun observeUploadProgress(uploadJob: UploadJob): Observable<UploadProgressData>

    fun observeUploadProgress(): Observable<UploadProgressData>

    fun observeImageUpdate(startUtcTime: Long, trip: String, updateIntervalInSeconds: Long): Observable<Int>

    /**
     * A stream that lets observers subscribe with or without a camera; NoDevice emits DISCONNECTED
     * here instead of failing.
     */
    fun observeConnectionState(): Observable<KartaCamConnectionState>

    fun observeChargeStatus(): Observable<ChargeChangedWorkStatus>

    /**
     * A null taskId is passed through to the setup as it is.
     */
    suspend fun startRecording(taskId: String?, onSuccess: (StartRecordState) -> Unit, onError: (Throwable) -> Unit)

    suspend fun stopRecording(taskId: String?, onSuccess: (StopRecordState) -> Unit, onError: (Throwable) -> Unit)

    suspend fun getRecordType(onSuccess: (RecordTypeData) -> Unit, onError: (Throwable) -> Unit)

    /**
     * Reports whether the camera records, with the id of the running trip when it does.
     */
    suspend fun isRecording(onResult: (Boolean, String?) -> Unit)

    suspend fun cacheHardwareDataAsync(onSuccess: (HardwareData) -> Unit, onError: (Throwable) -> Unit)

    suspend fun getWifiStatusData(onSuccess: (WifiStatusData) -> Unit, onError: (Throwable) -> Unit)

    suspend fun getSettingsData(onSuccess: (SettingInfoData) -> Unit, onError: (Throwable) -> Unit)

    suspend fun configureApn(acceptPointName: String, mcc: String, mnc: String, userName: String?, password: String?, onSuccess: () -> Unit,
        onError: (Throwable) -> Unit)

    suspend fun configureWifi(wifiType: DeviceWifiType, name: String, password: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    suspend fun openWifi(onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    suspend fun closeWifi(onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    suspend fun getImageNumber(startTimestame: Long, endTimestamp: Long, success: (Int) -> Unit, error: (Throwable) -> Unit)

    suspend fun getUploadJobs(onResult: (List<UploadJob>) -> Unit, onError: (Throwable) -> Unit)

    suspend fun getGroupUploadJobs(success: (List<GroupJob>) -> Unit, failure: (Throwable) -> Unit)

    suspend fun getUploadProgressData(onResult: (UploadProgressData) -> Unit, onError: (Throwable) -> Unit)

    suspend fun getGroupCreationTime(success: (Long) -> Unit, failure: (Throwable) -> Unit)

    /**
     * The overloads without a Group answer with an UploadJobsResponse. The Group overloads answer
     * with a CreateGroupJobResponse for the whole group.
     */
    suspend fun startUploadJob(startTimeInSeconds: Long, endTimeInSeconds: Long, onSuccess: (UploadJobsResponse) -> Unit, onError: (Throwable) -> Unit)

    suspend fun startUploadJob(group: Group, startTimeInSeconds: Long, endTimeInSeconds: Long, onSuccess: (CreateGroupJobResponse) -> Unit,
        onError: (Throwable) -> Unit)

    suspend fun startUploadAll(onSuccess: (UploadJobsResponse) -> Unit, onError: (Throwable) -> Unit)

    suspend fun startUploadAll(group: Group, success: (CreateGroupJobResponse) -> Unit, failure: (Throwable) -> Unit)

    suspend fun startUploadByTasksIds(tasksIds: List<String>, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    /**
     * Stops one job, picked by its id, and returns the job list response. The overload without an
     * id reports only success or failure.
     */
    suspend fun stopUpload(uploadJobId: Long, onSuccess: (UploadJobsResponse) -> Unit, onError: (Throwable) -> Unit)

    suspend fun stopUpload(onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    /**
     * Queues [operation] behind the device's other operations.
     */
    suspend fun runOperation(operation: CompletableOperation)
}

/**
 * Only a secure link counts as connected; a plain BLE link is still connecting.
 */
internal fun KartaCamState.toConnectionState(): KartaCamConnectionState = when (this) {
    // The when has no else branch, so adding a KartaCamState value stops compilation until it is
    // mapped here.
    KartaCamState.DISCONNECTED -> KartaCamConnectionState.DISCONNECTED
    // A BLE link without the secure session cannot yet carry operations, so the UI is told to keep
    // waiting.
    KartaCamState.CONNECTING, KartaCamState.CONNECTED_BLE -> KartaCamConnectionState.CONNECTING
    KartaCamState.CONNECTED_SECURE -> KartaCamConnectionState.CONNECTED
}

/**
 * True for the work-status changes that tell of the charger.
 */
internal fun isChargeStatusChanged(data: ChangedWorkStatusData): Boolean = data is ChargeChangedWorkStatus

/**
 * The camera writes its version strings into fixed-size slots; the padding after the text is
 * dropped so that the versions can be shown and compared.
 */
internal fun mapToHardwareData(data: HardwareData): HardwareData = data.copy(
    normalVersion = data.normalVersion.trimPadding(),
    recoveryVersion = data.recoveryVersion?.trimPadding()
)

private fun String.trimPadding() = trimEnd('\u0000', ' ')
