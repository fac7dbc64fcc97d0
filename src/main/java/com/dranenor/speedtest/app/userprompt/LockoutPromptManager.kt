package com.dranenor.speedtest.app.userprompt

import android.content.res.Resources
import com.dranenor.appcommon.R

/**
 * Feed of the lockout prompt: a message the user cannot dismiss, shown when the app cannot run
 * (its native libraries failed to load). Once created it stays the current prompt.
 */
class LockoutPromptManager(private val resources: Resources) : UserPromptFeed {
    private var listener: UserPromptFeed.UserPromptFeedListener? = null
    private var currentPrompt: UserPrompt? = null

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        this.listener = listener
    }

    override fun clearListener() {
        listener = null
    }

    override fun getCurrentPrompt(): UserPrompt? = currentPrompt

    fun createLibraryLoadFailurePrompt() {
        if (currentPrompt != null) {
            return
        }
        currentPrompt = TextUpgradePrompt(
            resources.getString(R.string.library_load_failure_title),
            resources.getString(R.string.library_load_failure_message)
        )
        listener?.onFeedChange()
    }
}
