package com.fenvovel.osv.tasks.fragments

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.fenvovel.osv.ui.theme.ColorText

/**
 * A button of the task details screens.
 *
 * @param titleId the button text
 * @param backgroundColor the button colour
 * @param textColor the text colour
 * @param callback runs when the button is tapped
 */
data class ButtonSettings(
    @StringRes val titleId: Int,
    val backgroundColor: Color,
    val textColor: Color = ColorText.INVERSE.value,
    val callback: () -> Unit
)

/**
 * The status footer of the task details screens.
 *
 * @param statusTextId the status label
 * @param statusTextColor the colour of the status label
 * @param descriptionTextId the text explaining the status
 * @param button a button shown under the text, if any
 */
data class FooterSettings(
    @StringRes val statusTextId: Int,
    val statusTextColor: Color,
    @StringRes val descriptionTextId: Int,
    val button: ButtonSettings? = null
)
