/*
 * Declares the Jarvis task calls for Retrofit, with paths relative to the client's base URL. Each
 * call is a Single that emits the parsed body or fails; HTTP errors arrive as HttpException, which
 * GenericJarvisApiErrorHandler checks for 401.
 */
package com.fenvovel.osv.network

import com.fenvovel.osv.tasks.model.AssignedTasksResponse
import com.fenvovel.osv.tasks.model.TaskNoteRequest
import com.fenvovel.osv.tasks.model.TaskResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tasks API of the partner (Jarvis) users; calls carry the user's Jarvis token.
 */
interface TasksApi {

    @GET("tasks/v1/assigned")
    fun getAssignedTasks(): Single<AssignedTasksResponse>

    /**
     * The visible area is given as its north-east and south-west corners, plus the map zoom.
     */
    @GET("tasks/v1/area")
    fun getTasksInArea(@Query("neLat") neLat: Double,
                       @Query("neLon") neLon: Double,
                       @Query("swLat") swLat: Double,
                       @Query("swLon") swLon: Double,
                       @Query("zoom") zoom: Double): Single<AssignedTasksResponse>

    /**
     * Zoom is an Int here, unlike the Double used by the area query.
     */
    @GET("tasks/v1/{taskId}")
    fun getTaskDetails(@Path("taskId") taskId: String, @Query("zoom") zoom: Int): Single<TaskResponse>

    @POST("tasks/v1/{taskId}/pickup")
    fun pickUpTask(@Path("taskId") taskId: String): Single<TaskResponse>

    @POST("tasks/v1/{taskId}/giveup")
    fun giveUpTask(@Path("taskId") taskId: String): Single<TaskResponse>

    @POST("tasks/v1/{taskId}/submit")
    fun submitTaskForReview(@Path("taskId") taskId: String): Single<TaskResponse>

    /**
     * The note travels as the JSON request body, with the task id in the path.
     */
    @POST("tasks/v1/{taskId}/note")
    fun submitNote(@Path("taskId") taskId: String, @Body note: TaskNoteRequest): Single<TaskResponse>
}
