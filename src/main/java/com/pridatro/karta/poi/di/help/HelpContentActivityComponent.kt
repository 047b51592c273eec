/*
 * Builds the help content screen's graph from the SDK dependency and HelpContentActivityModule,
 * then injects HelpContentActivity; by extending HelpContentViewDependency, it also serves as the
 * parent that the view's own component reads from.
 */
package com.pridatro.karta.poi.di.help

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import dagger.Component

@HelpScope
@Component(
    dependencies = [
        KartaPoiSdkDependency::class
    ],
    modules = [
        HelpContentActivityModule::class
    ]
)
/**
 * Dagger must satisfy logger() and crowdsourcingRepo() from KartaPoiSdkDependency, because
 * HelpContentActivityModule binds neither.
 */
interface HelpContentActivityComponent : HelpContentViewDependency {
    fun inject(activity: HelpContentActivity)
}
