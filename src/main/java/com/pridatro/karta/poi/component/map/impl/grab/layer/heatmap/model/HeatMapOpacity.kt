/*
 * Pairs rising level limits with opacities that fall from full (1.0 at 8.99) to none (0.0 at
 * 20.00).
 */
package com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.model

enum class HeatMapOpacity(val level: Double, val opacityCode: Float) {
    LEVEL_1(8.99, 1.0f), //100%
    LEVEL_2(12.99, 0.50f), //50%
    LEVEL_3(14.99, 0.35f), //35%
    LEVEL_4(15.99, 0.20f), //20%
    LEVEL_5(20.00, 0.00f), //0%
}
