/*
 * On click, reports the current name to the tracker of the current flow, then launches the search
 * screen and waits for its answer through requestResult.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiType

/**
 * Opens the name check (search in POI_CHECK mode, or SMP_POI_CHECK in the adjustment flow) with the
 * current name; the name the user confirms there (ADD_RESULT) becomes the place's name.
 */
internal class NameClickListener(private val view: AddPlaceView, private val name: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fieldValue = name.text.toString()
        // Non-improvement flows report against the suggested name; improvements report against the
        // POI id, or an empty string when it has none.
        if (view.addPlaceType != AddPlaceType.IMPROVEMENT) {
            view.poiSubmissionEventTracker.get().sendName(view.poiSuggestedName, fieldValue)
        } else {
            view.poiUpdateInformationEventTracker.get().sendName(view.addPlacePoiDetail.poiId ?: "", fieldValue)
        }
        val intent = view.searchPoiActivityBuilder.get()
                .context(view.baseActivity)
                .keyword(fieldValue)
                .poiSuggestedName(view.poiSuggestedName)
                .location(view.addPlacePoiDetail.location)
                .searchPoiType(if (view.isSMPFlow()) SearchPoiType.SMP_POI_CHECK else SearchPoiType.POI_CHECK)
                .build()
        // Anything but RESULT_OK, or a result without ADD_RESULT, leaves the name unchanged; a new
        // name is applied as a copy of the current POI detail passed to updatePoiDetail.
        view.baseActivity.requestResult(intent, AddPlaceView.POI_CHECK_REQUEST) { resultResponse ->
            if (resultResponse.resultCode == Activity.RESULT_OK) {
                resultResponse.data?.getStringExtra(SearchPoiActivity.ADD_RESULT)?.let { newName ->
                    view.viewModel.updatePoiDetail(view.addPlacePoiDetail.copy(name = newName))
                }
            }
        }
    }
}
