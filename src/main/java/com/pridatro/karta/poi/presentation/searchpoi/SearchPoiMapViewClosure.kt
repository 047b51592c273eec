/*
 * Returns the activity's bottom sheet container, looking it up by id on every call.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.view.View

import com.pridatro.karta.poi.R

class SearchPoiMapViewClosure(private val baseActivity: SearchPoiRevampActivity) :
    () -> View {
    override fun invoke(): View =
        baseActivity.findViewById<View>(R.id.bottom_sheet_layout_container)
}
