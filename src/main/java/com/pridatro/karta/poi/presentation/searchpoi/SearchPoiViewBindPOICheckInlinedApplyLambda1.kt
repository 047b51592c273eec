/*
 * An Observer of the suggested place name: a non-null name shows the given view and formats the
 * add-button string around that name, and null hides the view with GONE. The string is resolved
 * through the search view's baseActivity.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.R

internal class SearchPoiViewBindPOICheckInlinedApplyLambda1(
    private val thisApply: View,
    private val searchPoiView: SearchPoiView,
    private val searchPoiAddText: TextView
) : Observer<String?> {
    override fun onChanged(poiSuggestedName: String?) {
        if (poiSuggestedName != null) {
            thisApply.visibility = View.VISIBLE
            searchPoiAddText.text =
                searchPoiView.baseActivity.getString(
                    R.string.geo_karta_poi_addplacename_add_button,
                    poiSuggestedName
                )
        } else {
            thisApply.visibility = View.GONE
        }
    }
}
