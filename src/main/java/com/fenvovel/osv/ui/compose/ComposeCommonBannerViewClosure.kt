/*
 * Renders banner content as a composable lambda with an AnimatedVisibilityScope receiver, so an
 * instance can be passed where such content is expected. The close button writes false into the
 * shared isVisible state, and whatever observes that state decides what to hide.
 */
package com.fenvovel.osv.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Content of the banner: a rounded surface with a single-line text and a close button that hides the banner.
 */
internal class ComposeCommonBannerViewClosure(private val textId: Int, private val isVisible: MutableState<Boolean>): @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The height is fixed at 40dp, so the content must fit on one line.
        Surface(modifier = Modifier
            .fillMaxWidth()
            .height(40.dp), shape = RoundedCornerShape(8.dp), color = ColorBackground.NEGATIVE.value, contentColor = ColorText.INVERSE.value) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // One line with an ellipsis keeps long texts inside the 40dp height.
                Text(stringResource(textId), modifier = Modifier.padding(start = 16.dp, end = 16.dp), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.body2)
                // The weighted spacer takes all leftover width and pushes the icon to the right
                // edge, which leaves the Center arrangement no free space to act on.
                Spacer(modifier = Modifier.weight(1f))
                // Keyed on isVisible, the click lambda is reused across recompositions while the
                // same state object is passed.
                ComposeCommon.KartaViewIconButton(R.drawable.ic_close, 16.dp, Modifier.size(16.dp), onClick = remember(isVisible) { { isVisible.value = false } })
                // With the Row's 16dp padding, the icon sits 32dp from the right edge.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
