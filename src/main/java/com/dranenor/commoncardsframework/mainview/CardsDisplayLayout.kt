package com.dranenor.commoncardsframework.mainview

/**
 * The screen layout as the card list needs it.
 */
interface CardsDisplayLayout {
    fun isTablet(): Boolean
}
