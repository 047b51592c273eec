/*
 * Defines a fixed set of place categories, each pairing a lookup key with a string resource for
 * its display label. The companion lookup matches an incoming key against those keys, ignoring
 * case. It then resolves the label through the supplied Context, so the result follows the app's
 * current locale.
 */
package com.pridatro.karta.poi.model

import android.content.Context
import com.pridatro.karta.poi.R

/**
 * Keys are compared case-insensitively, so mixed-case keys such as Church or Mosque still match
 * lowercase input.
 */
enum class LocalCategory(val key: String, val resourceId: Int) {
  AIRPORT("airport", R.string.geo_karta_poi_addplacecategory_category_airport),
  BANK("bank", R.string.geo_karta_poi_addplacecategory_category_bank),
  BAR_PUB_CLUB(
      "bar/pub/club",
      R.string.geo_karta_poi_addplacecategory_category_bar_pub_club
  ),
  CASINO("casino", R.string.geo_karta_poi_addplacecategory_category_casino),
  CHURCH("Church", R.string.geo_karta_poi_addplacecategory_category_church),
  COMMERCIAL_BUILDING(
      "commercial building",
      R.string.geo_karta_poi_addplacecategory_category_commercial_building
  ),
  EDUCATION(
      "education",
      R.string.geo_karta_poi_addplacecategory_category_education
  ),
  EMBASSY("embassy", R.string.geo_karta_poi_addplacecategory_category_embassy),
  FOOD_BEVERAGE(
      "food and beverage",
      R.string.geo_karta_poi_addplacecategory_category_food_beverage
  ),
  GOVERNMENT_BUILDING(
      "government building",
      R.string.geo_karta_poi_addplacecategory_category_government_building
  ),
  /**
   * The key here is quay, not harbour, so a lookup with harbour finds no match.
   */
  HARBOUR("quay", R.string.geo_karta_poi_addplacecategory_category_harbour),
  HEALTHCARE(
      "healthcare",
      R.string.geo_karta_poi_addplacecategory_category_healthcare
  ),
  HOTEL("hotel", R.string.geo_karta_poi_addplacecategory_category_hotel),
  LIBRARY("library", R.string.geo_karta_poi_addplacecategory_category_library),
  MARKET("market", R.string.geo_karta_poi_addplacecategory_category_market),
  MONUMENT(
      "monument",
      R.string.geo_karta_poi_addplacecategory_category_monument
  ),
  MOSQUE("Mosque", R.string.geo_karta_poi_addplacecategory_category_mosque),
  MOVIE_THEATRE(
      "movie/theatre",
      R.string.geo_karta_poi_addplacecategory_category_movie_theatre
  ),
  MUSEUM("museum", R.string.geo_karta_poi_addplacecategory_category_museum),
  PARKING_LOT(
      "parking lot",
      R.string.geo_karta_poi_addplacecategory_category_parking_lot
  ),
  POLICE("police", R.string.geo_karta_poi_addplacecategory_category_police),
  RESIDENTIAL(
      "residential",
      R.string.geo_karta_poi_addplacecategory_category_residential
  ),
  SHOPPING_MALL(
      "shopping mall/shops",
      R.string.geo_karta_poi_addplacecategory_category_shopping_mall
  ),
  SPORTS_RECREATION_CENTRE(
      "sports/recreation center",
      R.string.geo_karta_poi_addplacecategory_category_sports_recreation_centre
  ),
  STADIUM("stadium", R.string.geo_karta_poi_addplacecategory_category_stadium),
  STATION(
      "station",
      R.string.geo_karta_poi_addplacecategory_category_station
  ),
  STREET("street", R.string.geo_karta_poi_addplacecategory_category_street),
  TEMPLE("Temple", R.string.geo_karta_poi_addplacecategory_category_temple),
  UTILITIES(
      "utilities",
      R.string.geo_karta_poi_addplacecategory_category_utilities
  );

  companion object {
    /**
     * Returns a Category built from the matched constant's own key and localized label; for
     * example, an input of church yields key Church with the CHURCH label. An unknown key returns
     * a Category holding two empty strings rather than null or an exception.
     */
    fun getCategory(
        context: Context,
        key: String
    ): Category {
      // values() builds a new array on each call, and find scans it in declaration order,
      // returning the first case-insensitive match.
      return values().find { key.equals(it.key, true) }
          .let { category ->
            category?.let {
              // The result stores the enum's key, not the caller's spelling of it.
              Category(it.key, context.getString(it.resourceId))
            }
                ?: Category("", "")
          }
    }
  }
}
