/*
 * Retry policies for send, each with a maxCount; default lazily becomes delayed(1, 200).
 */
package com.pridatro.location.network

sealed class Retry {

  class immediate(val maxCount: Int) : Retry()
  class delayed(val maxCount: Int, val time: Int) : Retry()
  class exponential(val maxCount: Int, val initial: Int) : Retry()

  companion object {
    val default: delayed by lazy { delayed(1, 200) }
  }
}
