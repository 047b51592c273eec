/*
 * Compose label that draws the stop string centred, in semibold, the body2 style and the negative
 * text colour.
 */
package com.fenvovel.osv.tasks.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorText

@Composable
fun TasksStopLabel() {
    // fillMaxWidth makes the centred alignment apply across the full available width, while
    // wrapContentHeight keeps the label only as tall as its text.
    Text(
        text = stringResource(id = R.string.stop),
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        style = MaterialTheme.typography.body2,
        color = ColorText.NEGATIVE.value,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}
