/*
 * Success wraps non-null data, while Fail carries no value and is typed as a response of Nothing.
 */
package com.pridatro.karta.poi.usecase

sealed class UseCaseResponse<out T> {
    data class Success<out T : Any>(val data: T) : UseCaseResponse<T>()
    data class Fail(val nothing: Nothing? = null) : UseCaseResponse<Nothing>()
}
