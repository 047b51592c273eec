package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.runtime.MutableState

/**
 * On value change delegate for unsafe other text.
 */
internal class GapJustificationUnsafeFragmentDeprecatedOtherTextClosure3x1(private val otherText: MutableState<String>) : (String) -> Unit {

    /**
     * Every edit replaces the whole stored text, keeping the field and state in step.
     */
    override fun invoke(it: String) {
        otherText.value = it
    }

}
