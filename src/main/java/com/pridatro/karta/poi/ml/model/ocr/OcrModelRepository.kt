/*
 * Supplies the model file name and base URL that this ModelRepository reports for the OCR model.
 */
package com.pridatro.karta.poi.ml.model.ocr

import com.pridatro.karta.poi.ml.repo.ModelRepository

class OcrModelRepository : ModelRepository {
    override fun modelName(): String = "text_v1.tflite"
    override fun modelBaseUrl(): String = "https://model-assets.example/ocm_assets/13/"
}
