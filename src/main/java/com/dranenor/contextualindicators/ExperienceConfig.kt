/*
 * Names an experience's measurement inputs and its point threshold list.
 */
package com.dranenor.contextualindicators

data class ExperienceConfig(
    val input: List<String>,
    val pointThresholds: List<Int>
)
