/*
 * Injects LeaderBoardView from LeaderBoardViewModule plus an external LeaderBoardDependency;
 * extending that interface re-exposes its provisions to graphs built on this component.
 */
package com.pridatro.karta.poi.di.landing

import com.pridatro.karta.poi.presentation.landing.leaderboard.LeaderBoardView

import dagger.Component

@LeaderBoardScope
@Component(
    dependencies = [LeaderBoardDependency::class],
    modules = [LeaderBoardViewModule::class]
)
interface LeaderBoardViewComponent: LeaderBoardDependency {

    fun inject(view: LeaderBoardView)
}
