package com.dranenor.view

/**
 * Told when a clickable span is clicked.
 */
interface ClickableSpanListener {
    fun onClick()
}
