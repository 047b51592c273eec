/*
 * Exception that carries only a nullable message, passed straight to Exception.
 */
package com.pridatro.karta.poi.usecase.upload.exception

class UnknownException(errorMessage: String?) : Exception(errorMessage)
