/*
 * Holds experience points, never negative, with their classification index from 0 to 4.
 */
package com.dranenor.contextualindicators.models

data class SpeedtestExperienceResult(
    val points: Int,
    val classificationIdx: Int
)
