/*
 * Immutable snapshot of the contextual indicator: an enabled flag plus four classifications, all
 * starting at LOADING. duplicate returns a copy, isLoading checks whether every classification is
 * still loading, and toString prints each field.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Duplicable

public data class ContextualIndicatorState(
    public val isEnabled: Boolean = false,
    public val webClassification: CIClassification = CIClassification.LOADING,
    public val gamingClassification: CIClassification = CIClassification.LOADING,
    public val streamingClassification: CIClassification = CIClassification.LOADING,
    public val rtcClassification: CIClassification = CIClassification.LOADING
) : Duplicable<ContextualIndicatorState> {
    public override fun duplicate(): ContextualIndicatorState = this.copy()

    /**
     * True only when all four classifications are LOADING; isEnabled is not checked, so a default
     * instance reports loading and any one resolved classification makes it false.
     */
    public val isLoading: Boolean
        get() = ((this.webClassification == CIClassification.LOADING) && (this.gamingClassification == CIClassification.LOADING))
            && (this.streamingClassification == CIClassification.LOADING)
            && (this.rtcClassification == CIClassification.LOADING)

    /**
     * The output starts with RSContextualIndicator rather than the class name and lists the fields
     * in constructor order.
     */
    public override fun toString(): String = "RSContextualIndicator(isEnabled=".plus(isEnabled)
        .plus(", webClassification=")
        .plus(webClassification)
        .plus(", gamingClassification=")
        .plus(gamingClassification)
        .plus(", streamingClassification=")
        .plus(streamingClassification)
        .plus(", rtcClassification=")
        .plus(rtcClassification)
        .plus(')')
}
