/*
 * Combines two Boolean results with AND, so a single false makes the combined result false.
 */
package com.pridatro.karta.poi.usecase.upload

internal class PoiSubmissionUseCaseImplUploadAllResponseClosure4 : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean {
        return first && second
    }
}
