package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.main.RSProvider

data class UiProvider(private var provider: RSProvider, val isTablet: Boolean = false) {

    val testCount: Int
        get() = provider.networkInfo.type

    val currentProvider: RSProvider
        get() = provider

    /**
     * Never null: a missing provider name yields an empty string.
     */
    val providerName: String
        get() = provider.name ?: ""
}
