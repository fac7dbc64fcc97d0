/*
 * Holds named network score configurations, each keyed by a string.
 */
package com.dranenor.contextualindicators

data class ContextualIndicatorConfig(
    val networkScoreConfigs: Map<String, NetworkScoreConfig>
)
