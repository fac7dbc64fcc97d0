/*
 * Supplies user preferences as a flow that collectors can observe.
 */
package com.dranenor.commoncardsframework.adapters

import kotlinx.coroutines.flow.Flow

interface UserPrefsAdapter {
    fun observeUserPrefs(): Flow<UserPreferences>
}
