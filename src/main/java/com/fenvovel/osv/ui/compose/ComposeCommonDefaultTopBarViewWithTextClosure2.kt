package com.fenvovel.osv.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Body of the layout with a text top bar; shows the given content.
 */
internal class ComposeCommonDefaultTopBarViewWithTextClosure2(private val viewContent: @Composable () -> Unit): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The padding values are not applied. The content is drawn as is and must handle the top
        // bar overlap itself.
        viewContent.invoke()
    }
}
