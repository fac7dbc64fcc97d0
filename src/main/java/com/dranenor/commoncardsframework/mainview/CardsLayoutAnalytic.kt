package com.dranenor.commoncardsframework.mainview

/**
 * Reports the card layout a finished test showed, as the cards' config keys joined together.
 */
interface CardsLayoutAnalytic {
    fun report(payload: String)
}
