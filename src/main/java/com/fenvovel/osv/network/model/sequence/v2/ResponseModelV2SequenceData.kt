package com.fenvovel.osv.network.model.sequence.v2

import com.fenvovel.osv.network.model.photo.PhotoV2Data

/**
 * Sequence data class for the V2 network model.
 */
data class ResponseModelV2SequenceData(
        val address: String?,
        val appVersion: String?,
        val blurBuild: String,
        val blurVersion: String,
        val clientTotal: Int?,
        val countActivePhotos: Int?,
        val countMetadataPhotos: String?,
        val countMetadataVideos: String?,
        val countryCode: String?,
        val currentLat: Double,
        val currentLng: Double,
        val dateAdded: String,
        val dateProcessed: String?,
        val deviceName: String?,
        val distance: Double,
        val hasRawData: String?,
        val id: String,
        val imageProcessingStatus: String,
        val isVideo: Int,
        val matched: String?,
        val metaDataFileName: String,
        val metaDataFilePath: String,
        val metaDataFileUrl: String,
        val metadataStatus: String,
        val nwLat: String,
        val nwLng: String,
        val obdInfo: Int?,
        val platformName: String?,
        val platformVersion: String?,
        val processingStatus: String,
        val quality: String,
        val qualityStatus: String,
        val seLat: String,
        val seLng: String,
        val sequenceType: String?,
        val stateCode: String?,
        val status: String,
        val storage: String?,
        val uploadSource: String?,
        val uploadStatus: String,
        val userId: String,
        val photo: PhotoV2Data?
)
