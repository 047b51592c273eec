/*
 * Supplies the onboarding component's HomeFactory, created once per component instance because of
 * its scope.
 */
package com.pridatro.karta.poi.di.onboarding

import com.pridatro.karta.poi.presentation.factory.HomeFactory
import dagger.Provides

@dagger.Module
class OnBoardingActivityModule{

    @OnBoardingScope
    @Provides
    fun provideHomeFactory() : HomeFactory = HomeFactory()

}
