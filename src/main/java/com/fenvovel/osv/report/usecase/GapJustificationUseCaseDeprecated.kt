package com.fenvovel.osv.report.usecase

import com.fenvovel.osv.report.model.ClosedRoadDeprecated
import com.fenvovel.osv.report.model.ClosedRoadResponseDeprecated
import com.fenvovel.osv.report.network.GapJustificationRequestDeprecated
import io.reactivex.Single

/**
 * Exposes data for incidents management
 */
@Deprecated("Deprecated, use GapJustificationUseCase")
interface GapJustificationUseCaseDeprecated {

    /**
     * Call API to report gap justification.
     *
     * @param gapJustificationRequest
     * @return result of the operation.
     */
    fun reportGapJustification(gapJustificationRequest: GapJustificationRequestDeprecated): Single<ClosedRoadResponseDeprecated>

    /**
     * Get issues for boundaries.
     */
    fun fetchTaskIncidents(neLat: Double, neLon: Double, swLat: Double, swLon: Double, userId: Long, gridId: String): Single<List<ClosedRoadDeprecated>>
}
