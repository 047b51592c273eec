package com.pridatro.karta.cam.network

/**
 * Each constant supplies the Retrofit base URL. It must end in "/" so that relative endpoint paths
 * resolve under it.
 */
enum class ServiceType {

    PRD_TYPE {
        override fun baseUrl(): String {
            return "https://api.production.example/camera/api/"
        }
    },

    STG_TYPE {
        override fun baseUrl(): String {
            return "https://api.staging.example/camera/api/"
        }
    };

    abstract fun baseUrl(): String
}
