/*
 * Submits one built POI edit and reports the outcome as a flow of InnerStatus. On invoke, the
 * local entry is marked UPLOADING and a photo-submission event is sent. The repository response is
 * then mapped: a successful response sends the submit event, deletes the local entry and yields
 * Success, while any other response sets the entry back to PENDING and yields Fail. Everything
 * before the return runs when invoke is called, but the mapping runs only as the returned flow is
 * collected.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class EditPoiSubmissionUseCaseImplUploadByIdClosure2x2(
    private val owner: EditPoiSubmissionUseCaseImpl,
    private val poiId: Long,
    private val editPoiType: EditPoiType,
    private val photoUploadETA: Long
) : suspend (SubmitSuggestPoi) -> Flow<InnerStatus> {

    override suspend operator fun invoke(poi: SubmitSuggestPoi): Flow<InnerStatus> {
        owner.placeDao.setStatus(arrayOf(poiId), Status.UPLOADING)
        // Only REPORT_POI and EDIT_POI send tracking events. Other types, such as
        // UPLOAD_POI_PHOTO, are uploaded without one.
        when (editPoiType) {
            EditPoiType.REPORT_POI -> owner.reportProblemEventTracker.sendSubmitPhoto(
                poiId = poi.poiId,
                inputValue = owner.gson.toJson(poi),
                photoSubmissionTime = photoUploadETA.toInt(),
                poiWifiScanResult = poi.poiWifiScanResult,
                assetsMetadata = poi.assetMetadata
            )
            EditPoiType.EDIT_POI -> owner.poiUpdateInformationEventTracker.sendSubmitPhoto(
                poiId = poi.poiId,
                inputValue = owner.gson.toJson(poi),
                photoSubmissionTime = photoUploadETA.toInt(),
                poiWifiScanResult = poi.poiWifiScanResult,
                assetsMetadata = poi.assetMetadata
            )
            else -> { }
        }

        return owner.crowdsourcingRepo
            .submitSuggestPoi(poi)
            .map { response ->
                if (response is ApiResponse.Success) {
                    when (editPoiType) {
                        EditPoiType.REPORT_POI -> owner.reportProblemEventTracker.sendSubmit(
                            poiId = poi.poiId,
                            inputValue = owner.gson.toJson(poi),
                            poiWifiScanResult = poi.poiWifiScanResult,
                            assetsMetadata = poi.assetMetadata
                        )
                        EditPoiType.EDIT_POI -> owner.poiUpdateInformationEventTracker.sendSubmit(
                            poiId = poi.poiId,
                            inputValue = owner.gson.toJson(poi),
                            poiWifiScanResult = poi.poiWifiScanResult,
                            assetsMetadata = poi.assetMetadata
                        )
                        else -> { }
                    }
                    // The local row is removed by the captured poiId, while the tracker events
                    // above use poi.poiId from the payload.
                    owner.delete(poiId)
                    InnerStatus.Success()
                } else {
                    // Resetting from UPLOADING to PENDING keeps a failed entry from staying marked
                    // as in progress.
                    owner.placeDao.setStatus(arrayOf(poiId), Status.PENDING)
                    InnerStatus.Fail()
                }
            }.catch { e ->
                throw e
            }
    }
}
