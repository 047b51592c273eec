/*
 * Implements ApiUseCase by wrapping each KartaCamApi call in a Single that subscribes on the
 * injected scheduler and passes failures to KartaCamManager.publishTokenExpiredIfNeeded. The auth
 * token is read from KartaCamManager as each method builds its request. The group calls first turn
 * 404 responses, and for job creation also 409 responses, into library exceptions, so the token
 * check and callers see those instead of the raw error. The quota call also checks that the
 * response belongs to the requested device before mapping it to DataQuota.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.exception.createNoGroupException
import com.pridatro.karta.cam.exception.createQueryDataQuotaException
import com.pridatro.karta.cam.exception.getHttpCode
import com.pridatro.karta.cam.model.DataQuota
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.request.CreateUploadJobRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GetGroupJobsResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.UploadJobsResponse

import io.reactivex.Scheduler
import io.reactivex.Single

internal class ApiUseCaseImp(
    private val api: KartaCamApi,
    private val scheduler: Scheduler
) : ApiUseCase {

    /**
     * The custom getter reads KartaCamManager.authToken on every access, so the token is taken
     * when a method is called and builds its Single, not when the Single is subscribed.
     */
    private val authToken get() = KartaCamManager.authToken

    // The second argument of publishTokenExpiredIfNeeded identifies which request the token expired on.
    override fun queryDataQuota(deviceId: String): Single<DataQuota> =
        api.getCameraQuota(
            token = authToken,
            deviceId = deviceId
        ).doOnSuccess { response ->
            if (response.deviceId != deviceId) {
                // Throwing inside doOnSuccess turns a response for another device into an error,
                // which skips map and also reaches doOnError below.
                throw createQueryDataQuotaException()
            }
        }.doOnError {
            KartaCamManager.publishTokenExpiredIfNeeded(it, 3)
        }.map {
            // Keeps only the two quota figures; the device ID was needed just for the check above.
            DataQuota(
                totalQuota = it.totalQuota,
                quotaUsage = it.quotaUsage,
            )
        }.subscribeOn(scheduler)

    /**
     * The job name is the prefix plus the device ID, so for device "abc" the job is named
     * "CAMERA-abc".
     */
    override fun createUploadJob(
        deviceId: String,
        startTimeUtc: Long,
        endTimeUtc: Long,
        totalImgCount: Int,
        uploadType: Int
    ): Single<UploadJobsResponse> =
        api.createUploadJob(
            authToken,
            deviceId,
            CreateUploadJobRequest(
                startTimeUtc = startTimeUtc,
                endTimeUtc = endTimeUtc,
                totalImageCount = totalImgCount,
                jobName = UPLOAD_JOB_NAME_PREFIX + deviceId,
                uploadType = uploadType
            )
        ).subscribeOn(scheduler)
            .doOnError {
                KartaCamManager.publishTokenExpiredIfNeeded(it, 4)
            }

    override fun getUploadJobs(deviceId: String): Single<UploadJobsResponse> =
        api.getUploadJobs(authToken, deviceId)
            .subscribeOn(scheduler)
            .doOnError {
                KartaCamManager.publishTokenExpiredIfNeeded(it, 4)
            }

    /**
     * Both the job ID and the device ID go to the API, and the result comes back as an
     * UploadJobsResponse.
     */
    override fun stopUploadJob(jobId: Long, deviceId: String): Single<UploadJobsResponse> =
        api.stopUploadJob(authToken, jobId, deviceId)
            .subscribeOn(scheduler)
            .doOnError {
                KartaCamManager.publishTokenExpiredIfNeeded(it, 4)
            }

    /**
     * onErrorResumeNext runs before doOnError, so on a 404 the token check receives the no-group
     * exception rather than the HTTP error; every other error passes through as is.
     */
    override fun getGroupInformation(deviceId: String): Single<GroupInfoResponse> =
        api.getGroupInformation(authToken, deviceId)
            .subscribeOn(scheduler)
            .onErrorResumeNext { e ->
                when (e.getHttpCode()) {
                    HTTP_CODE_404 -> Single.error(createNoGroupException())
                    else -> Single.error(e)
                }
            }
            .doOnError { e -> KartaCamManager.publishTokenExpiredIfNeeded(e, 5) }

    override fun getGroupUploadJobs(groupID: Long): Single<GetGroupJobsResponse> =
        api.getGroupUploadJobs(authToken, groupID)
            .subscribeOn(scheduler)
            .onErrorResumeNext { e ->
                when (e.getHttpCode()) {
                    HTTP_CODE_404 -> Single.error(createNoGroupException())
                    else -> Single.error(e)
                }
            }
            .doOnError { e -> KartaCamManager.publishTokenExpiredIfNeeded(e, 4) }

    /**
     * Besides 404, a 409 conflict is also remapped to a StartUploadException with its own message
     * and codes; unlisted errors are rethrown unchanged.
     */
    override fun createGroupUploadJob(groupID: Long, request: CreateGroupJobRequest): Single<CreateGroupJobResponse> =
        api.createGroupUploadJob(authToken, groupID, request)
            .subscribeOn(scheduler)
            .onErrorResumeNext { e ->
                when (e.getHttpCode()) {
                    // Unlike the other group calls, a 404 here yields a StartUploadException
                    // rather than the no-group exception.
                    HTTP_CODE_404 -> Single.error(
                        StartUploadException(
                            "The camera is not in a group.",
                            104,
                            10034
                        )
                    )

                    HTTP_CODE_409 -> Single.error(
                        StartUploadException(
                            "There is already a job whose duration overlaps.",
                            105,
                            10038
                        )
                    )

                    else -> Single.error(e)
                }
            }
            .doOnError { e -> KartaCamManager.publishTokenExpiredIfNeeded(e, 4) }
}
