/*
 * Turns each mock-location flag into UI state, using postValue so observers get both values later
 * on the main thread.
 */
package com.pridatro.karta.poi.presentation.addplace

class AddPlaceViewModelTrackMockGpsLocationClosure1x3(
    private val model: AddPlaceViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isMockLocation: Boolean) {
        with(model) {
            // Clickable is true only for a real location whose loaded detail has no blank
            // mandatory field.
            val poiDetail = detail.value
            // Without a loaded detail the mandatory fields count as blank.
            clickable.postValue(
                !(isMockLocation || (poiDetail?.let { it.isMandatoryFieldBlank() } ?: true)),
            )
            // The mock warning is shown exactly when the flag is true.
            _showMockLocationNotification.postValue(isMockLocation)
        }
    }
}
