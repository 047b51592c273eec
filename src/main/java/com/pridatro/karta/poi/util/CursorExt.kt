package com.pridatro.karta.poi.util

import android.database.Cursor

/**
 * The text of the column [columnName] in the current row, or null when the cursor has no such
 * column or the value is null.
 */
fun Cursor.searchString(columnName: String): String? {
    val index = getColumnIndex(columnName)
    // getColumnIndex returns -1 for an unknown column, and getString would throw on that index.
    return if (index < 0 || isNull(index)) null else getString(index)
}
