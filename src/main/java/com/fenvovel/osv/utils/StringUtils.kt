package com.fenvovel.osv.utils

/**
 * Holds common string and character constants.
 */
object StringUtils {

    /**
     * Asterisk character.
     */
    const val ASTROPY_CHARACTER = '*'

    /**
     * Space character.
     */
    const val SPACE_CHARACTER = ' '

    /**
     * Empty-string constant.
     */
    const val EMPTY_STRING = ""

    /**
     * Placeholder character for a value that was not found.
     */
    const val NOT_FOUND = '-'
}
