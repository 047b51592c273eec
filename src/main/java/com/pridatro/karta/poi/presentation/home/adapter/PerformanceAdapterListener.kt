/*
 * Receives the Performance item that was tapped in PerformanceAdapter.
 */
package com.pridatro.karta.poi.presentation.home.adapter

import com.pridatro.karta.poi.model.Performance

interface PerformanceAdapterListener {

    fun onItemClick(performance: Performance)
}
