package com.fenvovel.osv.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenvovel.osv.R

/**
 * Top bar with a text title, text options and a back button.
 */
internal class ComposeCommonDefaultTopBarViewWithTextClosure(private val titleId: String, private val options: List<ComposeCommon.KVToolbarItemText>, private val onBackPress: () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The wrapper is remembered per onBackPress, which keeps the lambda stable between
        // recompositions. The title is passed as literal text, not as a resource id.
        ComposeCommon.KVToolbarComposeWithText(R.drawable.vector_back_black, titleId, options, onBackPress = remember(onBackPress) { { onBackPress.invoke() } })
    }
}
