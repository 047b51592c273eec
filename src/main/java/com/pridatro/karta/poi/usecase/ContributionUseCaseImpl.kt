/*
 * Turns a user's point-of-interest contributions (new places, suggested edits, verifications and
 * reports) from two repositories into Contribution models, and builds the localized one-line
 * captions that explain each item. Each paged getter takes a repo flow, attaches an error handler,
 * passes the flow with this instance and the status to a mapping closure, then waits for its one
 * result. Pending getters return the mapped flow without waiting. toVerifyReason, toImageReason
 * and toEditReason all build their text through toReason, which appends name, address, category
 * and photo labels after a header.
 */
package com.pridatro.karta.poi.usecase

import android.content.Context
import com.google.gson.Gson
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.model.ReportProblemCategory
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.presentation.landing.contribution.adapter.ContributionReasonCode
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.repo.network.model.BaseAddress
import com.pridatro.karta.poi.repo.network.model.ContributionFeedback
import com.pridatro.karta.poi.repo.network.model.ContributionPoi
import com.pridatro.karta.poi.repo.network.model.Record
import com.pridatro.karta.poi.repo.network.model.TaskType
import com.pridatro.karta.poi.repo.network.model.toAddress
import com.pridatro.karta.poi.util.Language
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.single

/**
 * Holds the caption strings, the status values and the language code, all read once when the
 * instance is built and shared by every call.
 */
