/*
 * Renders the title of an item view as one line of text, taken from the string resource in titleId
 * and drawn centered in body1 style with padding around it.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Item view title composable content.
 */
internal class GapJustificationUnsafeFragmentDeprecatedItemViewClosure2(@StringRes private val titleId: Int) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // stringResource looks titleId up again on each recomposition, so titleId must name a
        // valid string resource.
        Text(text = stringResource(id = titleId),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 4.dp,
            ),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center)
    }

}
