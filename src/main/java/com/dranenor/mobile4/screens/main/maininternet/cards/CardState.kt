/*
 * The visibility state of a card: visible or hidden, identified by an id and a CardType, or
 * NoCard, which carries no card.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import com.dranenor.commoncardsframework.mainview.CardType

sealed class CardState {
    data class CardVisible(val cardId: String, val cardType: CardType) : CardState()
    data class CardHidden(val cardId: String, val cardType: CardType) : CardState()
    object NoCard : CardState()
}
