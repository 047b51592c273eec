/*
 * Pairs an integer total quota with a usage amount held as a Double.
 */
package com.pridatro.karta.cam.model

data class DataQuota(val totalQuota: Int, val quotaUsage: Double)
