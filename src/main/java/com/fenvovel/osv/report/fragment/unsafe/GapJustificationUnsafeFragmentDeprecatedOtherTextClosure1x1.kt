package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * On focus change delegate for unsafe other text.
 */
internal class GapJustificationUnsafeFragmentDeprecatedOtherTextClosure1x1(private val isFocused: MutableState<Boolean>) : (FocusState) -> Unit {

    /**
     * Mirrors the field's focus into shared state so other composables can react when focus is
     * gained or lost.
     */
    override fun invoke(it: FocusState) {
        isFocused.value = it.isFocused
    }

}
