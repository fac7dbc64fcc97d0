/*
 * Queues a permission pre-prompt carrying location and phone texts and routes its confirm, reject
 * or dismiss result to a UserConfirmationPromptHandler. Unlike the other managers, enqueueing is
 * skipped while the mixin's current prompt is a PermissionPrePrompt. Completion removes the
 * handler and advances the first-in-first-out mixin.
 */
package com.dranenor.speedtest.app.userprompt

import android.text.SpannableString

import com.dranenor.tools.logging.O2DevMetrics

class PermissionPrePromptManager : UserPromptFeed, UserPromptCompleteHandler {

    private val mixin = FifoPromptMixin()
    private val handlers = HashMap<Long, UserConfirmationPromptManager.UserConfirmationPromptHandler>()

    override fun setListener(listener: UserPromptFeed.UserPromptFeedListener?) {
        mixin.setListener(listener)
    }

    override fun clearListener() {
        mixin.clearListener()
    }

    override fun getCurrentPrompt(): UserPrompt? {
        return mixin.getCurrentPrompt()
    }

    override fun onPromptComplete(prompt: UserPrompt) {
        if (prompt !is PermissionPrePrompt) return
        val handler = handlers[prompt.id]
        if (handler == null) {
            O2DevMetrics.alarm(RuntimeException("Received a UserPrompt when there is no handler for it"))
            return
        }
        when (prompt.result) {
            UserConfirmationPromptBase.Result.CONFIRMED -> handler.onUserConfirmed()
            UserConfirmationPromptBase.Result.REJECTED -> handler.onUserRejected()
            UserConfirmationPromptBase.Result.DISMISSED -> handler.onUserDismissed()
        }
        // With the handler removed before the mixin advances, a second completion of this prompt
        // only raises the alarm.
        handlers.remove(prompt.id)
        mixin.onPromptComplete(prompt)
    }

    private fun enqueuePrompt(prompt: UserPrompt, handler: UserConfirmationPromptManager.UserConfirmationPromptHandler) {
        val currentPrompt = mixin.getCurrentPrompt()
        // Only the current prompt is checked. The new prompt is dropped without calling its
        // handler, while a pre-prompt arriving behind another prompt type is still queued.
        if (currentPrompt is PermissionPrePrompt) {
            return
        }
        handlers[prompt.id] = handler
        if (mixin.addPrompt(prompt)) {
            mixin.notifyFeedChange()
        }
    }

    fun createAndEnqueuePermissionPrePrompt(
        positiveButtonText: Int, negativeButtonText: Int,
        locationText: SpannableString,
        phoneText: SpannableString,
        handler: UserConfirmationPromptManager.UserConfirmationPromptHandler
    ) {
        enqueuePrompt(
            PermissionPrePrompt(
                positiveButtonText,
                negativeButtonText,
                locationText,
                phoneText,
                this
            ),
            handler
        )
    }
}
