/*
 * Runs a POI search through the crowdsourcing repository and turns its response into a
 * SearchPoiResult of display-ready PoiItems. With a keyword, the keyword search is tried first,
 * and the nearby search is used when no keyword is given or the keyword search returns no flow.
 * Errors in the flow are logged and replaced by a null response, so the caller gets a result with
 * a null uuid and an empty list instead of an exception.
 */
package com.pridatro.karta.poi.usecase

import android.content.Context
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.LocalCategory
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.SearchPoiResult
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

class SearchPoiUseCaseImpl(
    private val context: Context,
    private val crowdsourcingRepo: CrowdsourcingRepo,
    private val logger: Logger
) : SearchPoiUseCase {
    companion object {
        private const val DEFAULT_LANGUAGE_CODE = "en"
        const val TAG = "SearchPoiUseCaseImpl"
    }

    override suspend fun searchPoi(
        location: GeoLatLng,
        language: String,
        keyword: String?,
        radius: Double?,
        approvedOnly: Boolean?
    ): SearchPoiResult {
        // Keyword search when a keyword is given, otherwise (or when no flow is returned) nearby search
        return (if (keyword != null) {
            crowdsourcingRepo.getSearchPoi(
                location, language, keyword, radius, approvedOnly
            )
        } else {
            null
        } ?: crowdsourcingRepo.getNearbyPoi(
            location, language, approvedOnly = approvedOnly
        ))
            .catch {
                logger.e(TAG, it.message ?: "")
                // The null response reaches the map below, where both the uuid and the list fall
                // back, so the flow ends normally with an empty result.
                emit(null)
            }
            .map {
                SearchPoiResult(
                    uuid = it?.uuid,
                    list = it?.poiListResponse?.map {
                        // The name is chosen in this order: the entry for the requested language,
                        // then the item's own name when it is not empty; if the own name is null
                        // or empty, the default-language entry and then any entry are used; "" is
                        // the last resort. For example, with language "fr", names {"de": "X"} and
                        // an empty name, the result is "X".
                        PoiItem(
                            id = it.id,
                            name = (it.languageSpecificNames[language] ?: if (it.name.isNullOrEmpty()) (it.languageSpecificNames[DEFAULT_LANGUAGE_CODE]
                                ?: it.languageSpecificNames.values.firstOrNull()) else it.name) ?: "",
                            address = Address(
                                block = it.house,
                                street = it.street,
                                postCode = it.postcode
                            ),
                            geoLatLng = GeoLatLng(
                                latitude = it.latitude.toDouble(),
                                longitude = it.longitude.toDouble()
                            ),
                            distance = it.distance,
                            category = LocalCategory.getCategory(context, it.businessType ?: ""),
                            restrictedPoi = it.isRestricted()
                        )
                    } ?: emptyList()
                )
            }
            .single()
    }
}
