/*
 * Provider backend for a Mode; Mode uses DEFAULT when none is given.
 */
package com.pridatro.location.model

enum class  LocationProviderSource {
    DEFAULT, NATIVE, FUSED
}
