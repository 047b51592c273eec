/*
 * Fetches the named file's text from the crowdsourcing repository in the language of the default
 * locale and returns it unparsed. If the fetch fails, the error is logged and an empty string is
 * returned.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.util.Language
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.single

internal class ContentUseCaseImpl constructor(
    private val crowdsourcingRepo: CrowdsourcingRepo,
    private val logger: Logger,
) : ContentUseCase {
    companion object {
        private const val TAG = "ContentUseCaseImpl"
    }

    override suspend fun getContent(fileName: String): String {

        return crowdsourcingRepo
            .getFile(
                file = fileName,
                language = Language.getLanguageCode(
                    Locale.getDefault()
                )
            )
            .catch {
                // On failure, log and fall back to empty content
                logger.e(TAG, it.message?:"")
                // The empty string gives single() its one value, so callers get "" instead of an
                // exception when the fetch fails.
                emit("")
            }.single()
    }
}
