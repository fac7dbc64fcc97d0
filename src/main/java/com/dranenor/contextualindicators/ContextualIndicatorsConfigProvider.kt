package com.dranenor.contextualindicators

/**
 * Supplies the network score and experience thresholds NetworkScoresImpl scores a result with.
 */
interface ContextualIndicatorsConfigProvider {
    fun getConfig(): ContextualIndicatorConfig
}
