/*
 * Shows the loading view while the observed flag is true, and removes it from layout otherwise.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.view.View
import androidx.lifecycle.Observer

internal class VerifyPlaceHomeViewBindLoadingViewClosure(
        private val nonBlockingLoading: View
) : Observer<Boolean> {

  override fun onChanged(it: Boolean) {
   nonBlockingLoading.visibility = if(it) View.VISIBLE else View.GONE
  }
}
