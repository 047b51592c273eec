/*
 * Defines two string constants that label an authentication type, token or API key.
 */
@file:JvmName("KartaCamApiKt")

package com.pridatro.karta.cam.network.api

const val AUTH_TYPE_TOKEN = "token"
const val AUTH_TYPE_APIKEY = "api_key"
