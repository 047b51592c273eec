/*
 * Compose item that draws the semibold History heading in the h5 style and primary text colour,
 * with 24 dp of padding above it.
 */
package com.fenvovel.osv.tasks.fragments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
 * item, though its body uses nothing from that scope.
 */
@Composable
fun LazyItemScope.TaskDetailsHistoryTitle() {
    Text(
        text = stringResource(R.string.history),
        modifier = Modifier
            .padding(top = 24.dp),
        style = MaterialTheme.typography.h5,
        color = ColorText.PRIMARY.value,
        fontWeight = FontWeight.SemiBold
    )
}
