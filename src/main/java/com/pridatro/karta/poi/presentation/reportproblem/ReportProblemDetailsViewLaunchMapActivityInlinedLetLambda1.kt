/*
 * Handles the result of the map location picker. On a successful result that carries a location,
 * it writes the chosen place and street name into the report detail and updates the address view.
 * It then marks the location as selected.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.app.Activity

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.ResultResponse
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.view.AddPlaceAddressView
import com.pridatro.karta.poi.model.ReportPoiDetail

class ReportProblemDetailsViewLaunchMapActivityInlinedLetLambda1(private val detail: ReportPoiDetail, private val view: ReportProblemDetailsView,
                        private val activity: BaseActivity,
                        private val addressPlaceView: AddPlaceAddressView) : (ResultResponse) -> Unit {

    override fun invoke(result: ResultResponse) {
        if (result.resultCode == Activity.RESULT_OK)
            // A cancelled result, a missing intent or a missing location extra leaves the detail
            // and the views unchanged.
            result.data?.run {
                val latLng: GeoLatLng? = this.getParcelableExtra("SELECTED_LOCATION")
                val address: String? = this.getStringExtra("SELECTED_LOCATION_NAME")
                latLng?.run {
                    // apply sets the street on detail.address itself, not on a copy; a missing
                    // name gives an empty street.
                    val newAddress = detail.address.apply { street = address ?: "" }
                    view.viewModel.updatePoiDetail(
                            detail.copy(address = newAddress, location = this))
                    addressPlaceView.hideMapOverLay()
                    addressPlaceView.bindMapSnapShotTextView()
                    view.viewModel.locationSelected(true)
                }
            }
    }
}
