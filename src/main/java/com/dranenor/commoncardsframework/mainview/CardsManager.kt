package com.dranenor.commoncardsframework.mainview

import kotlinx.coroutines.flow.Flow

/**
 * The cards of the main screen, in order, with their expanded state.
 */
interface CardsManager {
    fun observeCardTypes(): Flow<List<CardState>>

    fun expandCard(id: String)

    fun collapseCard(id: String)

    /** The card's index in the current list, -1 when no card has this id. */
    fun getCardPosition(id: String): Int
}
