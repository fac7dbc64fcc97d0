/*
 * Events from the scroll monitor: a reset of all tracking, or a card, by id and type, becoming
 * visible or hidden.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import com.dranenor.commoncardsframework.mainview.CardType

sealed class CardVisibilityEvent {
    object ResetVisibility : CardVisibilityEvent()
    data class CardVisible(val cardId: String, val cardType: CardType) : CardVisibilityEvent()
    data class CardHidden(val cardId: String, val cardType: CardType) : CardVisibilityEvent()
}
