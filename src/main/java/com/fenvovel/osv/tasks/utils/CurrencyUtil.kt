package com.fenvovel.osv.tasks.utils

import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats task payments: the amount without trailing zeros followed by the currency symbol. An
 * ISO 4217 code is shown as its symbol, any other currency text as given.
 */
class CurrencyUtil {

    /**
     * Keeps at most two decimals and drops trailing zeros: 3.0 gives "3" and 12.5 gives "12.5".
     * The separator follows the default locale.
     */
    private val amountFormat = DecimalFormat("0.##")

    fun getCurrencySymbol(currency: String): String {
        return try {
            // Uppercased so that a lowercase code is still found. An unknown code throws
            // IllegalArgumentException and is shown as given.
            Currency.getInstance(currency.uppercase(Locale.US)).getSymbol(Locale.US)
        } catch (e: IllegalArgumentException) {
            currency
        }
    }

    fun formatAmount(amount: Double, currency: String): String {
        return "${amountFormat.format(amount)}${getCurrencySymbol(currency)}"
    }

    /**
     * Sums the amounts per currency and formats each sum, joined by " + ". No amount gives "0".
     */
    fun formatTotal(amounts: List<Pair<Double, String>>): String {
        if (amounts.isEmpty()) {
            return amountFormat.format(0.0)
        }
        // Currencies keep the order they first appear in. (10.0, EUR), (5.5, EUR), (3.0, USD)
        // gives 15.5 with the euro symbol, then " + ", then 3 with the dollar symbol.
        return amounts.groupBy({ it.second }, { it.first })
            .map { (currency, values) -> formatAmount(values.sum(), currency) }
            .joinToString(" + ")
    }
}
