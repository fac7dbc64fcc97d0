/*
 * Drives a multi-choice prompt from ChoicePromptRouter through a PausablePromptFeed. Pausing hides
 * the prompt from the feed and resuming restores it. A confirmation reaches the handler once, with
 * every choice and its selection flag.
 */
package com.dranenor.speedtest.app.userprompt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A multi-choice prompt through the router, shown through a pausable feed. */
class ChoicePromptRouterTest {

    @Test
    fun confirmedChoices_reachTheHandlerOnce_withTheirSelections_andPausingHidesThePrompt() {
        val router = ChoicePromptRouter()
        val feed = PausablePromptFeed(router)
        var feedChanges = 0
        // Counts every change notification the pausable feed passes to its listener.
        feed.setListener { feedChanges++ }
        val calls = mutableListOf<String>()
        val choices = listOf(ChoiceData(1, 10), ChoiceData(2, 20))

        router.enqueueChoicePrompt(1, 2, 3, choices, object : ChoicePromptRouter.ChoiceResponseHandler {
            override fun onRejected() { calls += "rejected" }
            override fun onDismissed() { calls += "dismissed" }
            override fun onConfirmed(choices: List<ChoiceData>, selections: List<Boolean>) {
                calls += "confirmed ${choices.map { it.key }} $selections"
            }
        })
        // Kept before pausing, so the same prompt object can be answered after resume.
        val prompt = feed.currentPrompt as MultiChoicePrompt

        feed.pause()
        assertNull(feed.currentPrompt)
        feed.resume()
        // Three changes: the prompt enqueued, the pause hiding it, and the resume restoring it.
        assertEquals(3, feedChanges)

        prompt.setChoiceSelected(ChoiceData(2, 20), true)
        prompt.onUserConfirmed()
        // The second confirmation finds the prompt already answered, so the calls list still holds
        // one entry.
        prompt.onUserConfirmed()
        assertEquals(listOf("confirmed [1, 2] [false, true]"), calls)
        assertNull(feed.currentPrompt)
    }
}
