package com.dranenor.commoncardsframework.webview.formatter

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** A date as the device's locale writes it (medium style, e.g. "Dec 15, 2026"). */
interface LocaleDateFormatter {
    fun format(date: Date): String
}

class LocaleDateFormatterImpl : LocaleDateFormatter {
    override fun format(date: Date): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date)
}
