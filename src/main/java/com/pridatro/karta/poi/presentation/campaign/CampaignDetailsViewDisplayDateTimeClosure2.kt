package com.pridatro.karta.poi.presentation.campaign

import java.text.SimpleDateFormat
import java.util.Locale

// Creates the formatter for dates shown to the user.
internal object CampaignDetailsViewDisplayDateTimeClosure2 : () -> SimpleDateFormat {
    /**
     * A new formatter is made on each call, so callers do not share one SimpleDateFormat instance.
     * The default locale is read at call time.
     */
    override fun invoke(): SimpleDateFormat {
        val locale = Locale.getDefault()
        return SimpleDateFormat("dd MMM", locale)
    }
}
