package com.dranenor.speedtest.app.userprompt

import android.content.Context

/**
 * The graph's declined-version store: VersionDatastore, whose key already carries this name.
 */
class UpgradePromptDatastoreSharedPrefs(context: Context) : VersionDatastore(context)
