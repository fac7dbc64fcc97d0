/*
 * Models the card list as visible, visible with a transition duration and delay, or hidden; each
 * variant passes its own list up to the shared public `cards`.
 */
package com.dranenor.commoncardsframework.mainview

sealed class CardsListViewState(val cards: List<CardViewState>) {
    data class Visible(private val cardOrder: List<CardViewState>) : CardsListViewState(cardOrder)
    data class VisibleTransition(
        private val cardOrder: List<CardViewState>,
        val duration: Int,
        val delay: Int
    ) : CardsListViewState(cardOrder)

    data class Hidden(private val cardOrder: List<CardViewState>) : CardsListViewState(cardOrder)
}