class ContributionUseCaseImpl(
  internal val context: Context,
  private val geoCollectionRepo: GeoCollectionRepo,
  private val crowdSourcingRepo: CrowdsourcingRepo,
  internal val contributionEventTracker: PoiContributionEventTracker,
  internal val gson: Gson,
  internal val logger: Logger
) : ContributionUseCase {

  /**
   * Parses with the default locale as it was at construction; the same instance serves every
   * toTimestamp call.
   */
  private val dateFormatted = SimpleDateFormat(dateFormat, Locale.getDefault())

  // status
  internal val rejectedStatus = ContributionStatus.REJECTED.status
  /**
   * The create helpers compare the incoming status against this value and rejectedStatus to pick
   * between a review caption, a rejection reason or no reason.
   */
  internal val reviewStatus = ContributionStatus.REVIEW.status

  // caption text
  private val youReportText = context.getString(R.string.ran_karta_you_report)
  private val youVerifyText = context.getString(R.string.ran_karta_you_verify)
  private val youUploadText = context.getString(R.string.ran_karta_you_upload)
  internal val yourReportText =
    context.getString(R.string.geo_karta_poi_contributions_your_report)
  internal val yourEditsText =
    context.getString(R.string.geo_karta_poi_contributions_edit_your_edits)
  private val addressText = context.getString(R.string.geo_karta_poi_contributions_edit_address)
  private val categoryText = context.getString(R.string.geo_karta_poi_contributions_edit_category)
  private val nameText = context.getString(R.string.geo_karta_poi_contributions_edit_name)
  private val editPhotoText =
    context.getString(R.string.geo_karta_poi_contributions_edit_supporting_photos)
  internal val photoText =
    context.getString(R.string.geo_karta_poi_contributions_edit_add_photo)

  // reason text
  internal val rejectedSameChangesText =
    context.getString(R.string.geo_karta_poi_myedits_rejected_same_changes)
  internal val rejectedInformationIncorrectText =
    context.getString(R.string.geo_karta_poi_myedits_rejected_information_incorrect)

  /**
   * Used as the key into the localized name and street maps, with the map's first value as
   * fallback when this key is absent.
   */
  internal val language = Language.getLanguageCode(Locale.getDefault())

  override suspend fun getAddNewContribution(status: Int, page: Int, pageSize: Int): Contribution {
    // The repo takes page and page size before status, which differs from this method's own
    // parameter order.
    val flow = geoCollectionRepo.getAddNewContribution(page, pageSize, status)
      .catch(ContributionUseCaseImplGetAddNewContributionClosure2(this))
    // single() suspends until the mapped flow completes and throws unless it emits exactly one
    // Contribution.
    return ContributionUseCaseImplGetAddNewContributionInlinedMapClosure(flow, this, status)
      .single()
  }

  override suspend fun pendingAddNewContribution(): Flow<Contribution> {
    val flow = geoCollectionRepo.getPendingAddNewContribution()
    // Returns the mapped flow as is, so the caller collects every emission rather than one.
    return ContributionUseCaseImplPendingAddNewContributionInlinedMapClosure(flow, this)
  }

  override suspend fun getSuggestEditContribution(
    status: Int,
    page: Int,
    pageSize: Int
  ): Contribution {
    val flow = crowdSourcingRepo.getSuggestEditContribution(page, pageSize, status)
      .catch(ContributionUseCaseImplGetSuggestEditContributionClosure2(this))
    return ContributionUseCaseImplGetSuggestEditContributionInlinedMapClosure(flow, this, status)
      .single()
  }

  override suspend fun pendingSuggestEditContribution(): Flow<Contribution> {
    // Queries pending items for every EditPoiType value at once.
    val flow = crowdSourcingRepo.getPendingContribution(EditPoiType.values().toList())
    return ContributionUseCaseImplPendingSuggestEditContributionInlinedMapClosure(flow, this)
  }

  override suspend fun getVerifyContribution(status: Int, page: Int, pageSize: Int): Contribution {
    // Restricts the verify query to a one-element task list holding TaskType.ALL.value.
    val flow = crowdSourcingRepo.getVerifyContribution(page, pageSize, status, listOf(TaskType.ALL.value))
      .catch(ContributionUseCaseImplGetVerifyContributionClosure2(this))
    return ContributionUseCaseImplGetVerifyContributionInlinedMapClosure(flow, this, status)
      .single()
  }

  override suspend fun pendingContribution(): Flow<Contribution> {
    // Queries pending items for every VerifyPoiType value at once.
    val flow = crowdSourcingRepo.getPendingContribution(VerifyPoiType.values().toList())
    return ContributionUseCaseImplPendingContributionInlinedMapClosure(flow, this)
  }

  /**
   * Type 4 gives the report caption for the matching category, or an empty string if no category
   * index equals reason. Type 1 lists the edited fields. Any other type, null included, gives the
   * fixed edits-plus-photo caption.
   */
  internal fun Record.getSuggestEditReviewReason(): String {
    return if (this.type == 4) {
      ReportProblemCategory.values()
        .firstOrNull { this.reason == it.index }
        ?.let {
          "$yourReportText ${context.getString(it.inReviewResourceKey)}"
        } ?: ""
    } else if (this.type != 1 || this.type == null) {
      "$yourEditsText $photoText"
    } else {
      // Photos count as edited only when the list is non-null and non-empty.
      toEditReason(
        poiName = this.poiName,
        address = this.toAddress(),
        category = this.category,
        isPhoto = !this.photos.isNullOrEmpty()
      )
    }
  }

  internal fun createVerifyPoiContribution(
    status: Int,
    reasonCode: Int,
    oriPoi: ContributionPoi?,
    poi: ContributionPoi
  ): ContributionItemDetail {
    // The title comes from the original POI, not the submitted one: language entry first, then any
    // entry, then an empty string when oriPoi or its names are null.
    val poiName = (oriPoi?.name?.get(language)
      ?: oriPoi?.name?.values?.firstOrNull() ?: "")

    val (reason, image) = when {
      status == reviewStatus -> {
        // Resolves the street to one string with the same language-then-first fallback as the name
        // before it is passed to toAddress.
        val street = poi.address?.street?.get(language) ?: poi.address?.street?.values?.firstOrNull()
        val reason = toVerifyReason(
          poiName = poi.name?.get(language) ?: poi.name?.values?.firstOrNull() ?: "",
          address = poi.address?.toAddress(street),
          category = poi.businessType
        )
        // Under review, the caption lists the submitted fields and a second caption appears only
        // if the submission has images.
        reason to toImageReason(poi.images?.toList())
      }
      status == rejectedStatus -> {
        // Null when reasonCode maps to no known ContributionReasonCode, so a rejected item can
        // have no reason text.
        val contributionRejectedReason =
          ContributionReasonCode.getContributionReason(reasonCode)?.let {
            context.getString(it.resourceKey)
          }
        contributionRejectedReason to null
      }
      else -> null to null
    }
    return ContributionItemDetail(
      poiName = poiName,
      status = status,
      reason = reason,
      image = image
    )
  }

  internal fun createVerifyFeedbackContribution(
    status: Int,
    reasonCode: Int,
    oriPoi: ContributionPoi?,
    feedback: ContributionFeedback
  ): ContributionItemDetail {
    val poiName = (oriPoi?.name?.get(language)
      ?: oriPoi?.name?.values?.firstOrNull() ?: "")

    val (reason, image) = when {
      status == reviewStatus -> {
        // Under review, the caption comes from the feedback's own reasonCode and remark, not from
        // the reasonCode parameter, which is used only for rejections.
        val reason = toReportReason(
          reasonCode = feedback.reasonCode,
          remark = feedback.remark
        )
        reason to toImageReason(feedback.images?.toList())
      }
      status == rejectedStatus -> {
        val contributionRejectedReason =
          ContributionReasonCode.getContributionReason(reasonCode)?.let {
            context.getString(it.resourceKey)
          }
        contributionRejectedReason to null
      }
      else -> null to null
    }
    return ContributionItemDetail(
      poiName = poiName,
      status = status,
      reason = reason,
      image = image
    )
  }

  internal fun toTimestamp(strDate: String?): Long? {
    // Parses day-only text, so the result is midnight in the default time zone as epoch
    // milliseconds; text that does not match the pattern makes parse throw ParseException.
    val date = dateFormatted.parse(strDate)
    return date?.time
  }

  internal fun toVerifyReason(poiName: String?, address: BaseAddress?, category: String?): String? {
    val reason = toReason(
      header = youVerifyText,
      poiName = poiName,
      address = address,
      category = category,
      isPhoto = false
    )
    // Null when no field was appended, for example when name and category are blank and address is
    // null, leaving only the header.
    return if (reason != youVerifyText) reason else null
  }

  internal fun toReportReason(reasonCode: Int?, remark: String?): String? {
    // Builds the report header, then the category text with a trailing space, then the remark in
    // parentheses. A known category C with remark x gives "R C (x)". With neither, the result is R
    // followed by a single space.
    val reasonText = "$youReportText ${
    reasonCode?.let {
      ReportProblemCategory.getReportReasonCategory(it)
        ?.let { reportProblemCategory ->
          "${context.getString(reportProblemCategory.resourceKey)} "
        }
    } ?: ""
    }${
    remark?.let { "($it)" } ?: ""
    }"
    // The result is null only when the built text equals the verify caption.
    return if (reasonText != youVerifyText) reasonText else null
  }

  /**
   * Yields the upload header plus the photo label only; an empty or null list gives null.
   */
  internal fun toImageReason(images: List<String>?): String? {
    return if (!images.isNullOrEmpty()) {
      toReason(
        header = youUploadText,
        poiName = null,
        address = null,
        category = null,
        isPhoto = true
      )
    } else {
      null
    }
  }

  internal fun toEditReason(
    poiName: String?,
    address: BaseAddress?,
    category: String?,
    isPhoto: Boolean
  ): String {
    return toReason(yourEditsText, poiName, address, category, isPhoto)
  }

  /**
   * Appends " label," for each present part, then strips trailing commas. With header H, a name
   * and a category, it builds "H N, C," and returns "H N, C".
   */
  private fun toReason(
    header: String,
    poiName: String?,
    address: BaseAddress?,
    category: String?,
    isPhoto: Boolean
  ): String {
    var reason = header

    if (!poiName.isNullOrBlank()) {
      reason += " $nameText,"
    }

    address?.let {
      // An address counts as empty when every text field is blank and lat and lng are null or 0.0,
      // so coordinates of 0.0 and 0.0 with blank text add no address label.
      val isEmpty =
        it.block.isNullOrBlank() && it.postCode.isNullOrBlank() && (it.lat == null || it.lat == 0.0) && (it.lng == null || it.lng == 0.0) && it.unit.isNullOrBlank() && it.street.isNullOrBlank()
      if (!isEmpty) {
        reason += " $addressText,"
      }
    }

    if (!category.isNullOrBlank()) {
      reason += " $categoryText,"
    }

    if (isPhoto) {
      reason += " $editPhotoText,"
    }

    return reason.trimEnd(',')
  }

  companion object {
    internal val TAG = "ContributionUseCaseImpl"
    /**
     * Day precision only; any time part is not represented in the pattern.
     */
    private const val dateFormat = "yyyy-MM-dd"
    private const val ORDER_INDEX = 0
    private const val REJECTED_SAME_CHANGES = "comment_changes_already_proposed"
    private const val REJECTED_INCORRECT = "comment_information_incorrect_or_incomplete"
    private const val POI_UPDATE_EDIT_TYPE = 1
    private const val REPORT_PROBLEM_EDIT_TYPE = 4
  }
}
