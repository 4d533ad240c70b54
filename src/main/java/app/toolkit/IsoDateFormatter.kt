/*
 * Formats a Date as an ISO 8601 timestamp in GMT by reading calendar fields and zero-padding each
 * one.
 */
package app.toolkit

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

internal object IsoDateFormatter {
    /**
     * The fixed zone makes every output use GMT wall-clock fields.
     */
    private val TIMEZONE_GMT = TimeZone.getTimeZone("GMT")

    /**
     * let yields the StringBuilder, and the trailing toString turns it into the result.
     */
    fun formatIso8601(date: Date) = TIMEZONE_GMT.let { timeZone ->
        val calendar = GregorianCalendar(timeZone, Locale.US)
        // Setting time converts the instant to GMT fields before any get calls.
        calendar.time = date

        // estimate capacity of buffer as close as we can
        val capacity = "yyyy-MM-ddThh:mm:ss".length + if (timeZone.rawOffset == 0) {
            "Z".length
        } else {
            "+hh:mm".length
        }
        val formatted = StringBuilder(capacity)
        appendPadded(formatted, calendar.get(Calendar.YEAR), 4)
        formatted.append('-')
        // Calendar.MONTH starts at zero, so January becomes "01".
        appendPadded(formatted, calendar.get(Calendar.MONTH) + 1, 2)
        formatted.append('-')
        appendPadded(formatted, calendar.get(Calendar.DAY_OF_MONTH), 2)
        formatted.append('T')
        appendPadded(formatted, calendar.get(Calendar.HOUR_OF_DAY), 2)
        formatted.append(':')
        appendPadded(formatted, calendar.get(Calendar.MINUTE), 2)
        formatted.append(':')
        appendPadded(formatted, calendar.get(Calendar.SECOND), 2)
        // This includes any daylight-saving offset, unlike the rawOffset used for the capacity
        // estimate.
        val millis = timeZone.getOffset(calendar.timeInMillis)
        if (millis != 0) {
            val hours = millis / (60 * 1000)
            val minutes = Math.abs(hours % 60)
            val absoluteHours = Math.abs(hours / 60)
            val symbol = if (millis >= 0) '+' else '-'
            formatted.append(symbol)
            appendPadded(formatted, absoluteHours, 2)
            formatted.append(':')
            appendPadded(formatted, minutes, 2)
        } else {
            // GMT has no offset, so this branch ends the string with 'Z'.
            formatted.append('Z')
        }
        formatted
    }.toString()

    /**
     * Pads with leading zeros to at least length digits and never truncates. For example, 7 with
     * length 2 gives "07", while 12345 with length 4 runs no loop and gives "12345".
     */
    private fun appendPadded(formatted: StringBuilder, intValue: Int, length: Int) {
        val value = intValue.toString()
        for (index in length - value.length downTo 1) {
            formatted.append('0')
        }
        formatted.append(value)
    }
}
