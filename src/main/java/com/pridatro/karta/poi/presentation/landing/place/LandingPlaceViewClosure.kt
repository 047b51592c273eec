/*
 * Supplies the bottom sheet container view on demand by looking it up in the activity each time it
 * is invoked.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity

internal class LandingPlaceViewClosure(private val baseActivity: BaseActivity) : () -> View {
    override fun invoke(): View {
        return baseActivity.findViewById(R.id.bottom_sheet_layout_container)
    }
}
