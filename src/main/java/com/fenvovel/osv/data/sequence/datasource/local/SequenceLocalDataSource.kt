/*
 * Maps LocalSequence models to sequence rows and back on top of SequenceDao. Reads return the
 * DAO's Maybe or Single mapped to LocalSequence, and updates by id return true when a row changed.
 * Some updates read the whole row with a blocking call, copy it with one field changed and write
 * it back. Others use the DAO's single-column update queries. One shared instance comes from
 * getInstance.
 */
package com.fenvovel.osv.data.sequence.datasource.local

import com.fenvovel.osv.data.sequence.database.dao.SequenceDao
import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.data.sequence.model.details.SequenceDetails
import com.fenvovel.osv.data.sequence.model.details.SequenceDetailsLocal
import com.fenvovel.osv.data.sequence.model.details.compression.SequenceDetailsCompressionKartaCam
import android.location.Location
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * The sequences recorded on this device, kept in the sequence table.
 */
class SequenceLocalDataSource private constructor(
    private val sequenceDao: SequenceDao
) {

    /**
     * Stores a new sequence. @return true when a row was inserted.
     */
    fun persistSequence(sequence: LocalSequence): Boolean = sequenceDao.insert(sequence.toEntity()) != -1L

    /**
     * Completes empty when no sequence has the id.
     */
    fun getSequence(sequenceId: String): Maybe<LocalSequence> = sequenceDao.findByID(sequenceId).map { it.toLocalSequence() }

    /**
     * The most recently started sequence other than the given one.
     */
    fun getLastSequence(exceptSequenceId: String?): Maybe<LocalSequence> =
        sequenceDao.findLastSequence(exceptSequenceId ?: "").map { it.toLocalSequence() }

    fun getSequencesByTaskId(taskId: String): Single<List<LocalSequence>> =
        sequenceDao.findAllByTaskId(taskId).map { list -> list.map { it.toLocalSequence() } }

    /**
     * Blocks the calling thread on the read. An unknown id gives false without writing; otherwise
     * the whole row is rewritten with only endTime changed.
     */
    fun updateSequenceEndDate(sequenceId: String, endDate: DateTime): Boolean {
        val entity = sequenceDao.findByID(sequenceId).blockingGet() ?: return false
        return sequenceDao.update(entity.copy(endTime = endDate)) > 0
    }

    fun updateImageCount(sequenceId: String, imageCount: Int): Boolean {
        val entity = sequenceDao.findByID(sequenceId).blockingGet() ?: return false
        return sequenceDao.update(entity.copy(externalImageCount = imageCount)) > 0
    }

    fun updateDistance(sequenceId: String, distance: Double): Boolean = sequenceDao.updateDistance(sequenceId, distance) > 0

    /**
     * Also sets video_count to 0.
     */
    fun updateLocationsCount(sequenceId: String, locationsCount: Int): Boolean =
        sequenceDao.updateCompressionNumbers(sequenceId, locationsCount, 0) > 0

    /**
     * Fields that LocalSequence does not carry are stored as fixed defaults, and a missing initial
     * location is stored as 0.0, 0.0.
     */
    private fun LocalSequence.toEntity(): SequenceEntity = SequenceEntity(
        sequenceId = id,
        isObd = false,
        latitude = details.initialLocation?.latitude ?: 0.0,
        longitude = details.initialLocation?.longitude ?: 0.0,
        addressName = null,
        distance = details.distance,
        appVersion = details.appVersion,
        creationTime = details.startDateTime,
        locationsCount = compressionDetails.length,
        videoCount = 0,
        diskSize = 0,
        filePath = compressionDetails.folderPath,
        onlineID = null,
        consistencyStatus = 0,
        compressionType = compressionDetails.getCompressionType(),
        boundingNorthLat = null,
        boundingSouthLat = null,
        boundingWestLon = null,
        boundingEastLon = null,
        taskID = localDetails.taskId,
        endTime = details.endDateTime,
        externalImageCount = localDetails.externalImageCount,
        campaignId = localDetails.campaignId
    )

    /**
     * Not the exact inverse of toEntity. A null creationTime becomes DateTime(0), a null
     * campaignId becomes 0, and a sequence saved without an initial location comes back at 0.0,
     * 0.0.
     */
    private fun SequenceEntity.toLocalSequence(): LocalSequence = LocalSequence(
        sequenceId,
        SequenceDetails(
            Location("").apply { latitude = this@toLocalSequence.latitude; longitude = this@toLocalSequence.longitude },
            distance,
            appVersion,
            creationTime ?: DateTime(0),
            endTime
        ),
        SequenceDetailsLocal(taskID, campaignId ?: 0, externalImageCount),
        SequenceDetailsCompressionKartaCam(locationsCount, null, filePath)
    )

    companion object {
        @Volatile
        private var instance: SequenceLocalDataSource? = null

        // Later calls return the first instance and ignore their argument.
        fun getInstance(sequenceDao: SequenceDao): SequenceLocalDataSource =
            instance ?: synchronized(this) {
                instance ?: SequenceLocalDataSource(sequenceDao).also { instance = it }
            }
    }
}
