// Stand-in for the partner account's OAuth sign-in service, which is not rebuilt: it grants an
// OAuth token for the partner account, which the app exchanges for Jarvis tokens.
package com.fenvovel.osv.profile.login

import java.util.UUID

object PartnerSignInService {
    const val PROVIDER = "partner"

    fun oauthToken(): String = UUID.randomUUID().toString()
}
