/*
 * Declares a suspending lookup that returns the text content of a named file.
 */
package com.pridatro.karta.poi.usecase

interface ContentUseCase {
    suspend fun getContent(fileName: String): String
}
