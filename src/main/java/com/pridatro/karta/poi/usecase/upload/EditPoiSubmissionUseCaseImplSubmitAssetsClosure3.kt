/*
 * Suspending two-flag check that yields true only when the URL is unchanged and the submission
 * succeeded.
 */
package com.pridatro.karta.poi.usecase.upload

internal class EditPoiSubmissionUseCaseImplSubmitAssetsClosure3 : suspend (Boolean, Boolean) -> Boolean {

    override suspend fun invoke(isSameUrl: Boolean, isSubmitted: Boolean): Boolean =
        isSameUrl && isSubmitted
}
