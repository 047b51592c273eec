/*
 * Implements the older gap justification interface as a thin wrapper over
 * GapJustificationApiDeprecated. Reports forward the prebuilt request unchanged, and incident
 * fetches query by the north-east and south-west corners plus a grid id.
 */
package com.fenvovel.osv.report.usecase

import com.fenvovel.osv.report.model.ClosedRoadDeprecated
import com.fenvovel.osv.report.model.ClosedRoadResponseDeprecated
import com.fenvovel.osv.report.network.GapJustificationApiDeprecated
import com.fenvovel.osv.report.network.GapJustificationRequestDeprecated
import io.reactivex.Single

@Deprecated("Deprecated, use GapJustificationUseCase")
class GapJustificationUseCaseImplDeprecated(private val gapJustificationApiDeprecated: GapJustificationApiDeprecated): GapJustificationUseCaseDeprecated {

    override fun reportGapJustification(gapJustificationRequest: GapJustificationRequestDeprecated): Single<ClosedRoadResponseDeprecated> {
        return gapJustificationApiDeprecated.reportGapJustification(gapJustificationRequest)
    }

    override fun fetchTaskIncidents(neLat: Double, neLon: Double, swLat: Double, swLon: Double, userId: Long, gridId: String): Single<List<ClosedRoadDeprecated>> {
        return gapJustificationApiDeprecated
                .fetchIncidents(neLat, neLon, swLat, swLon, gridId)
                .map {
                    // Unwraps the response so subscribers get only the list of closed roads held
                    // under result.data, not the surrounding wrapper.
                    it.result.data
                }
    }
}
