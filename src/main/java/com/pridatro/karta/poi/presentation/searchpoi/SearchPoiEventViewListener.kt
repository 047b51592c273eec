/*
 * Callbacks for clicks on the search bar and its clear control.
 */
package com.pridatro.karta.poi.presentation.searchpoi

interface SearchPoiEventViewListener {

    fun onSearchBarClick()

    fun onSearchClearClick()
}
