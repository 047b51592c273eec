/*
 * Stores a suggested or edited POI with its photos in the local database, uploads the pending
 * photo assets, and reports progress as a flow of InnerStatus. uploadNewSuggestPoi inserts the
 * place and its asset rows, then hands the new id to uploadById. uploadById runs submitAssets
 * first and passes its Boolean through a flatMapConcat transform. uploadAll reads the first list
 * of ready-to-submit places for every EditPoiType and sends it through flatMapMerge. It folds the
 * results into one Boolean and sets the remaining ready places back to PENDING on failure or
 * error. submitAsset drops asset rows whose local file is gone; otherwise it requests a pre-signed
 * URL by file extension.
 */
package com.pridatro.karta.poi.usecase.upload

import com.google.gson.Gson
import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.usecase.upload.exception.UnknownException
import java.io.FileNotFoundException
import java.net.URI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.flow.take

/**
 * A default implementation of the [EditPoiSubmissionUseCase] interface.
 */
class EditPoiSubmissionUseCaseImpl(
    internal val placeDao: PlaceDao,
    internal val placeAssetsDao: PlaceAssetsDao,
    internal val gson: Gson,
    internal val crowdsourcingRepo: CrowdsourcingRepo,
    internal val fileRepo: FileRepo,
    private val assetsUseCase: AssetsUseCase,
    internal val reportProblemEventTracker: ReportProblemEventTracker,
    internal val poiUpdateInformationEventTracker: PoiUpdateInformationEventTracker
) : EditPoiSubmissionUseCase {
    override suspend fun uploadNewSuggestPoi(
        poi: String,
        assets: List<PhotoSubmission>,
        editPoiType: EditPoiType
    ): Flow<InnerStatus> {
        // The place insert and the asset rows share one try block, so a failure in either becomes
        // UnknownException(null) and the original exception is dropped. A place row inserted
        // before an asset failure is not removed here.
        val poiId = try {
            placeDao.insert(poi, poiType = editPoiType).also {
                saveAssetsToDatabase(assets, it)
            }
        } catch (exception: Exception) {
            throw UnknownException(null)
        }
        return uploadById(poiId, TYPE.NEW, editPoiType)
    }

    override suspend fun uploadById(
        poiId: Long,
        type: TYPE,
        editPoiType: EditPoiType
    ): Flow<InnerStatus> {
        // The start time is taken before the asset upload. submitAssets is an argument to flowOf,
        // so it runs as soon as uploadById is called, not when the flow is collected.
        val startTimeSubmissionActualMillis = System.currentTimeMillis()
        return flowOf(submitAssets(poiId)).flatMapConcat(
            EditPoiSubmissionUseCaseImplUploadByIdClosure2(
                this,
                startTimeSubmissionActualMillis,
                poiId,
                editPoiType
            )
        )
    }

    override suspend fun uploadAll(): Boolean {
        // The same list of all EditPoiType values is used for the query and for refreshPoiList, so
        // both cover the same places.
        val types = EditPoiType.values().toList()
        return placeDao.getReadyToSubmit(poiType = types)
            .catch(EditPoiSubmissionUseCaseImplUploadAllResponseClosure())
            .take(1)
            .flatMapMerge(transform = EditPoiSubmissionUseCaseImplUploadAllResponseClosure2(this))
            .catch {
                // Put the remaining submissions back to pending before rethrowing
                refreshPoiList(types)
                // The error is rethrown after the reset, so the caller still sees it.
                throw it
            }
            .fold(true, EditPoiSubmissionUseCaseImplUploadAllResponseClosure4())
            .also { isUploadSuccessful ->
                if (!isUploadSuccessful) refreshPoiList(types)
            }
    }

    /**
     * Only the first emitted list is used. If nothing is ready, setStatus receives an empty id
     * array.
     */
    internal suspend fun refreshPoiList(poiTypes: List<PoiType>) =
        placeDao.getReadyToSubmit(
            poiType = poiTypes
        ).take(1).collect { list ->
            placeDao.setStatus(list.map { it.id }.toTypedArray(), status = Status.PENDING)
        }

    /**
     * Each photo becomes one local asset row with its uri and a JSON AssetMetadata built from its
     * key. An empty list inserts nothing.
     */
    internal fun saveAssetsToDatabase(assets: List<PhotoSubmission>, poiId: Long) {
        assets.forEach {
            placeAssetsDao.insertLocal(
                poiId,
                it.uri,
                metadata = gson.toJson(AssetMetadata(it.key))
            )
        }
    }

    /**
     * Local files are deleted before the place row. An empty path skips the file deletion.
     */
    internal fun delete(poiId: Long) {
        val path = placeAssetsDao.getLocalAssetsPath(poiId)
        if (path.isNotEmpty())
            assetsUseCase.delete(path)
        placeDao.delete(poiId)
    }

    internal suspend fun submitAssets(poiId: Long): Boolean {
        val submission =
            placeAssetsDao.getPendingSubmissionById(poiId)

        // A place with no pending assets counts as a successful asset upload.
        if (submission.isEmpty()) {
            return true
        }

        // The whole pending list goes into the transform as a single emission. reduce then
        // combines the Boolean results it emits.
        return flowOf(submission)
            .flatMapMerge(transform = EditPoiSubmissionUseCaseImplSubmitAssetsClosure2(this))
            .reduce(EditPoiSubmissionUseCaseImplSubmitAssetsClosure3())
    }

    internal suspend fun submitAsset(editPoiAssets: PlaceAssets): Flow<Boolean> {
        val file = try {
            assetsUseCase.readFile(editPoiAssets.localPath)
        } catch (exception: FileNotFoundException) {
            // An unreadable file counts as success and its row is deleted, so it is not picked up
            // again as pending.
            placeAssetsDao.delete(editPoiAssets.id)
            return flowOf(true)
        }
        if (!file.exists()) {
            placeAssetsDao.delete(editPoiAssets.id)
            return flowOf(true)
        }
        val extension = file.extension.removePrefix(".")
        return crowdsourcingRepo.getPreSigned(extension)
            .flatMapConcat(EditPoiSubmissionUseCaseImplSubmitAssetClosure2(this, file, editPoiAssets))
            .catch(EditPoiSubmissionUseCaseImplSubmitAssetClosure3(this, editPoiAssets))
    }

    internal fun getUrlWithoutParameters(url: String): String {
        val uri = URI(url)
        return URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
    }
}
