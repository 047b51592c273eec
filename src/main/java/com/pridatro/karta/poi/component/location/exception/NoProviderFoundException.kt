/*
 * Declares a final exception that carries only the given message.
 */
package com.pridatro.karta.poi.component.location.exception

internal class NoProviderFoundException(errorMessage: String) : Exception(errorMessage)
