/*
 * Provides tooltip content as a no-argument composable. It draws the string resource in textId as
 * semibold body1 text in the INVERSE text color, with 12dp of padding on every side.
 */
package com.fenvovel.osv.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.ui.theme.ColorText

/**
 * <br/> Tooltip content composable.
 */
internal class ComposeCommonTooltipClosure1x1(
    @StringRes private val textId: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Setting the color explicitly, instead of taking the surrounding content color, keeps the
        // text in the INVERSE color whatever container shows the tooltip.
        Text(
            modifier = Modifier
                .padding(12.dp),
            text = stringResource(id = textId),
            color = ColorText.INVERSE.value,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.body1
        )
    }
}
