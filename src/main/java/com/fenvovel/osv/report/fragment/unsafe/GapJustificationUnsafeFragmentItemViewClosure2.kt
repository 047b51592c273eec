/*
 * Shows one centered line of text for a row, taking its wording from a string resource id and its
 * style from the theme's body1 typography.
 */
package com.fenvovel.osv.report.fragment.unsafe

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
 * titleId must be a valid string resource id, because stringResource resolves it while composing.
 */
internal class GapJustificationUnsafeFragmentItemViewClosure2(
    private val titleId: Int,
    private val dirty: Int
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Pads 16dp on the sides and 4dp above and below.
        Text(
            text = stringResource(titleId),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 4.dp
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }

}
