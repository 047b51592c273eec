/*
 * Constants for the help deeplinks. The two client deeplinks contain the literal text of
 * LANG_COUNTRY, because a string template over a const resolves at compile time.
 */
@file:JvmName("HelpViewComponentKt")

package com.pridatro.karta.poi.di.help

const val KARTA_VIEW_DEEPLINK = ""
const val LANG_COUNTRY = "LANG_COUNTRY"
const val DEEPLINK = "deeplink"
const val PAX_DEEPLINK = "exampleapp://open?screenType=HELPCENTER&page=https://help.app.example/hc/$LANG_COUNTRY/360009390232"
const val DAX_DEEPLINK = "exampledriver://helpcenter/$LANG_COUNTRY" +
        "/sections/360009390152?screenType=CONSENT"
