/*
 * Fetches campaign details for the device's last known location and publishes each result through
 * LiveData. loadCampaign starts a coroutine on the injected dispatcher, reads the location and
 * converts it to GeoLatLng, then getCampaignV2 collects the repository flow and posts every
 * emission. Errors raised by the flow become ApiResponse.Fail values, while failures before the
 * flow starts, such as the location lookup, are only logged and post nothing.
 */
package com.pridatro.karta.poi.presentation.campaign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.model.toGeoLatLng
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.CampaignResponseV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CampaignDetailsViewModel(
    private val geoCollectionRepo: GeoCollectionRepo,
    private val locationKitManager: LocationKitManager,
    private val experimentalVariables: ExperimentalVariables,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val logger: Logger
) : BaseViewModel() {

    /**
     * Written with postValue rather than setValue because the coroutine runs on
     * Dispatchers.Default unless another dispatcher is injected, so writes can happen off the main
     * thread.
     */
    private val _newCampaignDetails = MutableLiveData<ApiResponse<CampaignResponseV2>>()
    val newCampaignDetails: MutableLiveData<ApiResponse<CampaignResponseV2>> = _newCampaignDetails

    companion object {
        private const val TAG = "CampaignDetailsViewModel"
    }

    fun loadCampaign() {
        // Each call launches a separate coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            try {
                val geoLatLng = locationKitManager.lastKnownLocation().toGeoLatLng()
                getCampaignV2(geoLatLng)
            } catch (e: Exception) {
                logger.e(TAG, e.message ?: "loadCampaign exception.")
            }
        }
    }

    private suspend fun getCampaignV2(geoLatLng: GeoLatLng) {
        // Each emission replaces the LiveData value, so observers see the latest response. The
        // catch operator only handles upstream errors, and the exception message it passes as
        // errorMessage may be null.
        geoCollectionRepo.getCampaignV2(geoLatLng)
            .catch { e ->
                _newCampaignDetails.postValue(ApiResponse.Fail(errorMessage = e.message))
            }.collect { apiResponse ->
                _newCampaignDetails.postValue(apiResponse)
            }
    }
}
