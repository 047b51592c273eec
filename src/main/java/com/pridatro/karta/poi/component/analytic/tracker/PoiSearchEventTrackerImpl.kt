/*
 * Turns point-of-interest search interactions into analytics events. Each public override picks
 * one of two state strings and forwards to a private builder for that action. The crowdsourcing
 * search state carries the SMP flag and the suggested name, and the edit search state carries the
 * keyword and the POI UUID. Each builder creates an EventBuilder from the state and a fixed action
 * name, adds a key only when its nullable argument is non-null, always adds SEARCH_KEYWORD, then
 * builds the event and passes it to the injected Analytic's track. No state is kept between calls,
 * so calls may come in any order.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder

/**
 * All events go through the single Analytic given at construction; the class holds no other
 * fields.
 */
class PoiSearchEventTrackerImpl(private val analytics: Analytic) : PoiSearchEventTracker {
    /**
     * Passes null for the POI UUID, so a crowdsourcing DEFAULT event never carries POI_UUID.
     */
    override fun sendDefault(isSMP: Boolean, suggestedName: String, keyword: String) {
        sendDefault("GEO_POI_CROWDSOURCING_SEARCH", isSMP, suggestedName, keyword, null)
    }

    /**
     * Like the default case, the POI UUID is null here, so only the SMP flag, the suggested name
     * and the keyword are sent.
     */
    override fun sendSearchNameSend(isSMP: Boolean, suggestedName: String, keyword: String) {
        sendSearchNameSend("GEO_POI_CROWDSOURCING_SEARCH", isSMP, suggestedName, keyword, null)
    }

    /**
     * Unlike the default and send cases, the caller supplies a non-null POI UUID, which the
     * private builder always writes as POI_UUID.
     */
    override fun sendSearchNameResponse(
        isSMP: Boolean,
        suggestedName: String,
        keyword: String,
        poiUUID: String
    ) {
        sendSearchNameResponse(
            "GEO_POI_CROWDSOURCING_SEARCH",
            isSMP,
            suggestedName,
            keyword,
            poiUUID
        )
    }

    override fun sendSearchNameAdd(
        isSMP: Boolean,
        suggestedName: String,
        keyword: String,
        poiUUID: String
    ) {
        sendSearchNameAdd("GEO_POI_CROWDSOURCING_SEARCH", isSMP, suggestedName, keyword, poiUUID)
    }

    /**
     * The poiId is forwarded ahead of the flag and name because the private builder takes it as
     * its second parameter.
     */
    override fun sendSearchPoiSelect(
        poiId: String,
        isSMP: Boolean,
        suggestedName: String,
        keyword: String,
        poiUUID: String
    ) {
        sendSearchPoiSelect(
            "GEO_POI_CROWDSOURCING_SEARCH",
            poiId,
            isSMP,
            suggestedName,
            keyword,
            poiUUID
        )
    }

    /**
     * Edit-flow variants pass null for both the SMP flag and the suggested name, so those keys are
     * left out. For example, sendEditDefault("cafe", "u1") yields a DEFAULT event with only
     * SEARCH_KEYWORD=cafe and POI_UUID=u1.
     */
    override fun sendEditDefault(keyword: String, poiUUID: String) {
        sendDefault("GEO_KARTAPOI_EDIT_SEARCH", null, null, keyword, poiUUID)
    }

    override fun sendEditSearchNameSend(keyword: String, poiUUID: String) {
        sendSearchNameSend("GEO_KARTAPOI_EDIT_SEARCH", null, null, keyword, poiUUID)
    }

    override fun sendEditSearchNameResponse(keyword: String, poiUUID: String) {
        sendSearchNameResponse("GEO_KARTAPOI_EDIT_SEARCH", null, null, keyword, poiUUID)
    }

    override fun sendEditSearchNameAdd(keyword: String, poiUUID: String) {
        sendSearchNameAdd("GEO_KARTAPOI_EDIT_SEARCH", null, null, keyword, poiUUID)
    }

