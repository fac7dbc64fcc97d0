package com.dranenor.commoncardsframework.mainview

/**
 * Each state exposes mainCardViewState through this base. Subclasses take it as a private
 * constructor property, so data-class equals, copy and toString still include it without
 * redeclaring the base property.
 */
sealed class MainCardLayoutState(val mainCardViewState: MainCardViewState) {
    data class CardsList(
        private val localMainCardViewState: MainCardViewState,
        val cardsListViewState: CardsListViewState,
        val isTablet: Boolean = false
    ) : MainCardLayoutState(localMainCardViewState)

    /**
     * Holds two MainCardViewState values, the base one and expandedCardViewState, and equality
     * compares both.
     */
    data class ExpandedCardList(
        private val localMainCardViewState: MainCardViewState,
        val cardsListViewState: CardsListViewState,
        val expandedCardViewState: MainCardViewState,
        val isTablet: Boolean = false
    ) : MainCardLayoutState(localMainCardViewState)

    /**
     * Unlike the list states, the full-screen states carry no cards list and no isTablet flag.
     */
    data class FullScreen(
        private val localMainCardViewState: MainCardViewState,
    ) : MainCardLayoutState(localMainCardViewState)

    data class FullScreenTransition(
        private val localMainCardViewState: MainCardViewState,
        val fadeOutDuration: Int,
        val fadeInDuration: Int,
        val fadeInDelay: Int
    ) : MainCardLayoutState(localMainCardViewState)

    data class CardsListTransition(
        private val localMainCardViewState: MainCardViewState,
        val cardsListViewState: CardsListViewState,
        val fadeOutDuration: Int,
        val fadeInDuration: Int,
        val fadeInDelay: Int,
        val isTablet: Boolean = false
    ) : MainCardLayoutState(localMainCardViewState)

    data class ExpandedCardListTransition(
        private val localMainCardViewState: MainCardViewState,
        val cardsListViewState: CardsListViewState,
        val expandedCardViewState: MainCardViewState,
        val duration: Int,
        val isTablet: Boolean = false
    ) : MainCardLayoutState(localMainCardViewState)

    data class CollapseExpandedCardList(
        private val localMainCardViewState: MainCardViewState,
        val cardsListViewState: CardsListViewState,
        val duration: Int,
        val isTablet: Boolean = false
    ) : MainCardLayoutState(localMainCardViewState)
}
