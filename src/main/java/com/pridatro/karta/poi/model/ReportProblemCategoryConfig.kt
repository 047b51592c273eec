/*
 * Flags telling the report form which fields to require, show or hide; all default to false.
 */
package com.pridatro.karta.poi.model

data class ReportProblemCategoryConfig(
    val isAddressMandatory: Boolean = false,
    val showAddress: Boolean = false,
    val isRemarkMandatory: Boolean = false,
    val shouldHidePhoto: Boolean = false,
    val isPhotoMandatory: Boolean = false
)
