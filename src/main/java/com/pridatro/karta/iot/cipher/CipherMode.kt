/*
 * Supplies the per-mode AES settings that the encrypt and decrypt steps read: the transformation
 * name parts, a parameter spec built from the mode's IV, and the bytes an encoder may append for
 * the receiver. Each constant fills its random IV once, when it is initialised, and every caller
 * shares that array until resetIv refills it in place. GCM also keeps a random AAD, which
 * updateCipher passes to the cipher.
 */
package com.pridatro.karta.iot.cipher

import java.nio.ByteBuffer
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec

enum class CipherMode {
    /** Cipher Block Chaining */
    CBC {
        override fun updateCipher(cipher: Cipher) = Unit
        // Refills the same array, so later reads of algorithmParameterSpec and appendInfo see the
        // new bytes without any reference changing.
        override fun resetIv() {
            SecureRandom().nextBytes(initVector)
        }

        override val initVector = ByteArray(16).also {
            SecureRandom().nextBytes(it)
        }
        override val algorithmParameterSpec: AlgorithmParameterSpec
            get() = IvParameterSpec(this.initVector)
        override val encryptPadding = "NoPadding".let { "PKCS5Padding" }
        override val decryptPadding = "NoPadding"
        override val cipherModeName = "CBC"
        override val appendInfo: ByteArray
            get() = initVector
    },

    /** Galois Counter Mode */
    GCM {
        override val initVector = ByteArray(12).also {
            SecureRandom().nextBytes(it)
        }
        private val aad = ByteArray(16).also {
            SecureRandom().nextBytes(it)
        }

        // Must run after init and before doFinal, because the JCE needs AAD before any data.
        override fun updateCipher(cipher: Cipher) {
            cipher.updateAAD(aad)
        }

        override fun resetIv() {
            SecureRandom().nextBytes(initVector)
        }

        // 128-bit authentication tag
        override val algorithmParameterSpec: AlgorithmParameterSpec
            get() = GCMParameterSpec(128, this.initVector)

        override val encryptPadding = "NoPadding"
        override val decryptPadding = "NoPadding"
        override val cipherModeName = "GCM"

        // IV followed by the AAD
        override val appendInfo: ByteArray
            get() = ByteBuffer.allocate(this.initVector.size + aad.size).run {
                // The buffer is 12 + 16 = 28 bytes: the IV at offsets 0 to 11 and the AAD at 12 to
                // 27. this@GCM is needed because inside run, this is the ByteBuffer.
                put(this@GCM.initVector)
                put(aad)
                array()
            }
    };

    internal abstract val initVector: ByteArray
    internal abstract fun resetIv()
    internal abstract val algorithmParameterSpec: AlgorithmParameterSpec
    internal abstract val encryptPadding: String
    internal abstract val decryptPadding: String
    internal abstract val cipherModeName: String
    internal abstract fun updateCipher(cipher: Cipher)
    internal abstract val appendInfo: ByteArray
}
