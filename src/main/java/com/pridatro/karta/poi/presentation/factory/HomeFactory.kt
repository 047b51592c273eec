/*
 * Chooses the startup activity class: onboarding for early runs, home afterwards.
 */
package com.pridatro.karta.poi.presentation.factory

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.presentation.home.HomeActivity
import com.pridatro.karta.poi.presentation.onboarding.OnboardingActivity

class HomeFactory {
    /**
     * A runCount of 0, 1 or 2 gives onboarding; 3 and up gives home.
     */
    fun createOnboardingClass(runCount: Int): Class<out BaseActivity> =
        if (runCount < 3) OnboardingActivity::class.java else createHomeClass()

    fun createHomeClass() = HomeActivity::class.java
}
