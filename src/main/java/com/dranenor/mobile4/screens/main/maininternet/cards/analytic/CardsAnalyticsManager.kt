/*
 * Declares a single entry point that starts card analytics collection.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

interface CardsAnalyticsManager {
    fun initialize()
}
