package com.pridatro.karta.poi.component.network.ca

/**
 * SHA-256 pins of the public keys of the root CAs each host's certificate chain may end in.
 */
object CertPinInfo {

    /**
     * Each pin is the base64 SHA-256 of a public key, prefixed with its hash name; a root reissued
     * with the same key still matches.
     */
    private const val ISRG_ROOT_X1 = "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M="
    private const val DIGICERT_GLOBAL_ROOT_CA = "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="
    private const val DIGICERT_GLOBAL_ROOT_G2 = "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY="
    private const val GLOBALSIGN_ROOT_CA = "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q="
    /**
     * This root appears in all three host lists below.
     */
    private const val AMAZON_ROOT_CA_1 = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="

    /** Pins of the internal API host. */
    val CAHashes = arrayOf(DIGICERT_GLOBAL_ROOT_CA, DIGICERT_GLOBAL_ROOT_G2, AMAZON_ROOT_CA_1)

    /** Pins of the POI host. */
    val POICAHashes = arrayOf(DIGICERT_GLOBAL_ROOT_CA, GLOBALSIGN_ROOT_CA, AMAZON_ROOT_CA_1)

    /** Pins of the KartaView host. */
    val grabViewCAHashes = arrayOf(ISRG_ROOT_X1, AMAZON_ROOT_CA_1)
}
