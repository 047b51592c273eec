/*
 * Supplies the leaderboard screen's bindings. It builds the leaderboard use case from the repo and
 * logger, then gets LeaderBoardViewModel from the activity's ViewModelProvider with a factory
 * wrapping that use case. Both bindings are LeaderBoardScope, so each component makes one of each.
 */
package com.pridatro.karta.poi.di.landing

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardViewModel
import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardViewModelFactory
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.LeaderBoardUseCase
import com.pridatro.karta.poi.usecase.LeaderBoardUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class LeaderBoardViewModule(val activity: BaseActivity) {

    @LeaderBoardScope
    @Provides
    fun provideLeaderBoardUseCase(geoCollectionRepo: GeoCollectionRepo, logger: Logger): LeaderBoardUseCase {
        return LeaderBoardUseCaseImpl(geoCollectionRepo, logger)
    }

    @LeaderBoardScope
    @Provides
    fun provideViewModel(locationKitManager: LocationKitManager,
                         leaderBoardUseCase: LeaderBoardUseCase,
                         logger: Logger): LeaderBoardViewModel {
        // An existing LeaderBoardViewModel in the activity's store is returned unchanged. The
        // factory, and the use case passed to it, take effect only when none exists yet.
        return ViewModelProvider(activity, LeaderBoardViewModelFactory(
                locationKitManager,
                leaderBoardUseCase,
                logger
        ))[LeaderBoardViewModel::class.java]
    }

}
