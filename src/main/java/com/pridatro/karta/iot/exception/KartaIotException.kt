package com.pridatro.karta.iot.exception

/**
 * An error of the IoT layer, carrying one of the 5xxxx codes created in KartaIotExceptionKt.kt.
 */
open class KartaIotException(message: String, val errorCode: Int) : RuntimeException(message)
