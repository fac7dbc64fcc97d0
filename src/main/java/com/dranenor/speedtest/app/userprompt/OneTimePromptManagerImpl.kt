package com.dranenor.speedtest.app.userprompt

/**
 * The graph's one-time prompt manager: UpgradePromptTracker over a persistent store.
 */
class OneTimePromptManagerImpl(datastore: DataStore) : UpgradePromptTracker(datastore)
