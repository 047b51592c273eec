/*
 * Dagger component handing out two Retrofit instances: a default one and one qualified for image
 * upload.
 */
package com.pridatro.karta.poi.di.provider

import dagger.Component
import javax.inject.Named
import retrofit2.Retrofit

/**
 * Milliseconds; 60000 is 60 seconds, used for connect, read and write timeouts.
 */
const val DEFAULT_UPLOAD_TIMEOUT: Long = 60000

/**
 * Qualifier name; the component method and the module provider must use this same value to match.
 */
const val IMAGE_UPLOAD_RETROFIT = "IMAGE_UPLOAD_RETROFIT"

@RetrofitClientProviderScope
@Component(modules = [RetrofitClientProviderModule::class], dependencies = [RetrofitClientProviderDependencies::class])
interface RetrofitClientProviderComponent {

    @Component.Factory
    interface Factory {

        fun build(dependencies: RetrofitClientProviderDependencies): RetrofitClientProviderComponent

    }

    fun retrofit(): Retrofit

    @Named(IMAGE_UPLOAD_RETROFIT)
    fun fileRetrofit() : Retrofit

}
