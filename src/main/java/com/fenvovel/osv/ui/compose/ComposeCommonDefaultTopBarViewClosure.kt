package com.fenvovel.osv.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenvovel.osv.R

/**
 * Top bar of the default screen layout, with a back button.
 */
internal class ComposeCommonDefaultTopBarViewClosure(private val titleId: Int, private val onBackPress: () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The remembered wrapper is recreated only when onBackPress changes, so the toolbar gets
        // the same lambda across recompositions.
        ComposeCommon.KVToolbarCompose(R.drawable.vector_back_black, titleId, onBackPress = remember(onBackPress) { { onBackPress.invoke() } })
    }
}
