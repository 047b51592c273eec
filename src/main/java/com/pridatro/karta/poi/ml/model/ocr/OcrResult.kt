/*
 * Defines the OCR outcomes, each with a numeric value and a label; the companion looks results up
 * by either one.
 */
package com.pridatro.karta.poi.ml.model.ocr

sealed class OcrResult(private val value: Int, val label: String) {
    class OcrNoText : OcrResult(0, "NoText")
    data class OcrContainText(val text: String? = null) : OcrResult(1, "ContainText")

    companion object {
        /**
         * Holds one sample per case, and the ContainText sample has null text, so lookups never
         * return recognized text.
         */
        val values = listOf(OcrNoText(), OcrContainText())
        val labels = values.map { it.label }
        fun getByLabel(value: String) = values.firstOrNull { it.label == value }
        fun getByValue(value: Int) = values.firstOrNull { value == it.value }
        fun mapResult(value: Int) = values.firstOrNull { value == it.value }
    }
}
