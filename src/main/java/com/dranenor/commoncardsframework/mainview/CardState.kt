/*
 * Pairs a card type with an id and expansion flag, collapsed by default.
 */
package com.dranenor.commoncardsframework.mainview

data class CardState(
    val cardType: CardType,
    val id: String,
    val isExpanded: Boolean = false
)
