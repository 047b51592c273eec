/*
 * Builds an edit submission for a POI from the differences between the original and the edited
 * details. It serializes that submission to JSON with Gson and passes it, with the photo assets,
 * to the upload scheduler. The UUID from the scheduler's result is returned to the caller.
 */
package com.pridatro.karta.poi.usecase

import android.content.Context
import com.google.gson.Gson
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.model.toSubmitEditPoi
import com.pridatro.karta.poi.util.Language
import java.util.Locale
import java.util.UUID

class SubmitEditPoiUseCaseImpl(
    private val gson: Gson,
    private val context: Context,
    private val poiUploadScheduler: PoiUploadScheduler
) : SubmitEditPoiUseCase {
    override suspend fun submitEditPoi(
        poiDetail: PoiDetail,
        editedPoiDetail: PoiDetail,
        assets: List<PhotoSubmission>
    ): UUID {
        // Only fields that changed are sent; unchanged ones are null
        val latitude = editedPoiDetail.location.latitude.takeIf { it != poiDetail.location.latitude }
        val longitude = editedPoiDetail.location.longitude.takeIf { it != poiDetail.location.longitude }
        // The location is sent whole when either coordinate differs, so a change to latitude alone
        // still sends both coordinates. The language code comes from the device's default locale,
        // and the Wi-Fi scan result is always taken from the edited details without a comparison.
        val serializedData = gson.toJson(
            poiDetail.toSubmitEditPoi(
                newName = editedPoiDetail.name.takeIf { it != poiDetail.name },
                newCategoryKey = editedPoiDetail.category.key.takeIf { it != poiDetail.category.key },
                newLocation = editedPoiDetail.location.takeIf { latitude != null || longitude != null },
                newStreet = editedPoiDetail.address.street.takeIf { it != poiDetail.address.street },
                newBlock = editedPoiDetail.address.block.takeIf { it != poiDetail.address.block },
                newUnit = editedPoiDetail.address.unit.takeIf { it != poiDetail.address.unit },
                newPostCode = editedPoiDetail.address.postCode.takeIf { it != poiDetail.address.postCode },
                language = Language.getLanguageCode(Locale.getDefault()),
                poiWifiScanResult = editedPoiDetail.poiWifiScanResult
            )
        )
        // The scheduler returns a pair whose second element is the UUID; the first element is
        // dropped here.
        return poiUploadScheduler.moveAndUploadEditPoi(context, serializedData, assets.toTypedArray()).second
    }
}
