/*
 * Rethrows the given throwable unchanged; returning Nothing tells callers it never completes.
 */
package com.pridatro.karta.poi.usecase.upload

class UploadByIdErrorRethrower {
    fun rethrow(cause: Throwable): Nothing = throw cause
}
