/*
 * Adapts a flow of place-with-assets lists into a flow of lists pairing each place's creation date
 * with its content.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeoCollectionRepoImplGetPendingAddNewContributionInlinedMapClosure(
        private val flow: Flow<List<PlaceWithAssets>>
) : Flow<List<Pair<Date, String>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Date, String>>>) {
        // Each upstream list yields exactly one emission, in the same order; an empty list is
        // emitted as an empty list.
        flow.collect { list ->
            collector.emit(list.map { it.place.createDate to it.place.content })
        }
    }
}
