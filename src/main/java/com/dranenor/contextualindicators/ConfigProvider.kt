package com.dranenor.contextualindicators

/**
 * The older name of ContextualIndicatorsConfigProvider, which DefaultContextualIndicatorConfigProvider
 * implements.
 */
interface ConfigProvider : ContextualIndicatorsConfigProvider
