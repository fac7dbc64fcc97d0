/*
 * Models the display state of one card, keyed by card type and id, as collapsed, expanded, full,
 * or a transition into one of the first two.
 */
package com.dranenor.commoncardsframework.mainview

sealed class CardViewState(val cardType: CardType, val id: String) {
    /**
     * The constructor parameters stay private, so only the base cardType and id are exposed, yet
     * data-class equality still compares them.
     */
    data class Collapsed(private val localCardType: CardType, private val localId: String): CardViewState(localCardType, localId)
    /**
     * Timing values also join equality, so transitions that differ only in delay or duration are
     * unequal.
     */
    data class CollapsedTransition(private val localCardType: CardType, private val localId: String, val delay: Int): CardViewState(localCardType, localId)
    data class Expanded(private val localCardType: CardType, private val localId: String): CardViewState(localCardType, localId)
    data class ExpandedTransition(private val localCardType: CardType, private val localId: String, val duration: Int): CardViewState(localCardType, localId)
    data class Full(private val localCardType: CardType, private val localId: String): CardViewState(localCardType, localId)
}
