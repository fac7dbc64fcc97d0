/*
 * Models one card's display stage by type and id: full, expanded, collapsed, or a timed transition
 * into expanded or collapsed.
 */
package com.dranenor.commoncardsframework.mainview

/**
 * Subclasses hand their private type and id to this base; because they are data-class constructor
 * fields, equality also compares them.
 */
sealed class CardState2(val cardType: CardType, val id: String) {
    data class Full(
        private val localCardType: CardType,
        private val localId: String
    ) : CardState2(localCardType, localId)

    data class ExpandedTransition(
        private val localCardType: CardType,
        private val localId: String,
        val duration: Int
    ) : CardState2(localCardType, localId)

    data class Expanded(
        private val localCardType: CardType,
        private val localId: String
    ) : CardState2(localCardType, localId)

    data class CollapsedTransition(
        private val localCardType: CardType,
        private val localId: String,
        val delay: Int
    ) : CardState2(localCardType, localId)

    /**
     * delayTime defaults to 0, so a plain Collapsed carries no delay.
     */
    data class Collapsed(
        private val localCardType: CardType,
        private val localId: String,
        val delayTime: Int = 0
    ) : CardState2(localCardType, localId)
}
