/*
 * Suspend effect that, when otherClicked is true, waits 200 ms and then asks the focus requester
 * for focus. When otherClicked is false, it returns at once and leaves focus unchanged.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class GapJustificationUnsafeFragmentUnsafeScreenClosure3x2x1(private val otherClicked: MutableState<Boolean>, private val focusRequester: FocusRequester) :
    suspend (
        CoroutineScope
) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (otherClicked.value) {
            delay(200) // short wait before requesting focus
            focusRequester.requestFocus()
        }
    }

}
