/*
 * Loads the leaderboard for the device's last known location and publishes it through items.
 * loadRanking launches in viewModelScope. If location is disabled it returns without posting
 * anything. Any exception from the location lookup or the use case is only logged. In both cases
 * observers keep their previous value.
 */
package com.pridatro.karta.poi.presentation.landing.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.model.RankingResponse
import com.pridatro.karta.poi.usecase.LeaderBoardUseCase

import kotlinx.coroutines.launch

class LeaderBoardViewModel(
    private val locationKitManager: LocationKitManager,
    private val leaderBoardUseCase: LeaderBoardUseCase,
    private val logger: Logger
) : BaseViewModel() {

    companion object {
        private const val TAG = "LeaderBoardViewModel"
    }

    private val _items = MutableLiveData<RankingResponse>()
    val items: LiveData<RankingResponse>
        get() = _items

    fun loadRanking() {

        viewModelScope.launch {

            // With location off nothing is posted, so the screen shows neither the failure panel
            // nor a new list.
            if (!locationKitManager.isLocationEnabled()) {
                return@launch
            }

            try {
                val location = locationKitManager.lastKnownLocation()
                val lng = GeoLatLng(location.latitude, location.longitude)
                val rankingList = leaderBoardUseCase.getLeaderBoard(lng)
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                _items.value = rankingList
            } catch (exception: Exception) {
                // A fixed text is logged when the exception has no message.
                logger.e(TAG, exception.message ?: "loadRanking exception.")
            }
        }
    }

}
