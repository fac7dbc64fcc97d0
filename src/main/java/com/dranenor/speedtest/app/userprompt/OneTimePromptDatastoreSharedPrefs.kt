package com.dranenor.speedtest.app.userprompt

import android.content.Context

/**
 * Keeps the time of the last one-time prompt shown in the app's shared preferences.
 */
class OneTimePromptDatastoreSharedPrefs(context: Context) : DataStore {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun setSavedTime(time: Long) {
        prefs.edit().putLong(KEY_SAVED_TIME, time).apply()
    }

    override fun getSavedTime(): Long = prefs.getLong(KEY_SAVED_TIME, -1)

    private companion object {
        const val PREFS_NAME = "OneTimePromptDatastoreSharedPrefs"
        const val KEY_SAVED_TIME = "OneTimePromptDatastoreSharedPrefs.SAVED_TIME"
    }
}
