/*
 * Declares an open, unchecked exception that carries only the given message.
 */
package com.pridatro.karta.poi.component.location.exception

internal open class LocationPermissionException(msg: String) : RuntimeException(msg)
