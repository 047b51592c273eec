/*
 * Declares a file-private log tag constant for encryption-key logging.
 */
package com.pridatro.karta.cam

private const val TAG = "EncryptionKey"
