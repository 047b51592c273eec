/*
 * Defines a single-method contract whose execute call produces a result of the declared type.
 */
package com.pridatro.location.usecase

interface UseCase<out Type> {
    fun execute(): Type
}
