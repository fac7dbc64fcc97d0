package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Copyable

public data class ContextualIndicatorState(
    public val isEnabled: Boolean = false,
    public val webClassification: ClassificationState = ClassificationState.LOADING,
    public val gamingClassification: ClassificationState = ClassificationState.LOADING,
    public val streamingClassification: ClassificationState = ClassificationState.LOADING,
    public val rtcClassification: ClassificationState = ClassificationState.LOADING
) : Copyable<ContextualIndicatorState> {
    public override fun duplicate(): ContextualIndicatorState = this.copy()

    /**
     * True only while all four classifications are LOADING. One resolved classification makes it
     * false, and a default instance starts as true.
     */
    public val isLoading: Boolean
        get() = ((this.webClassification == ClassificationState.LOADING) && (this.gamingClassification == ClassificationState.LOADING))
            && (this.streamingClassification == ClassificationState.LOADING)
            && (this.rtcClassification == ClassificationState.LOADING)

    /**
     * Logs under the label RSContextualIndicator rather than the class name, so log searches must
     * use that label.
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
