/*
 * Holds the 20 dp info icon composable for the deprecated gap justification content.
 */
package com.fenvovel.osv.report.fragment

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R

public object GapJustificationFragmentDeprecatedContent {
  /**
   * The icon is drawn with a null description, so it is treated as decoration.
   */
  internal val infoIcon: @Composable () -> Unit = {
      val modifier = Modifier.size(20.dp)
      val painter = painterResource(id = R.drawable.ic_kartacam_info)
      Icon(painter = painter, contentDescription = null,
          modifier = modifier)
  }
}
