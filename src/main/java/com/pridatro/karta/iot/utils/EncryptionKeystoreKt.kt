/*
 * Declares a private log tag for this file.
 */
@file:JvmName("EncryptionKeystoreKt")

package com.pridatro.karta.iot.utils

private const val TAG = "EncryptionKey"
