package com.pridatro.karta.cam.utils

/**
 * Joins the signed byte values with ", ", for example [1, -2] gives "1, -2"; an empty array gives
 * "".
 */
fun ByteArray.contents(): String {
    val builder = StringBuilder()
    val size = this.size
    this.forEachIndexed { index, byte ->
        builder.append(byte.toString())
        if (index != size - 1) {
            builder.append(", ")
        }
    }
    return builder.toString()
}
