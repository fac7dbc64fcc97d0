/*
 * Wraps a feed so it can be muted: while silenced, the current prompt reads as null and inner
 * change events are not forwarded. Silencing and unsilencing each notify the listener once, and
 * only when the wrapped feed has a prompt, so the shown prompt can disappear or return.
 */
package com.dranenor.speedtest.app.userprompt

class SilenceableUserPromptFeed(
    private val userPromptFeed: UserPromptFeed,
) : UserPromptFeed {
    private val innerListener = UserPromptFeed.UserPromptFeedListener {
        if (!isSilenced) {
            _listener?.onFeedChange()
        }
    }
    private var _listener: UserPromptFeed.UserPromptFeedListener? = null
    private var _isSilenced = false

    val isSilenced: Boolean
        get() = _isSilenced

    fun silence() {
        if (!_isSilenced) {
            _isSilenced = true
            notifyCurrentPromptChange()
        }
    }

    fun unsilence() {
        if (_isSilenced) {
            _isSilenced = false
            notifyCurrentPromptChange()
        }
    }

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        if (listener != null) {
            // Only the first listener registers innerListener on the wrapped feed, and later ones
            // just replace the forwarding target.
            val notifyChange = _listener == null
            _listener = listener

            if (notifyChange) {
                userPromptFeed.setListener(innerListener)
            }
        } else {
            clearListener()
        }
    }

    override fun clearListener() {
        if (_listener != null) {
            _listener = null
            userPromptFeed.clearListener()
        }
    }

    private fun notifyCurrentPromptChange() {
        if (userPromptFeed.currentPrompt != null) {
            _listener?.onFeedChange()
        }
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return if (isSilenced) null else userPromptFeed.currentPrompt
    }
}
