/*
 * Rebuilds the map markers each time the task list changes, then shows the snack bar, with the
 * help shown first when needed.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.view.model.GenericMapMarker
import com.pridatro.karta.poi.model.TaskListItem

internal class VerifyPlaceHomeViewBindMapViewClosure2(
        private val homeView: VerifyPlaceHomeView
) : Observer<List<TaskListItem>> {

  override fun onChanged(it: List<TaskListItem>) {
    // Drops the entries for the previous list's markers.
    homeView.markerMap.clear()
    homeView.mapView.addMarkers(it.map { item ->

      GenericMapMarker(geoLatLng = item.latLng)

    }) { markers ->

      // Markers come back in the same order as the task list
      markers.forEachIndexed { index, marker ->
        homeView.markerMap[marker] = it[index]
      }

      // Help appears at most once per view, and only while the stored banner count is under 3; the
      // snack bar follows after the help is dismissed.
      if (homeView.kartaPoiSharedPreferences.getVerifyPlaceMarkerHelpBannerCount() < 3 && !homeView.isHelpShown) {
        homeView.isHelpShown = true
        homeView.showHelp {
          homeView.showSnackBar(markers)
        }
      } else {
        homeView.showSnackBar(markers)
      }
    }
  }
}
