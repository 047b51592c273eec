/*
 * Holds three composable icon lambdas for the gap road selection screen: back arrow, revert and
 * checkmark. Each lambda is created once, when the object is first loaded.
 */
package com.fenvovel.osv.report.fragment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorSymbols

public object `ComposableSingletons$GapRoadSelectionFragmentKt` {
  /**
   * The empty description gives the icon no spoken label.
   */
  internal val lambda_1: @Composable () -> Unit = {
      val painter = painterResource(id = R.drawable.ic_back_arrow)
      Icon(painter = painter, contentDescription = "")
  }

  internal val lambda_2: @Composable () -> Unit = {
      val painter = painterResource(id = R.drawable.ic_revert)
      Icon(painter = painter, contentDescription = "")
  }

  /**
   * Unlike the other two, this one tints the icon with the inverse symbol colour and passes a null
   * description.
   */
  internal val lambda_3: @Composable () -> Unit = {
      val painter = painterResource(id = R.drawable.ic_checkmark)
      val tint = ColorSymbols.INVERSE.value
      Icon(painter = painter, contentDescription = null,
          tint = tint)
  }
}
