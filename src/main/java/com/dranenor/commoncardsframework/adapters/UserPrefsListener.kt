/*
 * Callback through which a delegate pushes new user preferences.
 */
package com.dranenor.commoncardsframework.adapters

interface UserPrefsListener {
    fun onPublish(userPreferences: UserPreferences)
}
