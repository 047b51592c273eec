/*
 * Wraps a drawable resource as a no-argument composable lambda that paints it as an icon with the
 * modifier and tint given at construction.
 */
package com.fenvovel.osv.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal class ComposeCommonKartaViewIconButtonClosure(
    @DrawableRes private val iconId: Int,
    private val modifier: Modifier,
    private val tint: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val painter = painterResource(id = iconId)
        // The null contentDescription means accessibility services get no label for this icon from
        // here.
        Icon(
            modifier = modifier,
            painter = painter,
            contentDescription = null,
            tint = tint
        )
    }
}
