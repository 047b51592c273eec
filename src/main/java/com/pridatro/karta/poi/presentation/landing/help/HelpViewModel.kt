/*
 * A view model with no members of its own beyond BaseViewModel.
 */
package com.pridatro.karta.poi.presentation.landing.help

import com.pridatro.karta.poi.base.BaseViewModel

class HelpViewModel : BaseViewModel() {}
