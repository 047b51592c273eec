/*
 * Declares the Retrofit endpoints used for camera data quota, Bluetooth encryption keys,
 * per-device upload jobs, unbinding, and device groups with their upload jobs. Every method sends
 * the token in the X-Karta-Token header and returns an RxJava2 Single, so each subscription runs
 * one HTTP request, and Gson decodes the body.
 */
package com.pridatro.karta.cam.network.api

import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.request.CreateUploadJobRequest
import com.pridatro.karta.cam.network.request.UnbindDeviceRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.DataQuotaResponse
import com.pridatro.karta.cam.network.response.EncryptionKeyResponse
import com.pridatro.karta.cam.network.response.GetGroupJobsResponse
import com.pridatro.karta.cam.network.response.GroupInfoResponse
import com.pridatro.karta.cam.network.response.UnbindDeviceResponse
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface KartaCamApi {
    @GET("devices/{deviceId}/quota")
    @Headers("Content-Type: application/json")
    fun getCameraQuota(
        @Header("X-Karta-Token") token: String,
        @Path("deviceId") deviceId: String,
    ): Single<DataQuotaResponse>

    /**
     * This method, getDashEncryptionKey and getEncryptionKeyV2 all decode into
     * EncryptionKeyResponse, so they share one response shape.
     */
    @GET("device-ek/{deviceId}")
    fun getEncryptionKey(
        @Header("X-Karta-Token") token: String,
        @Path("deviceId") deviceId: String,
    ): Single<EncryptionKeyResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root and drop
     * its path, so the request goes outside the base URL's path.
     */
    @GET("/iot-platform/admin/v1/blue_tooth_tokens")
    fun getDashEncryptionKey(
        @Header("X-Karta-Token") token: String,
        @Query("device_id") deviceId: String,
    ): Single<EncryptionKeyResponse>

    /**
     * This path also starts with a slash, so it resolves from the host root too.
     */
    @GET("/camera2/service/v1/devices/{deviceId}/bluetooth_tokens")
    fun getEncryptionKeyV2(
        @Header("X-Karta-Token") token: String,
        @Path("deviceId") deviceId: String,
    ): Single<EncryptionKeyResponse>

    @POST("mobile/downloadjob/device/{deviceId}")
    fun createUploadJob(
        @Header("X-Karta-Token") token: String,
        @Path("deviceId") deviceId: String,
        @Body createUploadJobRequest: CreateUploadJobRequest,
    ): Single<UploadJobsResponse>

    @GET("mobile/downloadjobs/{deviceId}")
    fun getUploadJobs(
        @Header("X-Karta-Token") token: String,
        @Path("deviceId") deviceId: String,
    ): Single<UploadJobsResponse>

    /**
     * Path order is jobId then deviceId, while createUploadJob and getUploadJobs use only
     * deviceId.
     */
    @PUT("mobile/downloadjob/{jobId}/{deviceId}/stop")
    fun stopUploadJob(
        @Header("X-Karta-Token") token: String,
        @Path("jobId") jobId: Long,
        @Path("deviceId") deviceId: String,
    ): Single<UploadJobsResponse>

    /**
     * Kotlin callers may leave out the body, and a new UnbindDeviceRequest() is then sent as the
     * PATCH body.
     */
    @PATCH("devices/{deviceId}")
    fun unbindDevice(
        @Header("X-Karta-Token") token: String,
        @Path("deviceId") deviceId: String,
        @Body unbindDeviceRequest: UnbindDeviceRequest = UnbindDeviceRequest(),
    ): Single<UnbindDeviceResponse>

    @GET("v1/device-group/{deviceID}")
    fun getGroupInformation(
        @Header("X-Karta-Token") token: String,
        @Path("deviceID") deviceId: String,
    ): Single<GroupInfoResponse>

    /**
     * This shares its path with getGroupUploadJobs; POST creates a job and GET lists them, both
     * keyed by the numeric group ID.
     */
    @POST("mobile/v1/group/{groupID}/upload-jobs")
    fun createGroupUploadJob(
        @Header("X-Karta-Token") token: String,
        @Path("groupID") groupID: Long,
        @Body groupJobRequest: CreateGroupJobRequest,
    ): Single<CreateGroupJobResponse>

    @GET("mobile/v1/group/{groupID}/upload-jobs")
    fun getGroupUploadJobs(
        @Header("X-Karta-Token") token: String,
        @Path("groupID") groupID: Long,
    ): Single<GetGroupJobsResponse>
}
