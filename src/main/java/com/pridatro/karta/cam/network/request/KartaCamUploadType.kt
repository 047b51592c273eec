/*
 * Source-retained marker for Int upload-type parameters; it is gone before runtime.
 */
package com.pridatro.karta.cam.network.request

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class KartaCamUploadType
