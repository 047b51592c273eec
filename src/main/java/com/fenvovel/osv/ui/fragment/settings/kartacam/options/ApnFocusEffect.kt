/*
 * Wraps a delayed focus request as a suspend function value, so it can be passed wherever a
 * suspend (CoroutineScope) -> Unit callback is expected.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Requests focus on the first field after a short delay.
 */
internal class ApnFocusEffect(
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Launches in the stored scope rather than the argument, so invoke returns at once and the
        // focus request follows about 200 ms later.
        scope.launch {
            delay(200)
            focusRequester.requestFocus()
        }
    }
}
