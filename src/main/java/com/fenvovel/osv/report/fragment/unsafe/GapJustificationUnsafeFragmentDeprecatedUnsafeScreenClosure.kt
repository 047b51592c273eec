/*
 * Pointer input handler for the unsafe screen that clears focus on every tap, so tapping outside a
 * field takes focus away from it.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap gesture handler that clears the focus on the unsafe screen.
 */
internal class GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure(private val focusManager: FocusManager) : suspend PointerInputScope.() -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures suspends and keeps listening until the pointer input coroutine is
        // cancelled.
        scope.detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            },
        )
    }

}
