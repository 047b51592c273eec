/*
 * Base view model holding the sheet's recentre target: subclasses write _userLocation, while
 * observers read the same data through userLocation as read-only LiveData.
 */
package com.pridatro.karta.poi.presentation.editplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.model.RecenterLocation

abstract class EditPlaceBottomSheetViewModel : BaseViewModel() {
    val _userLocation = MutableLiveData<RecenterLocation>()
    val userLocation: LiveData<RecenterLocation> = _userLocation
}
