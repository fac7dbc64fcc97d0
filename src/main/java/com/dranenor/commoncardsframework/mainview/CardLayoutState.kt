/*
 * Tags an ordered card-state list as visible, transitioning to visible with timing, or hidden.
 */
package com.dranenor.commoncardsframework.mainview

/**
 * Subclasses pass their private list up, so cards reads the same in every state.
 */
sealed class CardLayoutState(val cards: List<CardState2>) {
    data class Visible(private val cardOrder: List<CardState2>) : CardLayoutState(cardOrder)

    data class VisibleTransition(
        private val cardOrder: List<CardState2>,
        val duration: Int,
        val delay: Int
    ) : CardLayoutState(cardOrder)

    data class Hidden(private val cardOrder: List<CardState2>) : CardLayoutState(cardOrder)
}
