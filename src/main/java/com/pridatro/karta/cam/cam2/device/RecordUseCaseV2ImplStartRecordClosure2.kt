/*
 * Returns the given StartRecordState unchanged and ignores its Boolean argument, so it passes the
 * first of two values through.
 */
package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.model.StartRecordState

internal object RecordUseCaseV2ImplStartRecordClosure2 : Function2<StartRecordState, Boolean, StartRecordState> {
  override fun invoke(
    data: StartRecordState,
    setResponse: Boolean
  ): StartRecordState = data
}
