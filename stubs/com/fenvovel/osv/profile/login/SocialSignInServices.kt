// Stand-ins for the OpenStreetMap, Google and Facebook OAuth sign-in services, which are not
// rebuilt: each grants an OAuth token for the user's account with that provider, which the app
// exchanges for Jarvis tokens as it does the partner account's.
package com.fenvovel.osv.profile.login

import java.util.UUID

object OsmSignInService {
    const val PROVIDER = "osm"

    fun oauthToken(): String = UUID.randomUUID().toString()
}

object GoogleSignInService {
    const val PROVIDER = "google"

    fun oauthToken(): String = UUID.randomUUID().toString()
}

object FacebookSignInService {
    const val PROVIDER = "facebook"

    fun oauthToken(): String = UUID.randomUUID().toString()
}
