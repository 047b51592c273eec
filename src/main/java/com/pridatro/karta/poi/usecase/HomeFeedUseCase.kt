/*
 * Declares one suspending call that builds a HomeFeed for a given location.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.HomeFeed

interface HomeFeedUseCase {

    suspend fun getHomeFeed(location : GeoLatLng) : HomeFeed
}
