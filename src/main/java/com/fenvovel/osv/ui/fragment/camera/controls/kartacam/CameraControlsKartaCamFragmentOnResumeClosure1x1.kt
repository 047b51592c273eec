package com.fenvovel.osv.ui.fragment.camera.controls.kartacam

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body which hides the loading indicator of the given fragment.
 */
internal class CameraControlsKartaCamFragmentOnResumeClosure1x1(
    private val fragment: CameraControlsKartaCamFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope and only forwards to the fragment's hideLoadingIndicator.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoadingIndicator()
    }
}
