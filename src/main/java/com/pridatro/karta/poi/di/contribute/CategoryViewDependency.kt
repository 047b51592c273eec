/*
 * Lists the repositories, logger and Gson that a category view component must receive from its
 * parent.
 */
package com.pridatro.karta.poi.di.contribute

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo

interface CategoryViewDependency {
    fun crowdsourcingRepo(): CrowdsourcingRepo
    fun geoCollectionRepo(): GeoCollectionRepo
    fun logger(): Logger
    fun gson(): Gson
}
