package com.pridatro.karta.poi.usecase.upload

/**
 * Combines two submission results.
 */
internal class PoiSubmissionUseCaseImplSubmitAssetsSubmitAssetsClosure2 : suspend (Boolean, Boolean) -> Boolean {
    /**
     * Combine two boolean
     *
     * @param x Boolean
     * @param y Boolean
     * @return Boolean
     */
    override suspend fun invoke(x: Boolean, y: Boolean): Boolean {
        // One false makes the whole fold false, e.g. true, false, true gives false.
        return x && y
    }
}
