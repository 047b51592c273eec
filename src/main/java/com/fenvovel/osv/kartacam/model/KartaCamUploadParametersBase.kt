/*
 * Common base type for camera upload parameters of either version.
 */
package com.fenvovel.osv.kartacam.model

abstract class KartaCamUploadParametersBase()
