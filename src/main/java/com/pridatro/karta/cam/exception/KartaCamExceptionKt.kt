/*
 * Offers helpers that read the code from a KartaCamException or an HTTP status from a retrofit
 * HttpException, plus factory functions that build the common errors. Some factories return a
 * plain RuntimeException, and for those getKartaCamErrorCode yields UNKNOWN (-1) rather than a
 * specific code.
 */
@file:JvmName("KartaCamExceptionKt")

package com.pridatro.karta.cam.exception

import retrofit2.HttpException

/**
 * Any Throwable other than a KartaCamException, such as the RuntimeException from
 * createReadFinishException, gives -1.
 */
fun Throwable.getKartaCamErrorCode(): Int =
    when (this) {
        is KartaCamException -> this.errorCode
        else -> KartaCamErrorCode.UNKNOWN
    }

/**
 * Returns null for anything that is not a retrofit HttpException, so a null result means there is
 * no HTTP status.
 */
fun Throwable.getHttpCode(): Int? =
    when (this) {
        is HttpException -> this.code()
        else -> null
    }

/**
 * The message shows both bytes as signed decimals, so a byte above 127 prints as a negative
 * number.
 */
fun createFeatureVersionException(
    deviceVersion: Byte,
    requestVersion: Byte
) : KartaCamException =
    KartaCamException(
        "The current feature version is too low. " +
                "Request version is $requestVersion, deviceVersion is $deviceVersion.",
        KartaCamErrorCode.FEATURE_VERSION_EXCEPTION
    )

fun createReadFinishException() : RuntimeException =
    RuntimeException("Reading finished with errors.")

fun createCommandInvalidException() : KartaCamException =
    KartaCamException("This command is invalid.", KartaCamErrorCode.COMMAND_INVALID_EXCEPTION)

fun createQueryDataQuotaException() : RuntimeException =
    RuntimeException("Some errors occurred when querying data quota")

fun createUnbindFailException() : RuntimeException =
    RuntimeException("Unbind failed.")

fun createNoImageException() : StartUploadException =
    StartUploadException(
        "There is no image to upload.",
        2,
        KartaCamErrorCode.NO_IMAGE_EXCEPTION
    )

/**
 * Passing null, or nothing, uses the default text, and a caller-supplied message keeps the same
 * code.
 */
fun createNoGroupException(message: String? = null) : KartaCamException =
    KartaCamException(
        message ?: "The camera is not in a group.",
        KartaCamErrorCode.NO_GROUP_CAMERA_EXCEPTION
    )

fun createOperationFailureException(message: String? = null) : KartaCamException =
    KartaCamException(
        message ?: "This operation failed.",
        KartaCamErrorCode.OPERATION_FAILURE_EXCEPTION
    )
