/*
 * Supplies the model file name and base URL that this ModelRepository reports for the image
 * quality model.
 */
package com.pridatro.karta.poi.ml.model.image

import com.pridatro.karta.poi.ml.repo.ModelRepository

class ImageQualityModelRepository : ModelRepository {
    override fun modelName(): String = "qualitynet_v8_r0.tflite"
    override fun modelBaseUrl(): String = "https://model-assets.example/ocm_assets/12/"
}
