/*
 * Graph for HomeView: it draws on HomeViewDependency, builds its objects in HomeViewModule and
 * injects them into the view.
 */
package com.pridatro.karta.poi.di.home

import com.pridatro.karta.poi.presentation.home.HomeView
import dagger.Component

@HomeViewScope
@Component(
    dependencies = [
        HomeViewDependency::class
    ],
    modules = [
        HomeViewModule::class
    ]
)
interface HomeViewComponent {
    fun inject(homeView: HomeView)
}
