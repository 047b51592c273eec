/*
 * Declares the remote calls made for a device: data quota lookup, per-device upload jobs (create,
 * list, stop), group information, and group upload jobs. Each call returns an RxJava Single.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.DataQuota
import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GetGroupJobsResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.UploadJobsResponse

import io.reactivex.Single

interface ApiUseCase {
    fun queryDataQuota(deviceId: String): Single<DataQuota>

    /**
     * The implementation builds the job name from deviceId and forwards the other four values
     * unchanged.
     */
    fun createUploadJob(
        deviceId: String,
        startTimeUtc: Long,
        endTimeUtc: Long,
        totalImgCount: Int,
        uploadType: Int
    ): Single<UploadJobsResponse>

    fun getUploadJobs(deviceId: String): Single<UploadJobsResponse>

    fun stopUploadJob(jobId: Long, deviceId: String): Single<UploadJobsResponse>

    fun getGroupInformation(deviceId: String): Single<GroupInfoResponse>

    fun getGroupUploadJobs(groupID: Long): Single<GetGroupJobsResponse>

    fun createGroupUploadJob(groupID: Long, request: CreateGroupJobRequest): Single<CreateGroupJobResponse>
}
