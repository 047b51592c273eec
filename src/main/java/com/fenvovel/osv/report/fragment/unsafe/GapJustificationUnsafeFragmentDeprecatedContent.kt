/*
 * Holds one composable lambda that renders a localized string in the inactive text color with
 * body1 typography.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorText

internal object GapJustificationUnsafeFragmentDeprecatedContent {
  // Placeholder text shown in the further details input
  internal val furtherDetailsPlaceholder: @Composable () -> Unit = @Composable {
    // Only callable inside a composition, since it reads a string resource and the Material theme.
    Text(
      text = stringResource(id = R.string.further_details),
      color = ColorText.INACTIVE.value,
      style = MaterialTheme.typography.body1,
    )
  }
}
