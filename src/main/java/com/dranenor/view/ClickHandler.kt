package com.dranenor.view

/**
 * Told when the thing it handles (a link span, say) is clicked.
 */
interface ClickHandler {
    fun onClick()
}
