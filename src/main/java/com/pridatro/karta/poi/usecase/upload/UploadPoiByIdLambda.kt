package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.SubmitPoiDetails
import com.pridatro.karta.poi.model.toSubmitPoi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Builds the upload flow for one POI from its submit details, passing the suggested name and photo
 * upload ETA on to event tracking. It is the step of uploadPoiById that submits one POI; its helpers
 * reach the use case and the suggested name through it.
 */
class UploadPoiByIdLambda(
    private val useCase: PoiSubmissionUseCaseImpl,
    private val poiId: Long,
    val poiSuggestedName: String,
    private val photoUploadETA: Long
) : suspend (SubmitPoiDetails) -> Flow<InnerStatus> {
    /**
     * Exposes the use case to the map and catch helpers, which receive this object.
     */
    val impl: PoiSubmissionUseCaseImpl get() = useCase

    override suspend operator fun invoke(submitPoiDetails: SubmitPoiDetails): Flow<InnerStatus> {
        // Marks the POI as UPLOADING before any network work, so it is not picked up again while
        // this submission is in flight.
        useCase.placeDao.setStatus(arrayOf(poiId), Status.UPLOADING)
        // The same submitPoi is serialized for tracking and sent, so the tracked JSON matches the
        // request.
        val submitPoi = submitPoiDetails.toSubmitPoi()
        // The ETA is narrowed to Int for tracking, so values beyond Int range wrap.
        useCase.poiSubmissionEventTracker.sendSubmitPhoto(
            poiSuggestedName,
            useCase.gson.toJson(submitPoi),
            photoUploadETA.toInt()
        )

        // Tracking is sent before the submit flow is built, so the event is recorded even if the
        // submit flow later fails.
        val flow = useCase.crowdsourcingRepo.submitPoi(submitPoi)
        // Map the submit result, then handle upstream failures
        return PoiSubmissionUseCaseImplUploadPoiByIdInvokeSuspendInlinedMapClosure5x1(
            flow,
            this,
            submitPoi,
            submitPoiDetails
        ).catch(PoiSubmissionUseCaseImplUploadPoiByIdClosure5x2(this))
    }
}
