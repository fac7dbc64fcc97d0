/*
 * Pairs per-measurement scoring entries, typed Any, with named experience definitions.
 */
package com.dranenor.contextualindicators

data class NetworkScoreConfig(
    val aimMeasurementScoring: Map<String, Any>,
    val aimExperiencesDefs: Map<String, ExperienceConfig>
)
