/*
 * Starts and tracks uploads of images held on a camera device, both for a single device and for a
 * group of members. Each method builds an RxJava chain that queries the device (image ranges and
 * image counts), turns the results into an upload request, and returns the server's job response,
 * or polls the device to report progress. Group uploads first read group information from the
 * device and then take the group id and update time from that response into the time-range and
 * member-job steps. Time ranges are merged across members by the two handleGroupUploadTime
 * helpers, and the member-job list is built only when every member has a count.
 */
package com.pridatro.karta.cam.device

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.exception.createNoImageException
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.GroupImgFirstTimeData
import com.pridatro.karta.cam.model.GroupImgNumberData
import com.pridatro.karta.cam.model.GroupImgRangeData
import com.pridatro.karta.cam.model.UploadInfoData
import com.pridatro.karta.cam.model.UploadJobStatusData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.model.parseUploadInfoData
import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.request.MemberJobRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class UploadUseCaseImp(private val logger: Logger) : UploadUseCase {

    companion object {
        private const val TAG = "UploadUseCaseImp"
        /**
         * The value is 10 * 1000 = 10000, passed to setTimeout by both group upload paths.
         */
        private const val UPLOAD_DEFAULT_TIME_OUT = 10 * 1000L
    }

    override fun getCurrentUploadInfo(device: OperationDevice): Single<UploadInfoData> {
        // The notification Single is built before the write, and zipWith subscribes to it first,
        // so the listener is in place before the write that asks the device to respond.
        val infoSingle = observeUploadInfo(device).firstOrError()
        val requestSingle = device
            .write(2, 16, byteArrayOf())
            .toSingleDefault(true)

        return infoSingle
            .zipWith(requestSingle, UploadUseCaseImpGetCurrentUploadInfoClosure)
            .setTimeout()
    }

    @VisibleForTesting
    internal fun observeUploadInfo(device: OperationDevice): Observable<UploadInfoData> {
        // Notifications that parseUploadInfoData cannot parse yield null and are dropped as empty,
        // not treated as errors. doOnError only logs, so a stream error still reaches the
        // subscriber.
        return device
            .observeNotification(16)
            .flatMap { data ->
                val info = parseUploadInfoData(data)
                if (info == null) {
                    Observable.empty()
                } else {
                    logger.d(TAG, "observeUploadInfo $info")
                    Observable.just(info)
                }
            }
            .doOnError { throwable ->
                logger.printStackTrace(
                    throwable
                )
            }
    }

    override fun startUploadAll(device: KartaCamDevice): Single<UploadJobsResponse> {
        // Uploads the whole span the device reports from getImgRange, using upload type 1. The
        // public custom-dates overload below uses type 2 instead.
        return device
            .getImgRange()
            .flatMap {
                startUploadCustomDates(
                    device,
                    it.startUtcTime,
                    it.endUtcTime,
                    1
                )
            }
    }

    override fun startUploadCustomDates(
        device: KartaCamDevice,
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<UploadJobsResponse> {
        return startUploadCustomDates(
            device,
            startUtcTime,
            endUtcTime,
            2
        )
    }

    private fun startUploadCustomDates(
        device: KartaCamDevice,
        startUtcTime: Long,
        endUtcTime: Long,
        uploadType: Int
    ): Single<UploadJobsResponse> {
        // The device image count for the span is fetched first, and the closure receives it
        // together with the span and the upload type.
        return device
            .getImgNumber(startUtcTime, endUtcTime)
            .flatMap(
                UploadUseCaseImpStartUploadCustomDatesClosure(device, startUtcTime, endUtcTime, uploadType)
            )
    }

    @SuppressLint("CheckResult")
    override fun filterUploadJobs(
        device: KartaCamDevice,
        originJobs: List<UploadJob>?
    ): Single<List<UploadJob>> {
        // A null or empty list returns an empty list at once, with no device query.
        if (originJobs.isNullOrEmpty()) {
            return Single.just(listOf())
        }
        // Completing the boundary flushes all valid jobs as a single list
        val completeSignal = PublishSubject.create<List<UploadJob>>()
        return checkUploadJobs(device, originJobs)
            .doOnComplete { completeSignal.onComplete() }
            .buffer(completeSignal)
            .firstOrError()
    }

    override fun findFirstValidUploadJob(
        device: KartaCamDevice,
        originJobs: List<UploadJob>?
    ): Single<UploadJob> {
        // If no job passes the checks, firstOrError fails with NoSuchElementException instead of
        // completing empty.
        return checkUploadJobs(device, originJobs)
            .firstOrError()
    }

    @VisibleForTesting
    internal fun checkUploadJobs(
        device: KartaCamDevice,
        originJobs: List<UploadJob>?
    ): Observable<UploadJob> {
        // A null list is treated as empty. Jobs passing the first filter are each checked against
        // a fresh image count from the device. Because flatMapMaybe runs these queries
        // concurrently, results arrive in completion order, not input order.
        return Observable
            .fromIterable(originJobs.orEmpty())
            .filter(UploadUseCaseImpCheckUploadJobsClosure)
            .flatMapMaybe { job ->
                getImgNumber(device, job.startTimeUtc, job.endTimeUtc)
                    .filter(UploadUseCaseImpCheckUploadJobsClosure2x1)
                    .map(UploadUseCaseImpCheckUploadJobsClosure2x2(job))
            }
    }

    override fun observeUploadJobProgress(
        device: KartaCamDevice,
        uploadJob: UploadJob,
        updateIntervalInSeconds: Long
    ): Observable<UploadProgressData> {
        // interval only ticks after 5 seconds, so the merged just(1L) triggers an immediate first
        // poll. Each tick re-reads the image count for the job's time span.
        return Observable
            .interval(5L, TimeUnit.SECONDS)
            .mergeWith(Observable.just(1L))
            .flatMapSingle {
                getImgNumber(device, uploadJob.startTimeUtc, uploadJob.endTimeUtc)
            }
            .filterUploadJobProgress(device, uploadJob)
            .map(UploadUseCaseImpObserveUploadJobProgressClosure2)
    }

    override fun observeUploadJobStatus(device: OperationDevice): Observable<UploadJobStatusData> {
        // Listens on notification 19, decodes each payload with the closure, and logs every
        // decoded status.
        return device
            .observeNotification(19, UploadUseCaseImpObserveUploadJobStatusClosure)
            .doOnNext { logger.d(TAG, "observeUploadTaskStatus $it") }
    }

    // Retries on error up to retryTime times
    internal fun getImgNumber(
        device: KartaCamDevice,
        startUtcTime: Long,
        endUtcTime: Long,
        retryTime: Int = 3
    ) = device
        .getImgNumber(startUtcTime, endUtcTime)
        .onErrorResumeNext(
            UploadUseCaseImpGetImgNumberClosure(retryTime, this, device, startUtcTime, endUtcTime)
        )

    override fun startUploadGroupAll(
        device: KartaCamDevice,
        groupInfo: Group
    ): Single<CreateGroupJobResponse> {
        // Reads the group information from the device first, so the upload uses the group id and
        // update time the device reports, not values held by the caller.
        return checkInfo(device, groupInfo)
            .flatMap { response ->
                startUploadGroupAll(device, groupInfo, response.result.groupId, response.result.updatedAt)
            }
    }

    override fun startUploadGroupAll(
        device: KartaCamDevice,
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        // The time range comes from the device, and the upload itself is type 1.
        return getUploadTime(device, groupUpdatedTimeUtc)
            .flatMap {
                val (startTime, endTime) = it
                startGroupUpload(
                    device,
                    startTime,
                    endTime,
                    groupId,
                    1,
                    groupInfo
                )
            }
            .setTimeout(UPLOAD_DEFAULT_TIME_OUT)
    }

    private fun getUploadTime(device: KartaCamDevice, groupUpdatedTimeUtc: Long): Single<Pair<Long, Long>> {
        // Devices passing isFeatureVersionValid(7) take the range through a further device step in
        // the closure. Older devices use only the per-member ranges, with the start clamped to the
        // group's update time.
        return if (device.isFeatureVersionValid(7)) {
            device
                .getGroupImgRange()
                .flatMap(UploadUseCaseImpGetUploadTimeClosure(device, groupUpdatedTimeUtc, this))
        } else {
            device
                .getGroupImgRange()
                .map { imgRangeData ->
                    handleGroupUploadTimeWithGroupCreatedTime(
                        groupUpdatedTimeUtc,
                        imgRangeData
                    )
                }
        }
    }

    override fun startUploadGroupCustom(
        device: KartaCamDevice,
        groupInfo: Group,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        return checkInfo(device, groupInfo)
            .flatMap { response ->
                startUploadGroupCustom(
                    device,
                    groupInfo,
                    response.result.groupId,
                    response.result.updatedAt,
                    startTimeUtc,
                    endTimeUtc
                )
            }
    }

    override fun startUploadGroupCustom(
        device: KartaCamDevice,
        groupInfo: Group,
        groupId: Long,
        groupUpdatedTimeUtc: Long,
        startTimeUtc: Long,
        endTimeUtc: Long
    ): Single<CreateGroupJobResponse> {
        // Single.just(true) only gives the closure a place to check the update time against the
        // start time. If the closure throws, the Single fails before any device query or upload is
        // made.
        return Single.just(true)
            .doOnSuccess(UploadUseCaseImpStartUploadGroupCustomClosure2(groupUpdatedTimeUtc, startTimeUtc))
            .flatMap {
                startGroupUpload(
                    device,
                    startTimeUtc,
                    endTimeUtc,
                    groupId,
                    2,
                    groupInfo
                )
            }
            .setTimeout(UPLOAD_DEFAULT_TIME_OUT)
    }

    override fun observeGroupUploadJobProgress(
        device: KartaCamDevice,
        groupId: Long,
        groupJobId: Long,
        updateIntervalInSeconds: Long
    ): Observable<UploadProgressData> {
        // The first poll happens only after one full interval. switchMapMaybe drops a poll still
        // running when the next tick arrives, so a slow device reply never overlaps a newer one.
        // The takeUntil predicate ends the stream after emitting the value that satisfies it.
        return Observable
            .interval(updateIntervalInSeconds, TimeUnit.SECONDS)
            .switchMapMaybe(UploadUseCaseImpObserveGroupUploadJobProgressClosure(device, groupId, groupJobId))
            .takeUntil(UploadUseCaseImpObserveGroupUploadJobProgressClosure2(device))
            .map(UploadUseCaseImpObserveGroupUploadJobProgressClosure3)
    }

    private fun startGroupUpload(
        device: KartaCamDevice,
        startTimeUtc: Long,
        endTimeUtc: Long,
        groupID: Long,
        uploadType: Int,
        groupInfo: Group
    ): Single<CreateGroupJobResponse> {
        // The map step throws when no member has images, and throws StartUploadException when the
        // request cannot be built. Either way the job-creation step after it is never reached.
        return device
            .getGroupImgNumber(startTimeUtc, endTimeUtc)
            .map { groupImgNumberData ->
                val hasImage = checkImageCnt(groupImgNumberData)
                if (!hasImage) {
                    throw createNoImageException()
                }
                createMemberJobRequest(
                    startTimeUtc,
                    endTimeUtc,
                    uploadType,
                    groupInfo,
                    groupImgNumberData
                ) ?: throw StartUploadException(
                    "Could not obtain some member jobs' info.",
                    103,
                    10037
                )
            }
            .flatMap(UploadUseCaseImpStartGroupUploadClosure2(device, groupID))
    }

    /**
     * Returns true when any member count is above zero. An empty map gives false, which makes
     * startGroupUpload fail with the no-image error.
     */
    private fun checkImageCnt(groupImgNumberData: GroupImgNumberData): Boolean {
        var hasImageCount = false
        groupImgNumberData.numberMap.entries.forEach {
            if (it.value > 0) {
                hasImageCount = true
                return@forEach
            }
        }
        return hasImageCount
    }

    @VisibleForTesting
    internal fun createMemberJobRequest(
        startTimeUtc: Long,
        endTimeUtc: Long,
        uploadType: Int,
        groupInfo: Group,
        groupImgNumberData: GroupImgNumberData
    ): CreateGroupJobRequest? {
        val memberCount = groupInfo.memberIds.size
        val memberJobCount = groupImgNumberData.numberMap.size
        // Counts must match one to one. For example, 3 members with counts for only 2 positions
        // yields null.
        if (memberCount != memberJobCount) {
            return null
        }

        val memberJobList = mutableListOf<MemberJobRequest>()
        // Jobs are added in memberIds iteration order. Any member whose position has no count
        // aborts the whole request with null rather than sending a partial list.
        groupInfo.memberIds.forEach { (position, id) ->
            val imgNumber = groupImgNumberData.numberMap[position]
            if (imgNumber != null) {
                memberJobList.add(
                    MemberJobRequest(id, position.position.toInt(), imgNumber.toLong())
                )
            } else {
                return null
            }
        }
        return CreateGroupJobRequest(startTimeUtc, endTimeUtc, uploadType, memberJobList)
    }

    @VisibleForTesting
    internal fun handleGroupUploadTimeWithGroupCreatedTime(
        groupCreatedTimeUtc: Long,
        rangeData: GroupImgRangeData
    ): Pair<Long, Long> {
        var minStartTime = Long.MAX_VALUE
        var maxEndTime = 0L

        // Members whose start and end are both zero are skipped. Example: ranges (100,200), (0,0)
        // and (150,300) give min 100 and max 300, and a group time of 120 then raises the start to
        // 120, giving (120,300).
        rangeData.rangeMap.entries.forEach { rangeEntry ->
            val startUtcTime = rangeEntry.value.startUtcTime
            val endUtcTime = rangeEntry.value.endUtcTime
            if (startUtcTime == 0L && endUtcTime == 0L) {
                return@forEach
            }
            if (startUtcTime < minStartTime) {
                minStartTime = startUtcTime
            }
            if (endUtcTime > maxEndTime) {
                maxEndTime = endUtcTime
            }
        }

        // If every entry was skipped, the start stays Long.MAX_VALUE and the end stays 0, so the
        // caller gets an inverted range.
        minStartTime = maxOf(minStartTime, groupCreatedTimeUtc)

        return Pair(minStartTime, maxEndTime)
    }

    @VisibleForTesting
    internal fun handleGroupUploadTimeWithFirstTime(
        rangeData: GroupImgRangeData,
        firstTimeData: GroupImgFirstTimeData
    ): Pair<Long, Long> {
        var minStartTime = Long.MAX_VALUE
        var maxEndTime = 0L

        // Only members with a non-zero first time count, and the end is taken only from those
        // members' ranges. Example: ends s1=500 and s2=800 with first times s1=300 and s2 missing
        // gives (300,500). If all members are skipped, the result is (Long.MAX_VALUE, 0).
        rangeData.rangeMap.entries.forEach { rangeEntry ->
            val (serviceId, rangeItemData) = rangeEntry
            val imageRangeEndTime = rangeItemData.endUtcTime

            val firstTime = firstTimeData.firstTimeMap[serviceId] ?: return@forEach
            if (firstTime == 0L) {
                return@forEach
            }
            if (firstTime < minStartTime) {
                minStartTime = firstTime
            }
            if (imageRangeEndTime > maxEndTime) {
                maxEndTime = imageRangeEndTime
            }
        }

        return Pair(minStartTime, maxEndTime)
    }

    /**
     * Fetches the group information from the device and passes it with the expected groupInfo to
     * the closure on success. An exception thrown there fails the group upload before any time
     * range is read.
     */
    private fun checkInfo(device: KartaCamDevice, groupInfo: Group) = device
        .getGroupInformation()
        .doOnSuccess(UploadUseCaseImpCheckInfoClosure(groupInfo))
}
