package com.fenvovel.osv.tasks.fragments

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Suspends for 200 ms, then asks the focus requester to take focus.
 */
suspend fun requestFocusAfterDelay(focusRequester: FocusRequester) {
    delay(200)
    focusRequester.requestFocus()
}
