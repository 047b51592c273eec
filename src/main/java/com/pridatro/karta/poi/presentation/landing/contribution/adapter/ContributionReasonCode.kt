/*
 * Maps numeric contribution reason codes to enum constants, each carrying a string resource for
 * display.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.adapter

import androidx.annotation.StringRes
import com.pridatro.karta.poi.R

enum class ContributionReasonCode(val code: Int, @StringRes val resourceKey: Int) {
    NO_REASON(0, R.string.ran_karta_you_no_reason),
    INCORRECTLY_VERIFIED(301, R.string.ran_karta_you_incorrectly_verified),
    WAS_NO_EXPECTED(302, R.string.ran_karta_you_was_not_expected);

    companion object {
        /**
         * Scans every constant linearly. For example, 301 gives INCORRECTLY_VERIFIED, while an
         * unknown code such as 999 gives null.
         */
        fun getContributionReason(code: Int): ContributionReasonCode? {
            return ContributionReasonCode.values().firstOrNull { it.code == code }
        }
    }
}
