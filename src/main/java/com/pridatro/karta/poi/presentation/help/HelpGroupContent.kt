/*
 * Builds, once at construction, the ordered list of help sections, each pairing a string resource
 * id with the content entries shown under it. In the karta view there is only the add-new-places
 * section, without the campaign entry. Otherwise the list runs tutorial, new places, then optional
 * verify and update sections, then feedback and legal. Callers read the result through getData.
 */
package com.pridatro.karta.poi.presentation.help

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables

class HelpGroupContent(private val experimentalVariables: ExperimentalVariables,
                       isKartaView: Boolean) {

    /**
     * getData hands out this same list, so any later change to it shows up for every caller.
     */
    internal val data = mutableListOf<Pair<Int, List<Content>>>()

    init {
        if (isKartaView) {
            data.add(Pair<Int, List<Content>>(R.string.geo_karta_poi_help_add_new_places, listOf(Content.HOW_TO_ADD_NEW_PLACES,
                    Content.CONTRIBUTION_COUNT)))
        } else {
            data.add(Pair(R.string.geo_karta_poi_help_tutorial, listOf(Content.APP_GUIDE)))
            data.add(Pair(R.string.geo_karta_poi_help_add_new_places, getNewPlacesChild()))
            // Experiment flags are read only here in init, so a flag that changes later does not
            // alter a list that was already built.
            if (experimentalVariables.isMakerCheckerEnabled) {
                data.add(Pair(R.string.ran_karta_verify_place, listOf(Content.HOW_TO_VERIFY_PLACE)))
            }
            if (experimentalVariables.isEditPlaceEnabled) {
                data.add(Pair(R.string.geo_karta_poi_help_how_to_update_existing_places, listOf(Content.HOW_TO_UPDATE_EXISTING_PLACES)))
            }
            data.add(Pair(R.string.geo_karta_poi_help_submit_feedback, listOf(Content.REPORT_AN_ISSUE)))
            data.add(Pair(R.string.geo_karta_poi_help_legal, listOf(Content.TERMS_AND_CONDITIONS)))
        }
    }

    fun getData(): List<Pair<Int, List<Content>>> = data

    /**
     * The order of the entries is the display order: campaign first, then how to add, then
     * contribution count.
     */
    private fun getNewPlacesChild(): ArrayList<Content> {
        return arrayListOf<Content>().apply {
            add(Content.ABOUT_THE_CAMPAIGN)
            add(Content.HOW_TO_ADD_NEW_PLACES)
            add(Content.CONTRIBUTION_COUNT)
        }
    }
}
