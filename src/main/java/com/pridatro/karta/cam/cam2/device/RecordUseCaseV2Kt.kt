@file:JvmName("RecordUseCaseV2Kt")

package com.pridatro.karta.cam.cam2.device

import java.nio.ByteBuffer

/**
 * internal constants
 */
private const val START_RECORD_TIMEOUT_IN_MILLISECONDS = 30000L

private const val UPDATE_RECORD_STATUS_INDEX = 0

private const val UPDATE_RECORD_SUCCESS: Byte = 0x00

private const val UPDATE_RECORD_ERROR_PASSIVE_MODE: Byte = 0x01

private const val UPDATE_RECORD_ERROR_NOT_IN_RECORDING: Byte = 0x02

private const val UPDATE_RECORD_TRIP_ID_LENGTH_INDEX = 1

private const val TAG = "RecordUseCaseV2Impl"

/**
 * Each task is written as one length byte followed by its bytes, so ["ab", "cde"] becomes
 * 2,a,b,3,c,d,e in a 7-byte buffer. Each length byte and the buffer size count the names' encoded
 * bytes; a length over 127 wraps to a negative byte.
 */
fun createTaskListPayload(taskList: List<String>): ByteArray {
  val encodedTasks = taskList.map { it.toByteArray() }
  val tasksPayload =
    ByteBuffer.allocate(encodedTasks.sumBy { it.size } + encodedTasks.size)
  encodedTasks.forEach {
    tasksPayload.put(it.size.toByte()).put(it)
  }
  return tasksPayload.array()
}
