/*
 * Formats a Date with a SimpleDateFormat created per call, so no formatter is shared across
 * threads; formatNow uses the default locale.
 */
package com.weltaza.blitz.misc

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateKit {
    fun formatDate(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(pattern, locale)
        return formatter.format(date)
    }

    fun formatNow(pattern: String): String {
        return formatDate(Date(), pattern)
    }
}
