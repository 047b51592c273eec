package com.pridatro.karta.poi.usecase.upload

import com.google.gson.Gson
import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.analytic.model.QEMCall
import com.pridatro.karta.poi.component.analytic.model.QEMCallStatus
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.db.model.AddPoiType
import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.UseCaseResponse
import com.pridatro.karta.poi.usecase.upload.exception.UnknownException

import java.io.FileNotFoundException
import java.net.URI
import java.net.URISyntaxException

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.take

/**
 * When user add poi or create asset related to poi then it will be here to pick up data from database and input for all end to
 * end process.
 *
 * User can trigger if from [uploadNewPoi] or [uploadPoiById].
 */
class PoiSubmissionUseCaseImpl(
    internal val placeDao: PlaceDao,
    internal val placeAssetsDao: PlaceAssetsDao,
    internal val gson: Gson,
    internal val campaignUseCase: CampaignUseCase,
    internal val crowdsourcingRepo: CrowdsourcingRepo,
    internal val fileRepo: FileRepo,
    private val assetsUseCase: AssetsUseCase,
    internal val poiSubmissionEventTracker: PoiSubmissionEventTracker,
    internal val qemTracker: QEMTracker
) : PoiSubmissionUseCase {

    private var job: Job? = null

    /**
     * Insert new POI that user add, along with assets that was taking photo and
     * store location, into local storage and submit it to POI team to process further
     */
    override suspend fun uploadNewPoi(
        poi: String,
        assets: List<PhotoSubmission>,
        poiSuggestedName: String
    ): Flow<InnerStatus> {
        // Insert and asset save share one try, so a failure in either is reported as an unknown
        // failure and the upload never starts.
        val poiId = try {
            placeDao.insert(poi, poiType = AddPoiType.ADD_POI).apply {
                // apply hands the new row id to saveAssetsToDatabase and still returns that id as
                // poiId.
                saveAssetsToDatabase(assets, this)
            }
        } catch (e: Exception) {
            throw getUnknownException()
        }
        return uploadPoiById(poiId, poiSuggestedName, TYPE.NEW)
    }

    /**
     * Start submit POI follow with specific [poiId] to POI team to process
     */
    @FlowPreview
    override suspend fun uploadPoiById(
        poiId: Long,
        poiSuggestedName: String,
        type: TYPE
    ): Flow<InnerStatus> = run {
        qemTracker.state = "poi_submission"
        // The submission id is the current time in whole seconds, so two uploads started in the
        // same second get the same id.
        qemTracker.subId = generateSubmissionID()
        qemTracker.sendStartPOIUpload(type.key)

        val campaignResponse: UseCaseResponse<Boolean> = getCampaignResponse(poiId)

        // Only Success(true) lets the upload go on; Success(false) and every error both end the
        // flow early with a single failure status.
        if (campaignResponse != UseCaseResponse.Success(true)) {
            // Success(false) means the campaign check answered no, so the POI and its local files
            // are removed; any other response keeps the POI as pending.
            val auth = campaignResponse == UseCaseResponse.Success(false)
            if (auth)
                delete(poiId)
            (if (auth) InnerStatus.CampaignFail() else InnerStatus.Fail()).run {
                // The pending flag is the inverse of auth, so a rejected campaign reports not
                // pending because the POI was just deleted.
                sendEndPoiUploadQEM(!auth, this)
                flowOf(this).take(1)
            }
        } else {
            val startTime = System.currentTimeMillis()
            // Assets are uploaded before the POI itself, and a false result stops the POI from
            // being submitted at all.
            when (submitAssets(poiId)) {
                false -> InnerStatus.Fail().run {
                    sendEndPoiUploadQEM(true, this)
                    flowOf(this).take(1)
                }
                true -> {
                    // totalTime covers only the asset upload step, measured in milliseconds.
                    val totalTime = System.currentTimeMillis() - startTime
                    val placeWithAssets = placeDao.getWithAssets(poiId)
                        .filterNotNull()
                        .take(1)
                    PoiSubmissionUseCaseImplUploadPoiByIdInlinedMapClosure(placeWithAssets, this)
                        .flatMapMerge(
                            transform = UploadPoiByIdLambda(
                                this,
                                poiId,
                                poiSuggestedName,
                                totalTime
                            )
                        )
                        .catch(PoiSubmissionUseCaseImplUploadPoiByIdClosure6(this, poiId))
                        .onEach(PoiSubmissionUseCaseImplUploadPoiByIdClosure7(this, poiId))
                }
            }
        }
    }

    /**
     * Upload all new POI submissions that are ready to submit
     */
    @FlowPreview
    override suspend fun uploadAll(): Boolean = placeDao.getReadyToSubmit(poiType = listOf(AddPoiType.ADD_POI))
        .catch { _ -> throw getUnknownException() } // Catch all error that happen on database and throw unknown exception
        .take(1)
        .flatMapMerge(transform = PoiSubmissionUseCaseImplUploadAllResponseClosure2(this))
        .catch { throwable ->
            refreshPoiList() // When something happen in below submission upload we want to change status to pending and throw exception to caller
            // The status is reset to pending first and the original error is then rethrown to the
            // caller unchanged.
            throw throwable
        }
        .fold(true, PoiSubmissionUseCaseImplUploadAllResponseClosure4())
        .also { success ->
            if (!success) // When something failed, change status to pending
                // fold combines every per-POI result, so one failed POI sends all
                // ready-to-submit POIs back to pending.
                refreshPoiList()
        }

    override fun cancel() {
        job?.cancel()
        job = null
    }

    /**
     * Building this exception also sends the end-of-upload QEM event as a side effect, so calling
     * it twice reports twice.
     */
    private fun getUnknownException(): Exception = InnerStatus.UnknownFail(message = "").run {
        sendEndPoiUploadQEM(innerStatus = this)
        UnknownException(errorMessage)
    }

    internal fun sendEndPoiUploadQEM(
        uploadInPending: Boolean = false,
        innerStatus: InnerStatus = InnerStatus.Fail()
    ) {
        // Any status other than Success is reported as FAILED, including CampaignFail and
        // UnknownFail.
        val qemCall = QEMCall(
            when (innerStatus) {
                is InnerStatus.Success -> QEMCallStatus.SUCCESS
                else -> QEMCallStatus.FAILED
            }
        )
        qemTracker.sendEndPoiUpload(uploadInPending, qemCall)
    }

    internal suspend fun refreshPoiList() {
        // Only the first emission of the ready list is used, so this runs once per call rather
        // than following later changes.
        placeDao.getReadyToSubmit(poiType = listOf(AddPoiType.ADD_POI))
            .take(1)
            .collect { poiList ->
                val listOfIds = poiList.map { it.id }.toTypedArray()
                // Every ready POI is moved to pending at once, not only the one that failed.
                placeDao.setStatus(listOfIds, status = Status.PENDING)
            }
    }

    internal fun saveAssetsToDatabase(assets: List<PhotoSubmission>, poiId: Long) {
        assets.forEach {
            val metadata = gson.toJson(AssetMetadata(it.key))
            placeAssetsDao.insertLocal(poiId, it.uri, metadata = metadata)
        }
    }

    internal fun delete(poiId: Long) {
        placeAssetsDao.getLocalAssetsPath(poiId)
            .also { path ->
                if (path.isNotEmpty()) // If it is empty mean It is new POI without any asset then no need to delete anything
                    // Local files are deleted before the database row, so a crash in between can
                    // leave a row whose files are already gone.
                    assetsUseCase.delete(path) // First need to delete the local asset files
            }
        placeDao.delete(poiId)
        qemTracker.sendDeleteFile()
    }

    internal suspend fun getCampaignResponse(poiId: Long): UseCaseResponse<Boolean> {
        val request = placeDao.getPoi(poiId).take(1)
        return PoiSubmissionUseCaseImplGetCampaignResponseInlinedMapClosure(request, this).single()
    }

    @FlowPreview
    internal suspend fun submitAssets(poiId: Long): Boolean {
        val assets = placeAssetsDao.getPendingSubmissionById(poiId)
        // No pending assets counts as success, and no asset start or end event is sent.
        if (assets.isEmpty())
            return true

        // Send qem only when we need to upload assets
        qemTracker.sendStartAssetUpload(assets.size)

        val startTime = System.currentTimeMillis()
        return flowOf(assets)
            .flatMapMerge(transform = PoiSubmissionUseCaseImplSubmitAssetsSubmitAssetsClosure(this))
            .reduce(PoiSubmissionUseCaseImplSubmitAssetsSubmitAssetsClosure2())
            .also {
                // Integer division truncates to whole seconds, so an upload of 1999 ms is reported
                // as 1.
                val totalDuration = (System.currentTimeMillis() - startTime) / 1000
                qemTracker.sendEndAssetUpload(totalDuration)
            }
    }

    internal suspend fun submitAsset(asset: PlaceAssets): Flow<Boolean> {
        val file = try {
            assetsUseCase.readFile(asset.localPath)
        } catch (e: FileNotFoundException) {
            placeAssetsDao.delete(asset.id)
            qemTracker.sendMissingFile(asset.createDate)
            return flowOf(true)
        }
        if (!file.exists()) {
            placeAssetsDao.delete(asset.id) // If not found, which means we need to skip this image from upload
            qemTracker.sendMissingFile(asset.createDate)
            return flowOf(true)
        }

        // The leading dot is stripped from the extension before the pre-signed URL is requested.
        return crowdsourcingRepo.getPreSigned(file.extension.removePrefix("."))
            .flatMapConcat(PoiSubmissionUseCaseImplSubmitAssetClosure2(this, file, asset))
            .catch(PoiSubmissionUseCaseImplSubmitAssetClosure3(this, asset))
    }

    @Throws(URISyntaxException::class)
    internal fun getUrlWithoutParameters(url: String): String {
        val uri = URI(url)
        return URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
    }

    private fun generateSubmissionID(): String = (System.currentTimeMillis() / 1000).toString()
}
