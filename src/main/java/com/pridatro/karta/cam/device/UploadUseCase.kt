/*
 * Declares the upload operations for a camera device. Single results carry one server response or
 * job, and Observables stream job status or periodic progress. Uploads can cover everything, a
 * custom time range, or a Group. Below the interface, an Observable extension turns a stream of
 * remaining-image counts into (total, uploaded) pairs for a given UploadJob.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.UploadInfoData
import com.pridatro.karta.cam.model.UploadJobStatusData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

interface UploadUseCase {

    fun getCurrentUploadInfo(device: OperationDevice): Single<UploadInfoData>

    fun observeUploadJobStatus(device: OperationDevice): Observable<UploadJobStatusData>

    fun startUploadAll(device: KartaCamDevice): Single<UploadJobsResponse>

    fun startUploadCustomDates(
        device: KartaCamDevice,
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<UploadJobsResponse>

    /**
     * originJobs is nullable, so an implementation must handle a null list as well as an empty
     * one.
     */
    fun findFirstValidUploadJob(device: KartaCamDevice, originJobs: List<UploadJob>?): Single<UploadJob>

    fun filterUploadJobs(device: KartaCamDevice, originJobs: List<UploadJob>?): Single<List<UploadJob>>

    fun observeUploadJobProgress(
        device: KartaCamDevice,
        uploadJob: UploadJob,
        updateIntervalInSeconds: Long = 5
    ): Observable<UploadProgressData>

    fun observeGroupUploadJobProgress(
        device: KartaCamDevice,
        groupId: Long,
        groupJobId: Long,
        updateIntervalInSeconds: Long = 10
    ): Observable<UploadProgressData>

    fun startUploadGroupAll(
        device: KartaCamDevice,
        groupInfo: Group
    ): Single<CreateGroupJobResponse>

    /**
     * This overload supplies groupId and groupUpdatedTimeUtc explicitly, while the shorter form
     * above takes only the Group. The custom-range overloads follow the same pattern.
     */
    fun startUploadGroupAll(
        device: KartaCamDevice,
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long
    ): Single<CreateGroupJobResponse>

    fun startUploadGroupCustom(
        device: KartaCamDevice,
        groupInfo: Group,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse>

    fun startUploadGroupCustom(
        device: KartaCamDevice,
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse>
}

private const val UNKNOWN_PIC_NUMBER = -1
private const val TAG = "UploadUseCaseImp"
/**
 * These two values match the defaults of updateIntervalInSeconds in observeUploadJobProgress and
 * observeGroupUploadJobProgress, 5 and 10 seconds.
 */
private const val UPLOAD_UPDATE_INTERVAL = 5L
private const val GROUP_UPLOAD_UPDATE_INTERVAL = 10L
private const val GROUP_UPLOAD_TIMEOUT = 10_000L
private const val GET_IMG_NUM_RETRY_TIME = 3
private const val GET_IMG_NUM_DELAY = 2L

/**
 * Emits (total, uploaded) pairs until no images remain or the device
 * drops its secure connection.
 */
internal fun Observable<Int>.filterUploadJobProgress(
    device: KartaCamDevice,
    uploadJob: UploadJob
) =
    takeUntil { it <= 0 || device.getConnectState() != KartaCamState.CONNECTED_SECURE }
        .map {
            // takeUntil still emits the item that meets its condition. As a result, the final
            // count of zero, or the count seen when the connection leaves CONNECTED_SECURE, is
            // mapped before the stream completes. Each upstream item is a remaining count, and the
            // total is read from uploadJob. For example, with a total of 100, a remaining count of
            // 30 gives (100, 70), and 0 gives (100, 100).
            val totalImageCount = uploadJob.totalImageCount
            totalImageCount to (totalImageCount - it)
        }
