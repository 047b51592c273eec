/*
 * Implements a RowScope composable lambda as a class, so it can be passed as row content. Each
 * invocation resolves the string resource held in textId and draws it as one centered, semibold
 * body2 text that is only as wide as its content.
 */
package com.fenvovel.osv.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 *  <br/> KartaView small button composable content.
 */
internal class ComposeCommonKartaViewButtonSmallClosure(
    @StringRes private val textId: Int,
) : @Composable RowScope.() -> Unit {
    /**
     * The RowScope receiver arrives as the scope parameter but is not used, so the row that
     * invokes this content decides where the text sits.
     */
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        val title = stringResource(id = textId)
        Text(
            modifier = Modifier
                .wrapContentWidth(),
            text = title,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.body2
        )
    }
}
