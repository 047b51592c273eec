/*
 * Fold step that stays true only while every combined value is true.
 */
package com.pridatro.karta.poi.usecase.upload

internal class EditPoiSubmissionUseCaseImplUploadAllResponseClosure4 : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(acc: Boolean, value: Boolean): Boolean = acc && value
}
