/*
 * Root SDK Dagger component built from KartaPoiSdkModule, exposing every KartaPoiSdkDependency
 * binding.
 */
package com.pridatro.karta.poi.di

import dagger.Component

@KartaPoiScope
@Component(
    modules = [KartaPoiSdkModule::class],
    dependencies = []
)
interface KartaPoiSdkComponent : KartaPoiSdkDependency

const val CLIENT_TYPE_NAME = "ClientTypeName"
