package com.dranenor.speedtest.app.userprompt

import android.content.Context

/**
 * The graph's upgrade prompt manager: UpgradePromptManager over the declined-version store.
 */
class UpgradePromptManagerImpl(context: Context, datastore: VersionStore) :
    UpgradePromptManager(context, datastore)
