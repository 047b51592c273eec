/*
 * Reads the small text size dimension, in pixels, from the held context's resources on each call.
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import com.pridatro.karta.poi.R

internal class AddPlaceAddressViewTextSizeSmallClosure2(private val context: Context) : () -> Float {

  override fun invoke(): Float = context.resources.getDimension(R.dimen.text_size_s)
}
