package com.dranenor.speedtest.app.userprompt

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory
import com.dranenor.speedtest.app.userprompt.view.UserPromptView
import org.junit.Assert.assertEquals
import org.junit.Test

/** The activity shows the feed's current prompt while resumed, one view at a time. */
class ActivityFeedClientTest {

    private val shown = mutableListOf<String>()

    private inner class RecordingView(private val prompt: UserPrompt) : UserPromptView {
        override fun show() { shown += "show ${(prompt as FeedbackPrompt).message}" }
        override fun hide(immediate: Boolean) { shown += "hide ${(prompt as FeedbackPrompt).message} $immediate" }
        override fun isAssociatedPrompt(prompt: UserPrompt) = prompt.id == this.prompt.id
    }

    private val views = PromptViewFactory { RecordingView(it) }

    @Test
    fun showsTheCurrentPromptWhileResumedAndFollowsTheFeed() {
        val feedback = FeedbackPromptManager()
        val confirmations = UserConfirmationPromptManager()
        val feed = CompositeUserPromptFeed(listOf(feedback, confirmations))
        val client = ActivityFeedClient(feed, views)

        feedback.createAndEnqueueFeedbackPrompt(null, "first")
        client.onResume()
        assertEquals(listOf("show first"), shown)

        // The same prompt again leaves the view alone; the next prompt replaces it at once.
        client.onFeedChange()
        feedback.createAndEnqueueFeedbackPrompt(null, "second")
        (feedback.currentPrompt as FeedbackPrompt).onAcknowledge()
        assertEquals(listOf("show first", "hide first true", "show second"), shown)

        // Paused, the view goes at once and feed changes are not followed until resumed.
        client.onPause()
        (feedback.currentPrompt as FeedbackPrompt).onAcknowledge()
        feedback.createAndEnqueueFeedbackPrompt(null, "third")
        assertEquals("hide second true", shown.last())
        client.onResume()
        assertEquals("show third", shown.last())

        // The last prompt answered, its view animates out.
        (feedback.currentPrompt as FeedbackPrompt).onAcknowledge()
        assertEquals("hide third false", shown.last())
    }

    @Test
    fun aFeedSetBeforeTheClientIsFollowedAcrossAPause() {
        val feedback = FeedbackPromptManager()
        val removable = RemovableUserPromptFeed().apply { setRemovableFeed(feedback) }
        val client = ActivityFeedClient(removable, views)

        client.onResume()
        client.onPause()
        client.onResume()
        feedback.createAndEnqueueFeedbackPrompt(null, "first")
        assertEquals(listOf("show first"), shown)
    }
}
