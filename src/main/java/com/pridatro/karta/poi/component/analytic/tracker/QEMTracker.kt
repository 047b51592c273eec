/*
 * Declares the quality events for one POI upload. Implementations keep a mutable state and subId
 * that tag later events, so a caller sets them before sending the upload steps.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.component.analytic.model.QEMCall

import java.util.Date

interface QEMTracker {
  var state: String
  var subId: String?
  fun sendStartPOIUpload(type: String)
  fun sendDeleteFile()
  fun sendStartAssetUpload(totalPhoto: Int)
  fun sendPreSignedCall(qemCall: QEMCall)
  fun sendAssetUploadCall(qemCall: QEMCall)
  fun sendEndAssetUpload(uploadedTime: Long)
  fun sendSubmitPOICall(qemCall: QEMCall)
  fun sendEndPoiUpload(inPending: Boolean, qemCall: QEMCall)
  fun sendFileCompressionResult(originalSize: Long, compressedSize: Long, quality: Int, time: Long)
  fun sendSaveFileFailed(reason: String)
  fun sendScreenTime(screenName: String, timeInMillis: Long)
  fun sendMissingFile(createDate: Date)
  /**
   * The default of false means campaign checks are sent without a submission id unless the caller
   * asks for one.
   */
  fun sendCheckCampaignCall(qemCall: QEMCall, isSubIdRequired: Boolean = false)
  fun sendMockGPS(isMockLocation: Boolean)
}
