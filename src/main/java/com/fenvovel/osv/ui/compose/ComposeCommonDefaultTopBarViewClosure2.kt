package com.fenvovel.osv.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Body of the default screen layout; shows the given content.
 */
internal class ComposeCommonDefaultTopBarViewClosure2(private val viewContent: @Composable () -> Unit): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding is ignored, so the content must keep clear of the top bar by
        // itself.
        viewContent.invoke()
    }
}
