/*
 * Holds a reported POI together with the user's remark, chosen reason and optional Wi-Fi scan
 * result, and is Parcelable so it can be passed between Android components.
 */
package com.pridatro.karta.poi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * remark and reason are var so they can be set after construction; toSubmitReportPoi needs both
 * poiId and reason to be non-null.
 */
@Parcelize
data class ReportPoiDetail(
    val name: String = "",
    val address: Address = Address(),
    val location: GeoLatLng = GeoLatLng.empty,
    val userLocation: GeoLatLng = GeoLatLng.empty,
    val category: Category = Category(),
    var remark: String = "",
    val poiId: String? = null,
    var reason: ReportProblemCategory? = null,
    val poiWifiScanResult: PoiWifiScanResult? = null
) : Parcelable