    override fun sendEditSearchPoiSelect(poiId: String, keyword: String, poiUUID: String) {
        sendSearchPoiSelect("GEO_KARTAPOI_EDIT_SEARCH", poiId, null, null, keyword, poiUUID)
    }

    /**
     * Builds a BACK event with no properties directly, without going through a private builder,
     * and it exists only for the edit state.
     */
    override fun sendEditBack() {
        analytics.track(EventBuilder("GEO_KARTAPOI_EDIT_SEARCH", "BACK").build())
    }

    /**
     * The private overloads differ from the public ones by the leading state parameter and by
     * nullable types, which let both flows share one builder per action.
     */
    private fun sendDefault(
        state: String,
        isSMP: Boolean?,
        suggestedName: String?,
        keyword: String,
        poiUUID: String?
    ) {
        EventBuilder(state, "DEFAULT").also {
            // Only null skips the key; a false flag is still written as IS_SMP_SUBMISSION=false.
            isSMP?.let { isSMP -> it.put("IS_SMP_SUBMISSION", isSMP) }
            suggestedName?.let { suggestedName ->
                it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            }
            poiUUID?.let { poiUUID -> it.put("POI_UUID", poiUUID) }
            it.put("SEARCH_KEYWORD", keyword)
        }.build().let(analytics::track)
    }

    private fun sendSearchNameSend(
        state: String,
        isSMP: Boolean?,
        suggestedName: String?,
        keyword: String,
        poiUUID: String?
    ) {
        EventBuilder(state, "SEARCH_NAME_SEND").also {
            isSMP?.let { isSMP -> it.put("IS_SMP_SUBMISSION", isSMP) }
            suggestedName?.let { suggestedName ->
                it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            }
            it.put("SEARCH_KEYWORD", keyword)
            poiUUID?.let { poiUUID -> it.put("POI_UUID", poiUUID) }
        }.build().let(analytics::track)
    }

    /**
     * Here poiUUID is non-nullable, so SEARCH_NAME_RESPONSE events from both states always carry
     * POI_UUID.
     */
    private fun sendSearchNameResponse(
        state: String,
        isSMP: Boolean?,
        suggestedName: String?,
        keyword: String,
        poiUUID: String
    ) {
        EventBuilder(state, "SEARCH_NAME_RESPONSE").also {
            isSMP?.let { isSMP -> it.put("IS_SMP_SUBMISSION", isSMP) }
            suggestedName?.let { suggestedName ->
                it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            }
            it.put("SEARCH_KEYWORD", keyword)
            it.put("POI_UUID", poiUUID)
        }.build().let(analytics::track)
    }

    /**
     * Same shape as the response builder, with POI_UUID always present, but it sends the
     * SEARCH_NAME_ADD action.
     */
    private fun sendSearchNameAdd(
        state: String,
        isSMP: Boolean?,
        suggestedName: String?,
        keyword: String,
        poiUUID: String
    ) {
        EventBuilder(state, "SEARCH_NAME_ADD").also {
            isSMP?.let { isSMP -> it.put("IS_SMP_SUBMISSION", isSMP) }
            suggestedName?.let { suggestedName ->
                it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            }
            it.put("SEARCH_KEYWORD", keyword)
            it.put("POI_UUID", poiUUID)
        }.build().let(analytics::track)
    }

    /**
     * The only builder that also takes a POI id; it writes POI_ID unconditionally before the
     * optional keys.
     */
    private fun sendSearchPoiSelect(
        state: String,
        poiId: String,
        isSMP: Boolean?,
        suggestedName: String?,
        keyword: String,
        poiUUID: String
    ) {
        EventBuilder(state, "SEARCH_POI_SELECT").also {
            it.put("POI_ID", poiId)
            isSMP?.let { isSMP -> it.put("IS_SMP_SUBMISSION", isSMP) }
            suggestedName?.let { suggestedName ->
                it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            }
            it.put("SEARCH_KEYWORD", keyword)
            it.put("POI_UUID", poiUUID)
        }.build().let(analytics::track)
    }
}
