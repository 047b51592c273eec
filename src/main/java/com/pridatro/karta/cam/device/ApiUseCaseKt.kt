/*
 * HTTP statuses remapped by ApiUseCaseImp, and its upload job name prefix.
 */
package com.pridatro.karta.cam.device

internal const val HTTP_CODE_404 = 404

internal const val HTTP_CODE_409 = 409

internal const val UPLOAD_JOB_NAME_PREFIX = "CAMERA-"
