/*
 * Turns a raw V2 byte notification into RecordTypeData through parseRecordTypeDataV2; the result
 * may be null.
 */
package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.cam2.model.parseRecordTypeDataV2
import com.pridatro.karta.cam.model.RecordTypeData

internal object RecordUseCaseV2ImplObserveRecordTypeClosure : Function1<ByteArray, RecordTypeData?> {
  override fun invoke(it: ByteArray): RecordTypeData? = parseRecordTypeDataV2(it)
}
