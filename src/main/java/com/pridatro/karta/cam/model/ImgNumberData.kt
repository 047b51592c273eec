/*
 * Holds the image count that parseImgData decodes from a TYPE_NUMBER payload.
 */
package com.pridatro.karta.cam.model

data class ImgNumberData(
    val number: Int,
) : ImgData()
