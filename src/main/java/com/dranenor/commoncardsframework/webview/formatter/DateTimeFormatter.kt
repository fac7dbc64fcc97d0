package com.dranenor.commoncardsframework.webview.formatter

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date

/** An article's ISO-8601 publish time (article:published_time) as a date for the card. */
interface DateTimeFormatter {
    fun getFormattedDate(publishedDateISO: String): String
}

class DateTimeFormatterImpl(private val localeDateFormatter: LocaleDateFormatter) : DateTimeFormatter {
    /** A full time stamp or a plain date; text that is neither is shown as it came. */
    override fun getFormattedDate(publishedDateISO: String): String {
        val instant = try {
            OffsetDateTime.parse(publishedDateISO).toInstant()
        } catch (e: DateTimeParseException) {
            try {
                LocalDate.parse(publishedDateISO.take(10)).atStartOfDay(ZoneId.systemDefault()).toInstant()
            } catch (e: DateTimeParseException) {
                return publishedDateISO
            }
        }
        return localeDateFormatter.format(Date.from(instant))
    }
}
