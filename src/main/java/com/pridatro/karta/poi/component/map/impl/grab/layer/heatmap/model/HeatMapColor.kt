package com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.model

import androidx.annotation.ColorRes
import com.pridatro.karta.poi.R

/**
 * Each tag maps to a color resource; tag 0 is transparent, so features with that tag draw nothing.
 */
enum class HeatMapColor(val tag: Int, @ColorRes val color: Int) {
    COLOR_4(4, R.color.color_D42E1C), //dark red
    COLOR_3(3, R.color.color_E65A1C), //deep orange
    COLOR_2(2, R.color.color_F8861B), //dark orange
    COLOR_1(1, R.color.color_FBC28D), //light orange
    COLOR_0(0, R.color.color_00FFFFFF); //transparent
}
