/*
 * Suspend function object over a CoroutineScope. When otherClicked is set, it waits 300 ms and
 * then requests focus. Otherwise it returns at once.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure4x1(
    private val focusRequester: FocusRequester,
    private val otherClicked: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once at the start.
        if (otherClicked.value) {
            // Short pause before focusing the other-text field
            delay(300L)
            focusRequester.requestFocus()
        }
    }
}
