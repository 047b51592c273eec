/*
 * Adapts a flow of stored places with their assets into a flow of PendingPoi lists. Each list the
 * upstream emits is converted and re-emitted within the same collect call. Nothing runs until
 * collect is called, and every collect starts a new collection of the upstream.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.model.PendingPoi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps stored places with their assets to pending POIs.
 */
class CrowdsourcingRepoImplGetPendingContributionInlinedMapClosure(
    private val upstream: Flow<List<PlaceWithAssets>>
) : Flow<List<PendingPoi>> {
    override suspend fun collect(collector: FlowCollector<List<PendingPoi>>) {
        upstream.collect(object : FlowCollector<List<PlaceWithAssets>> {
            override suspend fun emit(value: List<PlaceWithAssets>) {
                // Order is kept for the places and for each place's asset paths, and an empty
                // upstream list is emitted as an empty list.
                collector.emit(value.map { assets ->
                    PendingPoi(
                        assets.place.createDate,
                        assets.place.poiType,
                        assets.place.content,
                        assets.placeAssets.map { it.localPath }
                    )
                })
            }
        })
    }
}
