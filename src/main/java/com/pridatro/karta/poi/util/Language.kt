/*
 * Turns a Locale into a language code, replacing the legacy codes iw, in and ji, and into a
 * language-region tag; getCountryAndLanguageCode uses getLanguageCode and returns "en-sg" for any
 * unlisted language.
 */
package com.pridatro.karta.poi.util

import java.util.Locale

object Language {

    /** Get language code */
    fun getLanguageCode(locale: Locale): String {
        val language = locale.language
        return when {
            // Locale.language can report these legacy codes; case is ignored.
            language.equals("iw", true) -> "he" // old to new
            language.equals("in", true) -> "id"
            language.equals("ji", true) -> "yi"
            else -> language
        }
    }

    /** Get Region code and language code */
    fun getCountryAndLanguageCode(locale: Locale): String {
        val country = locale.country
        when (getLanguageCode(locale)) {
            "en" -> {
                if (country.equals("PH", true)) return "en-ph"
                if (country.equals("MY", true)) return "en-my"
                // English with any other country, for example en-US, becomes en-sg.
                return "en-sg"
            }
            "id" -> return "id-id"
            "km" -> return "km-kh"
            "ms" -> return "en-my"
            "my" -> return "my-mm"
            "th" -> return "th-th"
            "vi" -> return "vi-vn"
        }
        return "en-sg"
    }
}
