/*
 * Manages stored places and their photo assets, and drives the upload of assets that are waiting
 * to be sent. Simple calls go straight to the place and asset DAOs. submitAssets loads the pending
 * assets of a place, emits them as one list through a merging transform, and reduces the results
 * to one Boolean. submitAsset reads the asset's local file, drops the asset record if the file is
 * gone, and otherwise asks the crowdsourcing repository for a presigned target for the file's
 * extension before chaining further steps. getUrlWithoutParameters removes the query part from
 * URLs before they are stored.
 */
package com.pridatro.karta.poi.usecase

import com.google.gson.Gson
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase
import java.io.File
import java.io.FileNotFoundException
import java.net.URI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.flow.take

class PlaceAssetUseCaseImpl constructor(
    private val gson: Gson,
    private val placeDao: PlaceDao,
    internal val placeAssetsDao: PlaceAssetsDao,
    private val crowdSourcingRepo: CrowdsourcingRepo,
    internal val fileRepo: FileRepo,
    private val assetsUseCase: AssetsUseCase,
) : PlaceAssetUseCase {

    override fun insertPlace(content: String, poiType: PoiType): Long =
        placeDao.insert(content = content, poiType = poiType)

    override fun getPlaceWithAssets(id: Long): Flow<PlaceWithAssets> =
        placeDao.getWithAssets(id)

    override fun setPlaceStatus(id: Long, status: Status) {
        placeDao.setStatus(arrayOf(id), status)
    }

    override fun getPlaceReadyToSubmit(poiType: List<PoiType>): Flow<List<Place>> =
        placeDao.getReadyToSubmit(poiType = poiType)

    override suspend fun setPoiTypeToPending(poiTypes: List<PoiType>) {
        // take(1) limits the work to the first emitted list, so this suspend call returns after
        // one batch of status updates instead of following later emissions.
        placeDao.getReadyToSubmit(poiType = poiTypes).take(1).collect {
            placeDao.setStatus(it.map { place -> place.id }.toTypedArray(), Status.PENDING)
        }
    }

    override fun saveAssetsToDatabase(assets: List<PhotoSubmission>, id: Long) {
        assets.forEach {
            // Each submission is stored as its uri plus its key serialized to JSON metadata.
            val metadata = gson.toJson(
                AssetMetadata(it.key)
            )
            placeAssetsDao.insertLocal(id, it.uri, metadata = metadata)
        }
    }

    override fun delete(id: Long) {
        // Local files are removed only when the place has local asset paths; the place row is
        // deleted in every case.
        placeAssetsDao.getLocalAssetsPath(id).let {
            if (it.isNotEmpty()) {
                assetsUseCase.delete(it)
            }
        }
        placeDao.delete(id)
    }

    /**
     * With no pending assets the result is true and nothing is sent; a non-empty list is emitted
     * once, transformed, and the results are reduced to one value.
     */
    override suspend fun submitAssets(id: Long): Boolean =
        placeAssetsDao
            .getPendingSubmissionById(id)
            .takeIf { it.isNotEmpty() }
            ?.let { flowOf(it) }
            ?.flatMapMerge(transform = PlaceAssetUseCaseImplSubmitAssetsClosure2(this))
            ?.reduce(PlaceAssetUseCaseImplSubmitAssetsClosure3())
            ?: true

    internal suspend fun submitAsset(
        placeAssets: PlaceAssets
    ): Flow<Boolean> {
        // A missing local file deletes the asset record and counts as success, so it does not hold
        // back the place's submission.
        val result: File = try {
            assetsUseCase.readFile(placeAssets.localPath)
        } catch (e: FileNotFoundException) {
            placeAssetsDao.delete(placeAssets.id)
            return flowOf(true)
        }

        if (!result.exists()) {
            placeAssetsDao.delete(placeAssets.id)
            return flowOf(true)
        }

        // File.extension returns the part after the last dot, so "photo.jpg" gives "jpg".
        val fileName = result.extension.removePrefix(".")
        return crowdSourcingRepo
            .getPreSigned(fileName)
            .flatMapConcat(PlaceAssetUseCaseImplSubmitAssetClosure2(this, result, placeAssets))
            .catch(PlaceAssetUseCaseImplSubmitAssetClosure3(this, placeAssets))

    }

    internal fun getUrlWithoutParameters(url: String): String {
        val uri = URI(url)
        return URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
    }

}
