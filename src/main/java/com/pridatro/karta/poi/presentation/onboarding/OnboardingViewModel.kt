/*
 * An empty view model; it adds no state or behavior beyond BaseViewModel.
 */
package com.pridatro.karta.poi.presentation.onboarding

import com.pridatro.karta.poi.base.BaseViewModel

class OnboardingViewModel : BaseViewModel() {
}
