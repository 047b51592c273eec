/*
 * Supplies the content for an AnimatedVisibility block: a full-width rounded surface in the
 * NEGATIVE background and INVERSE text colors, holding one centered line of the message. The
 * animation scope is received but not used, so enter and exit effects come only from the caller's
 * AnimatedVisibility.
 */
package com.fenvovel.osv.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorText

internal class ComposeCommonNonDismissibleBannerViewClosure(
    private val modifier: Modifier,
    private val message: String
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // The caller's modifier is chained between fillMaxWidth and height(43.dp), so modifier
        // order decides how its padding or other layout combines with the fixed 43dp banner
        // height.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier)
                .height(43.dp),
            shape = RoundedCornerShape(8.dp),
            color = ColorBackground.NEGATIVE.value,
            contentColor = ColorText.INVERSE.value
        ) {
            // Center arrangement and CenterVertically alignment place the text in the middle of
            // the 43dp strip both across and down.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row and the text each add 16dp of horizontal padding, giving 32dp per side.
                // With maxLines 1 and Ellipsis, a long message is cut with an ellipsis instead of
                // wrapping past the fixed height.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    text = message,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
