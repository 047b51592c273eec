/*
 * Draws the header of the KartaCam settings screen. A full-width box of fixed 202 dp height holds
 * the drawable resource descriptionImage, centred and scaled to fit.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class KartaCamSettingsHeaderContent(
    private val aspectRatio: Float,
    private val descriptionImage: Int
) {
    @Composable
    operator fun invoke() {
        // The box's TopStart alignment is only the default for its children. The image overrides
        // it with align(Center).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(202.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // aspectRatio sizes the image from the width available inside the 202 dp box.
            // ContentScale.Fit keeps the whole drawable visible without cropping.
            Image(
                painter = painterResource(descriptionImage),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(aspectRatio),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
