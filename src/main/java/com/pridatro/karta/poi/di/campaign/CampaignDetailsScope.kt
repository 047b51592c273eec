/*
 * A runtime-retained Dagger scope shared by the campaign details activity and view components.
 */
package com.pridatro.karta.poi.di.campaign

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CampaignDetailsScope
