package com.dranenor.contextualindicators

/**
 * The app's contextual-indicator config: the built-in thresholds and points of
 * DefaultContextualIndicatorConfigProvider.
 */
class ContextualIndicatorsConfigProviderImpl :
    ContextualIndicatorsConfigProvider by DefaultContextualIndicatorConfigProvider()
