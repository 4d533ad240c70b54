/*
 * Both directions build a new SimpleDateFormat per call, so no formatter instance is shared
 * between callers.
 */
package app.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The chat store's date column: a Date is kept as "yyyy-MM-dd HH:mm:ss.SSS" text, which sorts in
 * time order; null stays null both ways.
 */
object DateUtils2 {
    /**
     * Both functions pair this pattern with Locale.US, so the digits written and parsed stay the
     * same whatever the device language.
     */
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"

    @JvmStatic
    fun formatDate(date: Date?): String? =
        date?.let { SimpleDateFormat(PATTERN, Locale.US).format(it) }

    object DateParser {
        /** Text that is not in the stored form reads as null. */
        @JvmStatic
        fun parseDate(text: String?): Date? =
            text?.let {
                try {
                    SimpleDateFormat(PATTERN, Locale.US).parse(it)
                } catch (e: ParseException) {
                    null
                }
            }
    }
}
