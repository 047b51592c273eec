/*
 * Reports the steps of a POI upload as QEM-typed analytics events: start, file deletion, asset
 * upload start and end, the result of each network call, compression and save failures. The caller
 * sets the mutable state and subId. Most upload events use state as their event state and add
 * submission_id only while subId is non-null. sendEndPoiUpload clears both after tracking, so the
 * next upload must set them again. Screen time, missing file and mock-location events use fixed
 * states instead and never read either field.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventType
import com.pridatro.karta.poi.component.analytic.model.QEMCall

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class QEMTrackerImpl(
  private val analytics: Analytic
) : QEMTracker {

  /**
   * While this is null, submission_id is left out of every event that would otherwise carry it.
   */
  override var subId : String? = null
  /**
   * Starts empty. An event sent before the caller sets this has an empty state.
   */
  override var state = ""

  override fun sendStartPOIUpload(type: String) {
    createEventBuilder(
      state,
      "geo.kartapoi.upload.start"
    ).apply {
      subId?.also { subId ->
        put("submission_id", subId)
      }
      put("type", type)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendDeleteFile() {
    createEventBuilder(
      state,
      "geo.kartapoi.file.delete"
    ).apply {
      subId?.also { subId ->
        put("submission_id", subId)
      }
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendStartAssetUpload(totalPhoto: Int) {
    createEventBuilder(
      state,
      "geo.kartapoi.upload_asset.start"
    ).apply {
      subId?.also { subId ->
        put("submission_id", subId)
      }
      put("total_photo", totalPhoto)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * The pre-signed, asset upload and submit POI calls all share createPreSignedCallEvent, so they
   * carry the same status, code and message keys.
   */
  override fun sendPreSignedCall(qemCall: QEMCall) {
    createPreSignedCallEvent(
      state,
      "geo.kartapoi.pre_signed.call",
      subId,
      qemCall
    )
  }

  override fun sendAssetUploadCall(qemCall: QEMCall) {
    createPreSignedCallEvent(
      state,
      "geo.kartapoi.upload_asset.call",
      subId,
      qemCall
    )
  }

  override fun sendEndAssetUpload(uploadedTime: Long) {
    createEventBuilder(
      state,
      "geo.kartapoi.upload_asset.end"
    ).apply {
      subId?.also { subId ->
        put("submission_id", subId)
      }
      put("uploaded_time", uploadedTime)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendSubmitPOICall(qemCall: QEMCall) {
    createPreSignedCallEvent(
      state,
      "geo.kartapoi.submit_poi.call",
      subId,
      qemCall
    )
  }

  override fun sendEndPoiUpload(inPending: Boolean, qemCall: QEMCall) {
    createEventBuilder(
      state,
      "geo.kartapoi.upload.end"
    ).apply {
      subId?.also { subId ->
        put("submission_id", subId)
      }
      put("status", qemCall.qemCallStatus.status)
      put("in_pending", inPending)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }.also {
      // Runs only after the end event has been tracked, so that event still carries the old state
      // and id. Later events use "" and no submission_id until a caller sets them again.
      state = ""
      subId = null
    }
  }

  /**
   * Does not attach submission_id, even while a subId is set.
   */
  override fun sendFileCompressionResult(originalSize: Long, compressedSize: Long, quality: Int, time: Long) {
    createEventBuilder(
      state,
      "geo.kartapoi.asset.compression"
    ).apply {
      put("original_size", originalSize)
      put("compressed_size", compressedSize)
      put("compression_quality", quality)
      put("compression_time", time)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  override fun sendSaveFileFailed(reason: String) {
    createEventBuilder(
      state,
      "geo.kartapoi.asset.save_error"
    ).apply {
      put("status_msg", reason)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Uses the fixed state "onboard" and ignores the current upload state.
   */
  override fun sendScreenTime(screenName: String, timeInMillis: Long) {
    createEventBuilder(
      "onboard",
      "geo.kartapoi.screentime"
    ).apply {
      put("screen_name", screenName)
      put("time_spent", timeInMillis)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * The date is formatted with DATE_FORMAT: date digits, an underscore, then hours, minutes,
   * seconds and milliseconds after a colon, in the device's default locale.
   */
  override fun sendMissingFile(createDate: Date) {
    createEventBuilder(
      "poi_submission",
      "geo.kartapoi.asset.missing"
    ).apply {
      put(
        "CREATE_DATE",
        DATE_FORMAT.format(
          createDate
        )
      )
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Passes null instead of subId unless isSubIdRequired is true, so the campaign check omits
   * submission_id by default.
   */
  override fun sendCheckCampaignCall(qemCall: QEMCall, isSubIdRequired: Boolean) {
    createPreSignedCallEvent(
      state,
      "geo.kartapoi.check_campaign.call",
      if (isSubIdRequired) {
        subId
      } else {
        null
      },
      qemCall
    )
  }

  /**
   * screenName is used as the event state. The status is always put. status_code and status_msg
   * are added only when the call's code or message is non-null, so a call with neither sends just
   * the status and the optional id.
   */
  private fun createPreSignedCallEvent(screenName: String, eventName: String, subId: String?, qemCall: QEMCall) {
    createEventBuilder(screenName, eventName).apply {
      subId?.also { subId ->
        put("submission_id", subId)
      }
      put("status", qemCall.qemCallStatus.status)
      qemCall.code?.also { code ->
        put("status_code", code)
      }
      qemCall.msg?.also { msg ->
        put("status_msg", msg)
      }
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * The boolean is sent under the status_code key with the fixed state "fraud".
   */
  override fun sendMockGPS(isMockLocation: Boolean) {
    createEventBuilder(
      "fraud",
      "geo.kartapoi.mock_location.detect"
    ).apply {
      put("status_code", isMockLocation)
    }.also { eventBuilder ->
      analytics.track(eventBuilder.build())
    }
  }

  /**
   * Every event in this class is tagged EventType.QEM, which sets these events apart from the
   * untyped builders used by the screen trackers.
   */
  private fun createEventBuilder(state: String, event: String) : EventBuilder {
    return EventBuilder(
      state = state,
      event = event,
      type = EventType.QEM
    )
  }

  companion object {
    /**
     * One formatter is shared by all instances through the companion object.
     */
    private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmss:SSS", Locale.getDefault())
  }
}
