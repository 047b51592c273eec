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

    // Staging is the server stand-in on this machine (stubs/.../KartaCamServerStandIn), at the
    // address it puts in this system property when it starts.
    STG_TYPE {
        override fun baseUrl(): String {
            return System.getProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:18089/camera/api/")
        }
    };

    abstract fun baseUrl(): String
}

/**
 * System property holding the staging server's base URL.
 */
const val SERVER_URL_PROPERTY = "com.pridatro.karta.cam.server.url"
