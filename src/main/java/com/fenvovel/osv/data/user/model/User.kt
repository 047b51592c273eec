package com.fenvovel.osv.data.user.model

/**
 * The signed-in user.
 *
 * @param id KartaView user id
 * @param userName display name
 * @param jarvisDetails the partner (Jarvis) sign-in, null for a user who is no partner
 */
data class User(
    val id: String,
    val userName: String,
    val jarvisDetails: JarvisDetails? = null
)

/**
 * The partner sign-in of a user: the Jarvis tokens and organisation.
 */
data class JarvisDetails(
    val jarvisUserId: String,
    val jarvisUserName: String,
    val jarvisAccessToken: String,
    val jarvisRefreshToken: String,
    val orgName: String,
    val orgCode: String
)
