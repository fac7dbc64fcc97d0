/*
 * Tests LocationPhonePromptQueue, which holds at most one permission pre-prompt. The queue reports
 * each change to its listener, drops a request that arrives while a prompt is showing, and passes
 * the user's single answer to the handler of the prompt that was shown. Robolectric supplies the
 * Android text classes used for the two SpannableString texts.
 */
package com.dranenor.speedtest.app.userprompt

import android.text.SpannableString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The location/phone permission pre-prompt: queued once, answered once, repeats dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationPhonePromptQueueTest {

    private class RecordingHandler : UserPromptRouter.ResponseHandler {
        val calls = mutableListOf<String>()
        override fun onRejected() { calls += "rejected" }
        override fun onDismissed() { calls += "dismissed" }
        override fun onConfirmed() { calls += "confirmed" }
    }

    private var feedChanges = 0
    /**
     * Every listener call bumps this counter, so the tests can assert exactly how often the feed
     * announced a change.
     */
    private val queue = LocationPhonePromptQueue().apply { setListener { feedChanges++ } }

    private fun enqueue(handler: RecordingHandler) = queue.enqueueLocationPhonePrompt(
        1, 2, SpannableString("location"), SpannableString("phone"), handler)

    @Test
    fun preprompt_isQueued_answeredOnce_andASecondRequestWhileShowingIsDropped() {
        val first = RecordingHandler()
        enqueue(first)

        val prompt = queue.currentPrompt as PermissionPrePrompt
        assertEquals(1, feedChanges)
        // The two button values are passed through unchanged, which the arguments 1 and 2 of
        // enqueue show.
        assertEquals(1, prompt.positiveButtonText)
        assertEquals(2, prompt.negativeButtonText)
        assertEquals("location", prompt.locationText.toString())
        assertEquals("phone", prompt.phoneText.toString())

        // A second request while the first shows is dropped: nothing queued, no listener call.
        val second = RecordingHandler()
        enqueue(second)
        assertSame(prompt, queue.currentPrompt)
        // Still 1: the dropped request neither replaced the prompt nor notified the listener.
        assertEquals(1, feedChanges)

        // The user's answer reaches the first handler; the feed empties and says so.
        prompt.onUserConfirmed()
        assertEquals(listOf("confirmed"), first.calls)
        assertNull(queue.currentPrompt)
        // The second change is the feed becoming empty after the answer.
        assertEquals(2, feedChanges)

        // A repeated answer finds no handler: the handler is not called again.
        prompt.onUserDismissed()
        assertEquals(listOf("confirmed"), first.calls)
        // The dropped request's handler never hears anything, not even after the first prompt is
        // answered.
        assertTrue(second.calls.isEmpty())
    }

    @Test
    fun rejectAndDismiss_reachTheirHandlerMethods_andANewRequestIsTakenOnceTheFeedIsFree() {
        val rejecting = RecordingHandler()
        enqueue(rejecting)
        (queue.currentPrompt as PermissionPrePrompt).onUserRejected()
        assertEquals(listOf("rejected"), rejecting.calls)

        val dismissing = RecordingHandler()
        enqueue(dismissing)
        (queue.currentPrompt as PermissionPrePrompt).onUserDismissed()
        assertEquals(listOf("dismissed"), dismissing.calls)
        // Four changes, two per prompt: each one shown and then cleared after its answer.
        assertEquals(4, feedChanges)
    }

    @Test
    fun aResultOfAnotherPromptType_isIgnored() {
        val handler = RecordingHandler()
        enqueue(handler)
        val current = queue.currentPrompt
        // A completion for a FeedbackPrompt, even one created with this queue as its manager, is
        // not a pre-prompt, so the queue keeps its current prompt and calls no handler.
        queue.onPromptComplete(FeedbackPrompt(queue, null, "other"))
        assertSame(current, queue.currentPrompt)
        assertTrue(handler.calls.isEmpty())
    }
}
