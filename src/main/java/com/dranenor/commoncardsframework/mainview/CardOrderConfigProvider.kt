package com.dranenor.commoncardsframework.mainview

/**
 * The remote card-order setting: a JSON list of card names (the CardType serial names).
 */
interface CardOrderConfigProvider {
    fun config(): String
}
