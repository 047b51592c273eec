/*
 * Builds the contribution graph from ContributionDependency and ContributionViewModule, then fills
 * a ContributionView; scoped bindings live once per component.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.presentation.landing.contribution.ContributionView
import dagger.Component

@ContributionScope
@Component(
    dependencies = [ContributionDependency::class],
    modules = [ContributionViewModule::class]
)
interface ContributionViewComponent {
    fun inject(view: ContributionView)
}
