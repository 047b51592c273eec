/*
 * ViewModelProvider factory that builds LeaderBoardViewModel from the location manager, use case
 * and logger it holds.
 */
package com.pridatro.karta.poi.presentation.landing.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.LeaderBoardUseCase

class LeaderBoardViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val leaderBoardUseCase: LeaderBoardUseCase,
    private val logger: Logger
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and a LeaderBoardViewModel is returned through an unchecked cast to
     * T. This factory should only be asked for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeaderBoardViewModel(
            locationKitManager, leaderBoardUseCase, logger
        ) as T
    }
}
