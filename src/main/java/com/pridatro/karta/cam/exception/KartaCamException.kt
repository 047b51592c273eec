/*
 * Base unchecked exception pairing a message with an integer code constrained by
 * KartaCamErrorCode.
 */
package com.pridatro.karta.cam.exception

open class KartaCamException(message : String,  @KartaCamErrorCode open val errorCode : Int) : RuntimeException(message)
