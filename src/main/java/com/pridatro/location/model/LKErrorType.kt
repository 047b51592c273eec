/*
 * Kinds of failure that an LKError can carry.
 */
package com.pridatro.location.model

enum class LKErrorType {
    PermissionDenied, IllegalArgumentException, UnknownLocation, FusedLocationProviderNotAvailable
}
