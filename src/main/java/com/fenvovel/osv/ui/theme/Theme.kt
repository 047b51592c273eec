/*
 * Builds one fixed light Material colour set from the app's enum colours and wraps Compose content
 * in a MaterialTheme that uses it.
 */
package com.fenvovel.osv.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Made once at file level: violet as primary and secondary, white as background and surface, and
 * on-colours of white over violet and error and primary text over white.
 */
private val KartaViewColors = lightColors(
    primary = ColorBrand.KARTAVIEW_VIOLET.value,
    primaryVariant = ColorBrand.DARK_VIOLET.value,
    secondary = ColorBrand.KARTAVIEW_VIOLET.value,
    background = ColorBackground.PRIMARY.value,
    surface = ColorBackground.PRIMARY.value,
    error = ColorBackground.NEGATIVE.value,
    onPrimary = ColorText.INVERSE.value,
    onSecondary = ColorText.INVERSE.value,
    onBackground = ColorText.PRIMARY.value,
    onSurface = ColorText.PRIMARY.value,
    onError = ColorText.INVERSE.value
)

/**
 * The KartaView Material theme for Compose screens.
 */
@Composable
fun KartaViewTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = KartaViewColors, content = content)
}
