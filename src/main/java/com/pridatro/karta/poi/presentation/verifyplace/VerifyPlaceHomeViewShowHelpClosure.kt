/*
 * Adapts a no-argument dismiss callback to a result callback, calling it whatever response
 * arrives.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import com.pridatro.karta.poi.base.ResultResponse

internal class VerifyPlaceHomeViewShowHelpClosure(
        private val onActivityDismiss: () -> Unit
) : (ResultResponse) -> Unit {

  override fun invoke(response: ResultResponse) {
    onActivityDismiss()
  }
}
