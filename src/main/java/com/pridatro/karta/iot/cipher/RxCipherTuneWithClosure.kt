package com.pridatro.karta.iot.cipher

/**
 * Returns the stream unchanged, ignoring the second argument.
 */
object RxCipherTuneWithClosure : Function2<Any, Any?, Any> {
    /**
     * Lets a pipeline step pass the stream through untouched whatever value is supplied.
     */
    override fun invoke(stream: Any, value: Any?): Any = stream
}
