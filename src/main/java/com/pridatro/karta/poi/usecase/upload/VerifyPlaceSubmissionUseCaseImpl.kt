/*
 * Stores verification places with their photos and uploads them, either one new task at a time or
 * every place already waiting to be submitted. A new task is first written locally through
 * placeAssetUseCase, and its generated id then drives the upload in uploadById. uploadAll runs
 * uploadById for every ready place at once and reduces their status flows to one success flag,
 * returning places to pending when anything fails.
 */
package com.pridatro.karta.poi.usecase.upload

import com.google.gson.Gson
import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.usecase.PlaceAssetUseCase
import com.pridatro.karta.poi.usecase.upload.exception.UnknownException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.flow.take

internal class VerifyPlaceSubmissionUseCaseImpl(
    internal val gson: Gson,
    internal val crowdsourcingRepo: CrowdsourcingRepo,
    internal val placeAssetUseCase: PlaceAssetUseCase
) : VerifyPlaceSubmissionUseCase {

    override suspend fun uploadTask(verifyTask: String, assets: List<PhotoSubmission>, verifyTaskType: VerifyPoiType): Flow<InnerStatus> {
        // Inserting the place and saving its assets share one try, so a failure in either step, or
        // in the cast to PoiType, surfaces only as UnknownException and no upload starts.
        val daoId = try {
            placeAssetUseCase.insertPlace(verifyTask, verifyTaskType as PoiType).also {
                placeAssetUseCase.saveAssetsToDatabase(
                    assets,
                    id = it
                )
            }
        } catch (e: Exception) {
            throw UnknownException(null)
        }

        return uploadById(
            daoId,
            TYPE.NEW,
            verifyTaskType
        )
    }

    internal suspend fun uploadById(
        daoId: Long,
        type: TYPE,
        verifyTaskType: VerifyPoiType
    ): Flow<InnerStatus> {
        // Taken before submitAssets runs, so the start time is handed to UploadByIdSuspendLambda
        // along with the submission result.
        val photoUploadStartTime = System.currentTimeMillis()
        return flowOf(placeAssetUseCase.submitAssets(daoId)).flatMapConcat { grabPhotoUpload ->
            UploadByIdSuspendLambda(this, photoUploadStartTime, daoId, verifyTaskType)(grabPhotoUpload)
        }
    }


    override suspend fun uploadAll(): Boolean {
        val verifyTypes = VerifyPoiType.values().toList()

        // Only the first emitted list is used, its places upload concurrently, and a status counts
        // as true only if it is InnerStatus.Success.
        return placeAssetUseCase.getPlaceReadyToSubmit(verifyTypes)
            .catch { throw UnknownException(null) }
            .take(1)
            .flatMapMerge { places ->
                places.asFlow().flatMapMerge { place ->
                    uploadById(place.id, TYPE.NEW, place.poiType as VerifyPoiType)
                        .map { it is InnerStatus.Success }
                }
            }
            // On failure the places go back to pending so they can be submitted again.
            .catch {
                placeAssetUseCase.setPoiTypeToPending(verifyTypes)
                throw it
            }
            .fold(true) { allSucceeded, succeeded -> allSucceeded && succeeded }.also {
                if (!it) {
                    placeAssetUseCase.setPoiTypeToPending(verifyTypes)
                }
            }
    }
}
