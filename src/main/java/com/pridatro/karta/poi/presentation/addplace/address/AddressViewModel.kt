/*
 * Declares the address screen's view model, adding nothing to BaseViewModel.
 */
package com.pridatro.karta.poi.presentation.addplace.address

import com.pridatro.karta.poi.base.BaseViewModel

class AddressViewModel : BaseViewModel()
