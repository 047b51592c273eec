/*
 * Observes a request to add a place, opens the add-place screen for it and, when that screen
 * returns success, updates the missing-place marker state and shows a submission snackbar. The
 * observed pair carries the optional detail and the add type. The snackbar is anchored at the add
 * button's top when that button is visible, otherwise at the bottom edge of the root view.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType

internal class LandingPlaceViewBindAddNewPlaceClosure(private val landingView: LandingPlaceView) : Observer<Pair<PoiDetail?, AddPlaceType>> {

    override fun onChanged(it: Pair<PoiDetail?, AddPlaceType>) {
        val (detail, addPlaceType) = it
        // A null detail (no marker and no location to add at) opens nothing.
        val poiDetail = detail ?: return
        val intent = AddPlaceActivity.getIntent(landingView.baseActivity, poiDetail, addPlaceType)
        // The result arrives in this callback, and sendDefault runs for every result, including a
        // cancelled one, before the result code is checked.
        landingView.baseActivity.requestResult(intent, 10101) { response ->
            landingView.viewModel.sendDefault()
            if(response.resultCode == Activity.RESULT_OK) {
                response.data?.let {
                    val poi = it.getStringExtra("SUBMIT_POI")
                    // A missing RUNNING extra defaults to true, which picks the being-submitted
                    // text.
                    val isRunning = it.getBooleanExtra("RUNNING", true)
                    // Only a returned SUBMIT_POI deselects the missing-place marker and re-sends
                    // its position, but the snackbar shows either way.
                    if(poi != null){
                        landingView.viewModel.deSelectMissingPlaceMarker(true)
                        landingView.viewModel.selectedMissingPlaceMarker.value?.let {missingPlaceMarker->
                            landingView.viewModel.onMissingPlaceMarker(missingPlaceMarker.marker.position, false)
                        }
                    }
                    landingView.view?.let { view ->
                        val rooLocationIds = IntArray(2).apply {
                            view.getLocationOnScreen(this)
                        }
                        val buttonLocationIds = IntArray(2).apply {
                            landingView.addThisPlaceBtn.getLocationOnScreen(this)
                        }
                        // last() is the y coordinate of each screen location. For example, a root
                        // view at y 200 with height 1000 anchors the snackbar at 1200 when the
                        // button is not visible.
                        val point = if (landingView.addThisPlaceBtn.visibility == View.VISIBLE) {
                            buttonLocationIds.last()
                        } else {
                            rooLocationIds.last() + view.height
                        }
                        SnackBarTools.on(landingView.baseActivity)
                                .point(point)
                                .text(if (isRunning) landingView.beingSubmittedToast else landingView.submittedToast)
                                .show()
                    }
                }
            }

        }
    }
}
