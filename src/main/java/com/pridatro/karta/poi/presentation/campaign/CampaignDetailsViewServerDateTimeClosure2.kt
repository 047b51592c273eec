package com.pridatro.karta.poi.presentation.campaign

import java.text.SimpleDateFormat
import java.util.Locale

// Creates the formatter for dates sent by the server.
internal object CampaignDetailsViewServerDateTimeClosure2 : () -> SimpleDateFormat {
    /**
     * A new formatter is made on each call, reading the default locale at call time. Parsing
     * expects the full "yyyy-MM-dd HH:mm:ss" shape.
     */
    override fun invoke(): SimpleDateFormat {
        val locale = Locale.getDefault()
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
    }
}
