/*
 * Callback interface that reports the list position of a removed photo.
 */
package com.pridatro.karta.poi.presentation.addplace.gallery

interface IPhotoRemovedListener {
    fun photoRemoved(position: Int)
}
