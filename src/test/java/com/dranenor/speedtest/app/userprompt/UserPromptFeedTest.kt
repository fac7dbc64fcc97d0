/*
 * Builds the prompt feed the way the app graph does: six managers under one
 * CompositeUserPromptFeed, with list order as priority. Tests cover priority, queuing, silencing,
 * close-button dismissal and the lockout prompt. They also cover config broadcasts that reach the
 * upgrade and one-time managers through ConfigMessageBroadcastReceiver and LocalBroadcastManager.
 * Those two managers keep their state in SharedPreferences-backed datastores on the Robolectric
 * application. A fresh manager on the same context therefore sees earlier declines and seen
 * messages, which the tests check by creating new instances.
 */
package com.dranenor.speedtest.app.userprompt

import android.app.Application
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.ConfigMessageBroadcastReceiver
import com.dranenor.speedtestengine.ConfigMessageBroadcaster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * The prompt feed as the app graph builds it: the managers, in priority order, under one
 * composite feed that the activity shows from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPromptFeedTest {

    private lateinit var context: Application
    private lateinit var oneTime: OneTimePromptManager
    private lateinit var upgrade: UpgradePromptManager
    private lateinit var lockout: LockoutPromptManager
    private lateinit var feedback: FeedbackPromptManager
    private lateinit var videoTest: FeedbackPromptManager
    private lateinit var videoTestFeed: SilenceableUserPromptFeed
    private lateinit var confirmation: UserConfirmationPromptManager
    private lateinit var composite: CompositeUserPromptFeed
    /**
     * Bumped on every composite change notification; setUp resets it, since each test gets a new
     * instance.
     */
    private var changes = 0

    private class Answers : UserConfirmationPromptManager.UserConfirmationPromptHandler {
        val seen = mutableListOf<String>()
        override fun onUserConfirmed() { seen += "confirmed" }
        override fun onUserRejected() { seen += "rejected" }
        override fun onUserDismissed() { seen += "dismissed" }
    }

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // The datastore persists through SharedPreferences, so a second manager built on the same
        // context later in a test reads what this one stored.
        oneTime = OneTimePromptManagerImpl(OneTimePromptDatastoreSharedPrefs(context))
        upgrade = UpgradePromptManagerImpl(context, UpgradePromptDatastoreSharedPrefs(context))
        lockout = LockoutPromptManager(context.resources)
        feedback = FeedbackPromptManager()
        videoTest = FeedbackPromptManager()
        videoTestFeed = SilenceableUserPromptFeed(videoTest)
        confirmation = UserConfirmationPromptManager()
        // Earlier entries outrank later ones: feedback sits before confirmation, so a feedback
        // message shows ahead of a pending question.
        composite = CompositeUserPromptFeed(listOf(oneTime, upgrade, videoTestFeed, feedback, lockout, confirmation))
        composite.setListener { changes++ }
    }

    @Test
    fun promptsShowOneAtATimeInPriorityOrderAndReportTheAnswer() {
        val answers = Answers()
        confirmation.createAndEnqueueConfirmationPrompt(1, null, 2, 3, 4, answers)
        val question = composite.currentPrompt as StyledPrompt
        assertEquals(1, changes)

        // A feedback message outranks the question and shows first; the question waits.
        feedback.createAndEnqueueFeedbackPrompt("title", "message")
        val message = composite.currentPrompt as FeedbackPrompt
        assertEquals("message", message.message)
        message.onAcknowledge()
        assertSame(question, composite.currentPrompt)

        question.onUserConfirmed()
        assertEquals(listOf("confirmed"), answers.seen)
        assertNull(composite.currentPrompt)
        // Four changes: the question shown, the feedback message taking over, the question back
        // after acknowledging, and the empty feed after the answer.
        assertEquals(4, changes)
    }

    @Test
    fun queuedPromptsFollowInOrderAndEachHandlerHearsOnce() {
        val first = Answers()
        val second = Answers()
        confirmation.createAndEnqueueConfirmationPrompt(1, null, 2, 3, 4, first)
        confirmation.createAndEnqueueConfirmationPrompt(5, 6, 7, 8, 9, second)

        val one = confirmation.currentPrompt as StyledPrompt
        one.onUserRejected()
        // The repeated rejection is not delivered again: first.seen keeps a single entry.
        one.onUserRejected()
        val two = confirmation.currentPrompt as StyledPrompt
        // Subtitle 6 belongs to the second prompt, so the queue moved on in enqueue order.
        assertEquals(6, two.subtitleRes)
        two.onUserDismissed()

        assertEquals(listOf("rejected"), first.seen)
        assertEquals(listOf("dismissed"), second.seen)
        assertNull(confirmation.currentPrompt)
    }

    @Test
    fun aSilencedFeedHidesItsPromptUntilUnsilenced() {
        videoTest.createAndEnqueueFeedbackPrompt(null, "connection lost")
        val prompt = composite.currentPrompt
        // Silencing hides only this feed's prompt from the composite; the prompt stays queued, so
        // unsilencing returns the same object.
        videoTestFeed.silence()
        assertNull(composite.currentPrompt)
        videoTestFeed.unsilence()
        assertSame(prompt, composite.currentPrompt)
    }

    @Test
    fun closeButtonPromptTellsItsDismissHandler() {
        var dismissed = 0
        val handler = object : CloseButtonFeedbackPromptDismissHandler {
            override fun onDismiss() { dismissed++ }
        }
        // Enqueued directly instead of through a create method, so the close-button subclass
        // reaches the feed.
        feedback.enqueuePrompt(CloseButtonFeedbackPrompt(feedback, handler, "title", "text"))
        (composite.currentPrompt as FeedbackPrompt).onCancel()
        // onCancel on this prompt reaches the dismiss handler exactly once and clears the feed.
        assertEquals(1, dismissed)
        assertNull(composite.currentPrompt)
    }

    @Test
    fun theLockoutPromptStaysOnceTheLibrariesFailed() {
        lockout.createLibraryLoadFailurePrompt()
        val prompt = composite.currentPrompt as TextUpgradePrompt
        assertEquals(context.getString(com.dranenor.appcommon.R.string.library_load_failure_title), prompt.title)
        // A second failure report keeps the existing prompt, and the change count stays at 1.
        lockout.createLibraryLoadFailurePrompt()
        assertSame(prompt, composite.currentPrompt)
        assertEquals(1, changes)
    }

    /**
     * A new receiver is registered for each broadcast. Idling the main looper lets
     * LocalBroadcastManager deliver the intent, which it dispatches through the main looper.
     * Unregistering afterwards keeps a later call from delivering to two receivers.
     */
    private fun broadcast(type: Int, message: android.os.Bundle) {
        val receiver = ConfigMessageBroadcastReceiver(upgrade, oneTime, LocalBroadcastManager.getInstance(context))
        receiver.registerReceiver()
        val intent = Intent(ConfigMessageBroadcaster.ACTION_NEW_CONFIG_MESSAGE)
            .putExtra(ConfigMessageBroadcaster.EXTRA_MESSAGE_TYPE, type)
            .putExtra(ConfigMessageBroadcaster.EXTRA_MESSAGE, message)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    @Test
    fun aNewerVersionFromTheConfigPromptsUntilDeclined() {
        // The manifest's version is 1.0.
        broadcast(ConfigMessageBroadcaster.MESSAGETYPE_UPDATE, ConfigMessageBroadcaster.UpgradeMessage("1.0").bundle)
        // The offered version equals the manifest's, so no upgrade prompt appears.
        assertNull(composite.currentPrompt)

        broadcast(ConfigMessageBroadcaster.MESSAGETYPE_UPDATE, ConfigMessageBroadcaster.UpgradeMessage("2.1").bundle)
        val prompt = composite.currentPrompt as UpgradePrompt
        assertEquals("2.1", prompt.version.version)
        prompt.decline()
        assertNull(composite.currentPrompt)

        // A later run does not offer the declined version again, but offers a newer one.
        val again = UpgradePromptManagerImpl(context, UpgradePromptDatastoreSharedPrefs(context))
        again.onNewVersion("2.1")
        assertNull(again.currentPrompt)
        again.onNewVersion("2.2")
        assertTrue(again.currentPrompt is UpgradePrompt)
    }

    @Test
    fun aOneTimeMessageShowsOnceAndOnlyWhenNewer() {
        // The key is the first string of the message, and the second is the text shown.
        broadcast(ConfigMessageBroadcaster.MESSAGETYPE_ONETIME, ConfigMessageBroadcaster.OneTimeMessage("2024-05-01", "maintenance tonight").bundle)
        val prompt = composite.currentPrompt as OneTimePrompt
        assertEquals("maintenance tonight", prompt.message)
        prompt.onConfirm()
        assertNull(composite.currentPrompt)

        val later = OneTimePromptManagerImpl(OneTimePromptDatastoreSharedPrefs(context))
        later.offerPrompt("2024-05-01", "maintenance tonight")
        assertNull(later.currentPrompt)
        // A key that cannot be parsed is ignored and shows nothing.
        later.offerPrompt("not a date", "x")
        assertNull(later.currentPrompt)
        // A key later than the confirmed one is offered again, and its message shows.
        later.offerPrompt("2024-06-01", "new plans")
        assertEquals("new plans", (later.currentPrompt as OneTimePrompt).message)
    }
}
