/*
 * Dagger component that injects OnboardingActivity using KartaPoiSdkDependency and its module;
 * scoped bindings live as long as each component instance.
 */
package com.pridatro.karta.poi.di.onboarding

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity
import dagger.Component

@OnBoardingScope
@Component(modules = [OnBoardingActivityModule::class],
    dependencies = [KartaPoiSdkDependency::class])
interface OnBoardingActivityComponent {

    fun inject(activity: OnboardingActivity)
}
