/*
 * Fetches a JSON file from the crowdsourcing repository in the language of the default locale,
 * then decodes it with Gson into Category objects. If the repository fails, the error is logged
 * and replaced by empty text, which gives an empty list.
 */
package com.pridatro.karta.poi.usecase

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.model.Category
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.util.Language
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

internal class CategoriesUseCaseImpl constructor(
    private val crowdsourcingRepo: CrowdsourcingRepo,
    private val logger: Logger,
    private val gson: Gson
) : CategoriesUseCase {
    companion object {
        private const val TAG = "CategoriesUseCaseImpl"
        private const val CAT_FILE_NAME = "poi-categories.json"
    }

    override suspend fun getCategories(): List<Category> {

        return crowdsourcingRepo
            .getFile(
                file = CAT_FILE_NAME,
                language = Language.getLanguageCode(
                    Locale.getDefault()
                )
            )
            .catch {
                // On failure, log and fall back to empty content
                logger.e(TAG, it.message?:"")
                // Emitting one value here stops single() from throwing on a flow that would
                // otherwise end with no items.
                emit("")
            }.map {
                // Blank text such as "" or "  " gives an empty list. Gson errors come after catch,
                // so they reach the caller.
                if (it.isNotBlank().not()) listOf<Category>() else gson.fromJson(
                    it,
                    Array<Category>::class.java
                ).toList()
            }.single()
    }
}
