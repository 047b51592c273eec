/*
 * Loads heat-map GeoJSON text by getting a pre-signed URL from the crowdsourcing repo and
 * downloading it through the file repo. The etag from the last successful download is kept in
 * instance state and sent with the next download. A missing URL or a null download gives a null
 * result.
 */
package com.pridatro.karta.poi.usecase.heatmap

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.repo.network.model.HeatMapResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.transform

class HeatMapUseCaseImpl(
    private val crowdsourcingRepo: CrowdsourcingRepo,
    private val fileRepo: FileRepo,
    private val logger: Logger
) :
    HeatMapUseCase {

    companion object {
        private const val TAG = "HeatMapUseCaseImpl"
    }

    /**
     * Starts empty and is replaced only when a download returns a response.
     */
    private var etag = ""

    override suspend fun loadHeatMap(location: GeoLatLng): String? {
        return crowdsourcingRepo.getHeatMapPreSigned(location)
            .flatMapMerge { preSigned ->
                preSigned?.let {
                    fileRepo.downloadHeatMap(etag, preSigned.presignedURL)
                        .transform<HeatMapResponse?, String?> {
                            var geoJson: String? = null
                            // A null response emits null and keeps the previous etag.
                            if (it != null) {
                                etag = it.etag
                                geoJson = it.geoJson
                            }
                            emit(geoJson)
                        }
                } ?: flowOf(null)

            }.catch {
                // Errors from either flow are logged and become a null result.
                logger.e(TAG, it.message ?: "")
                emit(null)
            }
            .single()
    }
}
