/*
 * Stands in as the KartaDevice while no camera is attached. Every callback operation except
 * isRecording calls its error callback at once with a NoDeviceException and never calls its
 * success callback. Every data stream fails with that exception when subscribed, while the
 * connection-state stream emits DISCONNECTED and completes. initialize, clear and runOperation do
 * nothing, the id is empty and the type is null. Any two instances compare equal.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.model.CameraTypeData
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
 * The device held while no KartaCam is connected: never connected, and every operation ends in
 * its error callback.
 */
class NoDevice : KartaDevice {

    /**
     * Thrown by the hardwareData getter and handed to every error callback and error stream. A new
     * instance is made at each use. Because it is an IllegalStateException, handlers for that type
     * also catch it.
     */
    class NoDeviceException : IllegalStateException("No KartaCam device connected")

    /**
     * Reading always throws, which matches isHardwareDataSet returning false. Writes are dropped,
     * so a read after a write still throws.
     */
    override var hardwareData: HardwareData
        get() = throw NoDeviceException()
        set(_) {}

    /**
     * Empty because there is no camera to name; callers that compare ids get no match with a real
     * camera.
     */
    override val id: String = ""

    override val type: CameraTypeData? = null

    override suspend fun initialize() {}

    override suspend fun clear() {}

    override fun isKartaCamConnected(): Boolean = false

    override fun isHardwareDataSet(): Boolean = false

    /**
     * Observable.error emits nothing and delivers a new NoDeviceException to each subscriber as it
     * subscribes; the same applies to the other error streams below.
     */
    override fun observeWifiStatusData(): Observable<WifiStatusData> = Observable.error(NoDeviceException())

    override fun observeSettingsData(): Observable<SettingInfoData> = Observable.error(NoDeviceException())

    override fun observeRecordType(): Observable<RecordTypeData> = Observable.error(NoDeviceException())

    override fun observeUploadProgress(uploadJob: UploadJob): Observable<UploadProgressData> = Observable.error(NoDeviceException())

    override fun observeUploadProgress(): Observable<UploadProgressData> = Observable.error(NoDeviceException())

    override fun observeImageUpdate(startUtcTime: Long, trip: String, updateIntervalInSeconds: Long): Observable<Int> =
        Observable.error(NoDeviceException())

    /**
     * This is the only stream here that does not fail: each subscriber gets DISCONNECTED once and
     * then completion.
     */
    override fun observeConnectionState(): Observable<KartaCamConnectionState> = Observable.just(KartaCamConnectionState.DISCONNECTED)

    override fun observeChargeStatus(): Observable<ChargeChangedWorkStatus> = Observable.error(NoDeviceException())

    /**
     * The call returns without suspending, and onSuccess is never invoked; this holds for every
     * callback operation below except isRecording.
     */
    override suspend fun startRecording(taskId: String?, onSuccess: (StartRecordState) -> Unit, onError: (Throwable) -> Unit) =
        onError(NoDeviceException())

    override suspend fun stopRecording(taskId: String?, onSuccess: (StopRecordState) -> Unit, onError: (Throwable) -> Unit) =
        onError(NoDeviceException())

    override suspend fun getRecordType(onSuccess: (RecordTypeData) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    /**
     * Not treated as an error: it reports that the camera is not recording and has no trip id,
     * through the same callback a real device uses.
     */
    override suspend fun isRecording(onResult: (Boolean, String?) -> Unit) = onResult(false, null)

    override suspend fun cacheHardwareDataAsync(onSuccess: (HardwareData) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun getWifiStatusData(onSuccess: (WifiStatusData) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun getSettingsData(onSuccess: (SettingInfoData) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun configureApn(acceptPointName: String, mcc: String, mnc: String, userName: String?, password: String?, onSuccess: () -> Unit,
        onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun configureWifi(wifiType: DeviceWifiType, name: String, password: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        onError(NoDeviceException())

    override suspend fun openWifi(onSuccess: () -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun closeWifi(onSuccess: () -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    /**
     * The parameter names differ from the interface's; Kotlin still matches the override by
     * position and type.
     */
    override suspend fun getImageNumber(startTimeInSeconds: Long, endTimeInSeconds: Long, onResult: (Int) -> Unit, onError: (Throwable) -> Unit) =
        onError(NoDeviceException())

    override suspend fun getUploadJobs(onResult: (List<UploadJob>) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun getGroupUploadJobs(onResult: (List<GroupJob>) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun getUploadProgressData(onResult: (UploadProgressData) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun getGroupCreationTime(onSuccess: (Long) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun startUploadJob(startTimeInSeconds: Long, endTimeInSeconds: Long, onSuccess: (UploadJobsResponse) -> Unit,
        onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun startUploadJob(group: Group, startTimeInSeconds: Long, endTimeInSeconds: Long, onSuccess: (CreateGroupJobResponse) -> Unit,
        onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun startUploadAll(onSuccess: (UploadJobsResponse) -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    override suspend fun startUploadAll(group: Group, onSuccess: (CreateGroupJobResponse) -> Unit, onError: (Throwable) -> Unit) =
        onError(NoDeviceException())

    override suspend fun startUploadByTasksIds(tasksIds: List<String>, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        onError(NoDeviceException())

    override suspend fun stopUpload(uploadJobId: Long, onSuccess: (UploadJobsResponse) -> Unit, onError: (Throwable) -> Unit) =
        onError(NoDeviceException())

    override suspend fun stopUpload(onSuccess: () -> Unit, onError: (Throwable) -> Unit) = onError(NoDeviceException())

    /**
     * There is no device to run the operation on, so it is dropped.
     */
    override suspend fun runOperation(operation: CompletableOperation) {}

    /**
     * Every NoDevice stands for the same state, so a swap from one to another is no change.
     */
    override fun equals(other: Any?): Boolean = other is NoDevice

    /**
     * Returns one value for all instances, which keeps hashCode consistent with equals treating
     * every NoDevice as equal.
     */
    override fun hashCode(): Int = NoDevice::class.hashCode()
}
