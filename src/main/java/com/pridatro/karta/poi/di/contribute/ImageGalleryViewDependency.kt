/*
 * Outside objects the gallery component needs: the experiment flags the adapter reads, and a
 * logger.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger

interface ImageGalleryViewDependency {
    fun experimentation(): ExperimentalVariables

    fun logger(): Logger
}
