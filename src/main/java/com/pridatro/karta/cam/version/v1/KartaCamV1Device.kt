package com.pridatro.karta.cam.version.v1

import com.pridatro.karta.cam.model.DataQuota
import com.pridatro.karta.cam.model.ImgRangeData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.UploadInfoData
import com.pridatro.karta.cam.model.UploadJobStatusData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Calls of the first KartaCam: settings data, data quota,
 * image range, and upload jobs kept on the server.
 */
interface KartaCamV1Device {

    fun getSettingsData(): Single<SettingInfoData>

    fun observeSettingsData(): Observable<SettingInfoData>

    fun queryDataQuota(): Single<DataQuota>

    fun queryDataQuota(deviceId: String): Single<DataQuota>

    fun getImgRange(): Single<ImgRangeData>

    fun createUploadJob(startTimeUtc: Long, endTimeUtc: Long, totalImgCount: Int, uploadType: Int): Single<UploadJobsResponse>

    fun stopUploadJob(jobId: Long): Maybe<UploadJobsResponse>

    fun getUploadJobs(): Single<UploadJobsResponse>

    fun getCurrentUploadInfo(): Single<UploadInfoData>

    fun filterUploadJobs(originJobs: List<UploadJob>?): Single<List<UploadJob>>

    fun findFirstValidUploadJob(originJobs: List<UploadJob>?): Single<UploadJob>

    fun observeUploadJobProgress(uploadJob: UploadJob): Observable<UploadProgressData>

    fun observeUploadJobStatus(): Observable<UploadJobStatusData>
}
