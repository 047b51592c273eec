/*
 * Parses a raw V2 record-operation notification into RecordStateData by passing it to
 * parseOperateRecordDataV2; the result may be null.
 */
package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.cam2.model.parseOperateRecordDataV2
import com.pridatro.karta.cam.model.RecordStateData

internal object RecordUseCaseV2ImplObserveRecordStateClosure : Function1<ByteArray, RecordStateData?> {
  override fun invoke(it: ByteArray): RecordStateData? = parseOperateRecordDataV2(it)
}
