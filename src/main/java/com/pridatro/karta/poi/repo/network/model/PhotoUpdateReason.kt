/*
 * Gives each photo update reason an integer code from 0 through 7, which matches declaration
 * order.
 */
package com.pridatro.karta.poi.repo.network.model

enum class PhotoUpdateReason(val reason: Int) {
    UPDATE_A_NEW_PHOTO(0),
    BLURRY_PHOTE(1),
    NO_PLACE_INFO_ON_THE_PHOTO(2),
    PHOTO_TOO_DARK(3),
    PHOTO_TOO_LIGHT(4),
    COPY_FROM_INTERNET(5),
    INAPPROPRIATE_PHOTO(6),
    CORRUPT_PHOTO(7),
}
