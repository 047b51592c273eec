/*
 * Callbacks for the edit-place sheet's actions; the gallery and camera callbacks also receive a
 * string value.
 */
package com.pridatro.karta.poi.presentation.editplace

interface EditPlaceBottomSheetViewListener {
    fun onExpandClick()

    fun onCollapseClick()

    fun onUpdateInformationClick()

    fun onReportProblemClick()

    fun onGalleryClick(inputValue: String)

    fun onCameraClick(inputValue: String)

    fun onSubmissionClick()
}
