@file:JvmName("GenericUtilsKt")

package com.pridatro.karta.poi.util

/**
 * Instead of using nullable type in kotlin
 * Compare old model and new model object
 *
 * @param T type
 * @param old old value
 * @param comparable new value
 * @return null if equal else comparable
 */
fun <T : Comparable<*>?> compare(old: T, comparable: T): T? {
    // Uses equals, not compareTo; two nulls count as equal and give null.
    return if (old != comparable)
        comparable
    else
        null
}
