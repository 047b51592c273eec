/*
 * Joins the signed byte values with ", ": [1, -1] gives "1, -1", and an empty array gives "".
 */
@file:JvmName("LogUtilsKt")

package com.pridatro.karta.iot.utils

fun ByteArray.contents(): String {
    val sb = StringBuilder()
    with(this) {
        for (i in this.indices) {
            sb.append(this[i].toString())
            if (i != this.size - 1) {
                sb.append(", ")
            }
        }
    }
    return sb.toString()
}
