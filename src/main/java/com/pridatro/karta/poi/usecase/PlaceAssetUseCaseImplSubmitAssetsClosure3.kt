package com.pridatro.karta.poi.usecase

/**
 * Combines two upload results; true only if both succeeded.
 */
internal class PlaceAssetUseCaseImplSubmitAssetsClosure3 : suspend (Boolean, Boolean) -> Boolean {

    /**
     * Used as a fold step: a single false makes the overall result false.
     */
    override suspend fun invoke(previous: Boolean, current: Boolean): Boolean {
        return previous && current
    }
}
