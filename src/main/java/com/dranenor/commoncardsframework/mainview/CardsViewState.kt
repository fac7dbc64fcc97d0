package com.dranenor.commoncardsframework.mainview

/**
 * Each state exposes cardState through this base. Subclasses take it as a private
 * constructor property, so data-class equals, copy and toString still include it without
 * redeclaring the base property.
 */
sealed class CardsViewState(val cardState: CardState2) {
    data class Visible(
        private val localCardState: CardState2,
        val layout: CardLayoutState,
        val isTablet: Boolean = false
    ) : CardsViewState(localCardState)

    /**
     * Holds two CardState2 values, the base one and expandedCard, and equality
     * compares both.
     */
    data class Expanded(
        private val localCardState: CardState2,
        val layout: CardLayoutState,
        val expandedCard: CardState2,
        val isTablet: Boolean = false
    ) : CardsViewState(localCardState)

    /**
     * Unlike the list states, the full-screen states carry no cards list and no isTablet flag.
     */
    data class Hidden(
        private val localCardState: CardState2,
    ) : CardsViewState(localCardState)

    data class HiddenTransition(
        private val localCardState: CardState2,
        val duration: Int,
        val delay: Int,
        val startDelay: Int
    ) : CardsViewState(localCardState)

    data class VisibleTransition(
        private val localCardState: CardState2,
        val layout: CardLayoutState,
        val duration: Int,
        val delay: Int,
        val startDelay: Int,
        val isTablet: Boolean = false
    ) : CardsViewState(localCardState)

    data class ExpandedTransition(
        private val localCardState: CardState2,
        val layout: CardLayoutState,
        val expandedCard: CardState2,
        val duration: Int,
        val isTablet: Boolean = false
    ) : CardsViewState(localCardState)

    data class Collapsed(
        private val localCardState: CardState2,
        val layout: CardLayoutState,
        val duration: Int,
        val isTablet: Boolean = false
    ) : CardsViewState(localCardState)
}
