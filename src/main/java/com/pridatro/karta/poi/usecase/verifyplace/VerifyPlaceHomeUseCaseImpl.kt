/*
 * Fetches a task list and a single task's detail from the crowdsourcing repository, turning each
 * repository flow into one returned value. Both methods end with single(), so each flow must emit
 * exactly one value. getTaskDetail maps success, failure and any other response to a TaskDetail,
 * and replaces thrown errors with a logged null.
 */
package com.pridatro.karta.poi.usecase.verifyplace

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.TaskDetail
import com.pridatro.karta.poi.model.TaskListItem
import com.pridatro.karta.poi.model.VerifyPoi
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.TaskType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

class VerifyPlaceHomeUseCaseImpl(
    private val crowdSourcingRepo: CrowdsourcingRepo,
    internal val logger: Logger,
    private val experimentalVariables: ExperimentalVariables
) : VerifyPlaceHomeUseCase {

    override suspend fun getTaskList(
        userLocation: GeoLatLng,
        markLocation: GeoLatLng,
        taskType: List<TaskType>
    ): List<TaskListItem> {
        // The repository flow is first wrapped in a catch holding this instance, then in the
        // mapping wrapper, and single() then suspends until the one value arrives.
        return VerifyPlaceHomeUseCaseImplGetTaskListInlinedMapClosure(
            crowdSourcingRepo.getTaskList(
                userLocation = userLocation,
                markLocation = markLocation,
                taskType = taskType
            ).catch(VerifyPlaceHomeUseCaseImplGetTaskListClosure2(this))
        ).single()
    }

    override suspend fun getTaskDetail(taskId: String, languageCode: String): TaskDetail {
        // Emitting null after logging keeps exactly one emission for single(); null matches
        // neither response check, so it falls through to the 999 result.
        return crowdSourcingRepo.getTaskDetail(taskId).catch {
            logger.e(TAG, it.message ?: "")
            emit(null)
        }.map {
            if (it is ApiResponse.Success) {
                // Inside with, taskType, latitude, longitude and input all come from the success
                // data.
                with(it.data) {
                    TaskDetail(
                        taskId = taskId,
                        taskType = taskType,
                        latLng = GeoLatLng(latitude, longitude),
                        poi = VerifyPoi(
                            address = input.poi.address?.let { address ->
                                Address(
                                    block = address.houseNumber,
                                    street = address.street?.get(languageCode)
                                        ?: address.street?.get("en") ?: "",
                                    unit = address.unitLevel,
                                    postCode = address.postalCode
                                )
                            },
                            localizedName = input.poi.name?.get(languageCode)
                                ?: input.poi.name?.get("en") ?: "",
                            businessType = input.poi.businessType,
                            latLng = input.poi.latitude?.toDouble()?.let { latitude ->
                                input.poi.longitude?.toDouble()
                                    ?.let { longitude -> GeoLatLng(latitude, longitude) }
                            }
                        )
                    )
                }
            } else if (it is ApiResponse.Fail) {
                // A missing error code becomes 0 and a missing message becomes empty.
                TaskDetail(
                    code = it.errorCode ?: 0,
                    message = it.errorMessage ?: ""
                )
            } else {
                TaskDetail(
                    code = 999,
                    message = ""
                )
            }
        }.single()
    }

    companion object {
        /**
         * Tag passed to the logger for errors caught in getTaskDetail.
         */
        internal const val TAG = "VerifyPlaceHomeUseCaseImpl"
    }
}
