/*
 * Draws one warning row: a 20dp warning icon and then the text of the string resource given at
 * construction. The two are centred vertically and left-aligned, and the text uses the caption
 * style. Calling the instance inside a composable emits the row.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorText

class ErrorElementContent(private val errorResId: Int) {

  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier.padding(8.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      ComposeCommon.KartaViewIcon(R.drawable.ic_warning, modifier = Modifier.size(20.dp))
      // stringResource resolves errorResId during composition, so it must be a valid string
      // resource id. The text sits 7dp from the icon and is cut off after three lines.
      Text(
        text = stringResource(id = errorResId),
        modifier = Modifier.padding(start = 7.dp),
        color = ColorText.PRIMARY.value,
        textAlign = TextAlign.Start,
        maxLines = 3,
        style = MaterialTheme.typography.caption
      )
    }
  }
}
