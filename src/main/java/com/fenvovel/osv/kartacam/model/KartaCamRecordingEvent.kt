/*
 * Turns exceptions from camera recording calls into Error values, each holding a string resource
 * id for a user message, and defines a separate set of Warning values with their own messages.
 * getRecordingError checks the exception type in order: start, then stop, then the general
 * KartaCamException. The more specific mappings therefore win if those types overlap. Each branch
 * then maps a numeric code, and anything unrecognised becomes UNKNOWN_ERROR.
 */
package com.fenvovel.osv.kartacam.model

import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.exception.StartRecordException
import com.pridatro.karta.cam.exception.StopRecordException
import com.fenvovel.osv.R

class KartaCamRecordingEvent {
    companion object {
        /**
         * Example: a KartaCamException with errorCode 10021 gives PARALLEL_OPERATION_ERROR, a
         * StartRecordException with error 2 gives RECORDING_ALREADY_STARTED, and any other
         * Throwable gives UNKNOWN_ERROR.
         */
        fun getRecordingError(throwable: Throwable): Error {
            return when (throwable) {
                is StartRecordException -> getStartRecordingError(throwable)
                is StopRecordException -> getStopRecordingError(throwable)
                is KartaCamException -> {
                    // camera error code for a parallel operation
                    when (throwable.errorCode) {
                        10021 -> Error.PARALLEL_OPERATION_ERROR
                        else -> Error.UNKNOWN_ERROR
                    }
                }
                else -> Error.UNKNOWN_ERROR
            }
        }

        // maps the camera's start recording error codes
        private fun getStartRecordingError(throwable: StartRecordException): Error {
            // Codes -1 and 4 both become the generic start error; code 3 has no case here, so it
            // falls to UNKNOWN_ERROR.
            return when (throwable.error.toInt()) {
                -2 -> Error.NO_TASK_ID
                1 -> Error.PASSIVE_RECORD_TYPE
                2 -> Error.RECORDING_ALREADY_STARTED
                -1,
                4 -> Error.START_RECORDING_ERROR
                else -> Error.UNKNOWN_ERROR
            }
        }

        // maps the camera's stop recording error codes
        private fun getStopRecordingError(throwable: StopRecordException): Error {
            // Same as the start mapping, except that code 3 means already stopped and code 2 has
            // no case, so it gives UNKNOWN_ERROR.
            return when (throwable.error.toInt()) {
                -2 -> Error.NO_TASK_ID
                1 -> Error.PASSIVE_RECORD_TYPE
                3 -> Error.RECORDING_ALREADY_STOPPED
                -1,
                4 -> Error.STOP_RECORDING_ERROR
                else -> Error.UNKNOWN_ERROR
            }
        }
    }

    /**
     * Charging, disconnected, outside working hours, low storage and outside task are never
     * returned by getRecordingError.
     */
    enum class Error(val messageId: Int) {
        PASSIVE_RECORD_TYPE(R.string.passive_record_type),
        PARALLEL_OPERATION_ERROR(R.string.parallel_operation_error),
        START_RECORDING_ERROR(R.string.start_recording_error),
        RECORDING_ALREADY_STARTED(R.string.recording_already_started),
        RECORDING_ALREADY_STOPPED(R.string.recording_already_stopped),
        NO_TASK_ID(R.string.no_task_id),
        STOP_RECORDING_ERROR(R.string.stop_recording_error),
        CAMERA_IN_CHARGING_MODE(R.string.camera_is_charging),
        CAMERA_DISCONNECTED(R.string.camera_is_disconnected),
        CAMERA_OUTSIDE_WORKING_HOURS(R.string.camera_outside_working_hours),
        /**
         * Uses the same message resource as Warning.FREE_STORAGE.
         */
        LOW_ON_STORAGE(R.string.warning_free_storage),
        UNKNOWN_ERROR(R.string.unknown_error),
        CAMERA_OUTSIDE_TASK(R.string.camera_outside_task)
    }

    /**
     * Plain values with messages; nothing in this file maps exceptions to warnings.
     */
    enum class Warning(val messageId: Int) {
        BATTERY_LOW(R.string.warning_battery_low),
        CAMERA_DISCONNECTED(R.string.warning_camera_disconnected),
        FREE_STORAGE(R.string.warning_free_storage)
    }
}
