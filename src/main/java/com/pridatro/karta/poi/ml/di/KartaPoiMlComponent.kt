/*
 * Dagger component that hands out the image-quality and OCR models, built from the host's
 * dependency interface and the module. Both must be set on the Builder before build().
 */
package com.pridatro.karta.poi.ml.di

import com.pridatro.karta.poi.ml.model.image.ImageQualityModel
import com.pridatro.karta.poi.ml.model.ocr.OcrModel
import dagger.Component

@KartaPoiMlScope
@Component(dependencies = [KartaPoiMlDependency::class], modules = [KartaPoiMlModule::class])
interface KartaPoiMlComponent {

    fun imageQualityModel(): ImageQualityModel

    fun ocrModel(): OcrModel

    @Component.Builder
    interface Builder {

        fun build(): KartaPoiMlComponent

        fun dependency(dependency: KartaPoiMlDependency): Builder

        fun module(module: KartaPoiMlModule): Builder
    }
}
