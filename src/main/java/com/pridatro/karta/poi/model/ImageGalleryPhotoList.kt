/*
 * Immutable snapshot of a photo list, an updated photo's index and a deletion flag.
 */
package com.pridatro.karta.poi.model

data class ImageGalleryPhotoList(
    val list: List<Photo>,
    val updatedPhotoIndex: Int,
    val isDeleted: Boolean
)
