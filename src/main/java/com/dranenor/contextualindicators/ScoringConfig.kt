/*
 * Holds one step-function table; range needs one more entry than domain.
 */
package com.dranenor.contextualindicators

data class ScoringConfig<T: Number>(
    val domain: List<T>,
    val range: List<T>
)
