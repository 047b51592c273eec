/*
 * Formats megabyte and gigabyte amounts as display text and builds the storage label from the free
 * and total sizes.
 */
package com.pridatro.karta.cam.ui.utils

import android.content.Context

import com.pridatro.karta.cam.ui.R

internal fun UShort.parse2GB(): String {
    return parse2GB(this.toInt())
}

internal fun UInt.parse2GB(): String {
    return parse2GB(this.toInt())
}

/**
 * Below 1024 MB this shows whole megabytes (512 -> "512MB"); otherwise it shows gigabytes with two
 * decimals (1536 -> "1.50GB").
 */
private fun parse2GB(totalMb: Int): String {
    return if (totalMb < GB_2_MB) {
        totalMb.toString() + "MB"
    } else {
        String.format("%.2fGB", totalMb / GB_2_MB.toFloat())
    }
}

/**
 * The input is in GB, and below 1 it is shown as truncated MB, so 0.5 -> "512MB".
 */
internal fun parseDataUsage(usage: Double): String {
    return if (usage >= 1) {
        String.format("%.2fGB", usage)
    } else {
        val mb = (usage * GB_2_MB).toInt()
        mb.toString() + "MB"
    }
}

internal fun getStorageStr(
    context: Context,
    freeStorageShort: Int?,
    totalStorageInt: UInt?
): String {
    // If either size is missing, the result is "--".
    val free = freeStorageShort?.let { parse2GB(it) }
    if (free.isNullOrEmpty()) {
        return "--"
    }

    val total = totalStorageInt?.parse2GB()
    if (total.isNullOrEmpty()) {
        return "--"
    }

    return context.getString(R.string.storage_content, free, total)
}

private const val GB_2_MB = 1024
