/*
 * Fetches nearby POIs from the crowdsourcing repository and maps the one response into a
 * NearByPoiResult of PoiItems. A repository error is logged and replaced by null, which gives a
 * result with a null uuid and an empty list. Each item's name is chosen through language
 * fallbacks, its coordinates become a GeoLatLng, and its business type becomes a LocalCategory
 * using the context.
 */
package com.pridatro.karta.poi.usecase

import android.content.Context
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.LocalCategory
import com.pridatro.karta.poi.model.NearByPoiResult
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

public class NearByPlaceUseCaseImpl(
    internal val context: Context,
    private val crowdSourcingRepo: CrowdsourcingRepo,
    internal val logger: Logger
) : NearByPlaceUseCase {

    companion object {
        internal val TAG: String = NearByPlaceUseCaseImpl::class.java.simpleName
        /**
         * The most POIs asked for in one call; it is passed to getNearbyPoi together with the
         * literal 1.
         */
        private const val LIMIT: Int = 200
        /**
         * Key tried in languageSpecificNames when the requested language has no entry and the
         * plain name is null or empty.
         */
        private const val DEFAULT_LANGUAGE_CODE = "en"
    }

    /**
     * single() needs the mapped flow to emit exactly one value and throws otherwise.
     */
    override suspend fun getNearbyPlace(
        location: GeoLatLng,
        language: String
    ): NearByPoiResult = crowdSourcingRepo.getNearbyPoi(location, language, LIMIT, 1)
        .catch {
            logger.e(TAG, it.message ?: "")
            // The null stands in for the failed response, so the map below builds an empty result
            // instead of passing the exception on.
            emit(null)
        }.map { poiResponse ->
            NearByPoiResult(
                uuid = poiResponse?.uuid,
                list = poiResponse?.poiListResponse?.map { item ->
                    PoiItem(
                        id = item.id,
                        // Requested language first, then the plain name, then the default language, then any name
                        name = item.languageSpecificNames[language] ?: item.name.takeUnless { it.isNullOrEmpty() }
                            ?: item.languageSpecificNames[DEFAULT_LANGUAGE_CODE] ?: item.languageSpecificNames.values.firstOrNull()
                        ?: "",
                        address = Address(
                            block = item.house,
                            street = item.street,
                            postCode = item.postcode
                        ),
                        geoLatLng = GeoLatLng(
                            latitude = item.latitude.toDouble(),
                            longitude = item.longitude.toDouble()
                        ),
                        distance = item.distance,
                        category = LocalCategory.getCategory(
                            context,
                            item.businessType.orEmpty()
                        ),
                        restrictedPoi = item.isRestricted()
                    )
                } ?: emptyList()
            )
        }.single()
}
