package com.fenvovel.osv.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Background colours of the KartaView design system.
 */
enum class ColorBackground(val value: Color) {
    /**
     * Colours are ARGB, written 0xAARRGGBB, and the leading FF makes them opaque.
     */
    PRIMARY(Color(0xFFFFFFFF)),
    SECONDARY(Color(0xFFF4F4F6)),
    TERTIARY(Color(0xFFD9D9E0)),
    INVERSE(Color(0xFF1C1C28)),
    BORDER(Color(0xFFE1E1E8)),
    INFORMATIVE(Color(0xFF1F5FBF)),
    NEGATIVE(Color(0xFFD32F2F)),
    NEGATIVE_LIGHT(Color(0xFFFDECEC))
}

/**
 * Brand colours of KartaView.
 */
enum class ColorBrand(val value: Color) {
    KARTAVIEW_VIOLET(Color(0xFF6C3FD1)),
    DARK_VIOLET(Color(0xFF4A2A99)),
    LIGHT_VIOLET(Color(0xFFE9E1FA))
}

/**
 * Text colours of the KartaView design system.
 */
enum class ColorText(val value: Color) {
    PRIMARY(Color(0xFF1C1C28)),
    SECONDARY(Color(0xFF5C5C70)),
    INACTIVE(Color(0xFF8E8EA0)),
    DISABLED(Color(0xFFB8B8C7)),
    INVERSE(Color(0xFFFFFFFF)),
    LINK(Color(0xFF1565C0)),
    NEGATIVE(Color(0xFFC62828)),
    POSITIVE(Color(0xFF2E7D32)),
    NOTICE(Color(0xFFE65100)),
    /**
     * Alpha 0 makes this colour fully transparent.
     */
    TRANSPARENT(Color(0x00000000))
}

/**
 * Icon and symbol colours of the KartaView design system.
 */
enum class ColorSymbols(val value: Color) {
    SECONDARY(Color(0xFF5C5C70)),
    INACTIVE(Color(0xFF8E8EA0)),
    DISABLED(Color(0xFFB8B8C7)),
    INVERSE(Color(0xFFFFFFFF)),
    POSITIVE(Color(0xFF2E7D32)),
    SAFETY(Color(0xFFF9A825)),
    SEPARATOR_THIN(Color(0xFFE1E1E8))
}

/**
 * Bottom sheet and overlay colours.
 */
enum class ColorSheets(val value: Color) {
    PRIMARY(Color(0xFFFFFFFF)),
    TERTIARY(Color(0xFFF4F4F6)),
    /**
     * Alpha 0x99 is 153 of 255, about 60% opacity, so the content stays visible under it.
     */
    OVERLAY(Color(0x991C1C28))
}
