package com.dranenor.commoncardsframework.adapters

import kotlinx.coroutines.flow.Flow

/**
 * The user preferences the card list reads (the graph's name for the preferences adapter).
 */
interface AdapterItems {
    fun observeUserPreferences(): Flow<UserPreferences>
}
