/*
 * Shows prompt feeds in a real FragmentActivity through PromptViewFactoryStandard and
 * ActivityFeedClient. Each dialog is found by its fragment tag after the main looper has run the
 * fragment transactions. Clicking its buttons must answer the prompt through its manager or
 * handler. showFeed puts the feed in the registry app's service map before the client resumes, and
 * every test calls it before enqueuing.
 */
package com.dranenor.speedtest.app.userprompt.view

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dranenor.framework.ServiceRegistryTest
import com.dranenor.mobile4.app.userprompt.view.PromptViewAnimatorImpl
import com.dranenor.mobile4.app.userprompt.view.UserPromptBuilderFactory
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient
import com.dranenor.speedtest.app.userprompt.ChoiceData
import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The activity's feed client shows a feed's prompt as a dialog, and its button answers the prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServiceRegistryTest.RegistryApp::class)
class PromptViewFactoryStandardTest {

    /**
     * setup() takes the activity through create, start and resume, so its fragment manager can
     * commit dialogs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The feed is stored under the serviceRegistry.UserPromptFeed key of the registry app.
     * onResume makes the client show the feed's current prompt and follow later changes.
     */
    private fun showFeed(feed: com.dranenor.speedtest.app.userprompt.UserPromptFeed) {
        (activity.application as ServiceRegistryTest.RegistryApp).services["serviceRegistry.UserPromptFeed"] = feed
        val factory = PromptViewFactoryStandard(
            activity.supportFragmentManager, UserPromptBuilderFactory(), PromptViewAnimatorImpl())
        ActivityFeedClient(feed, factory).onResume()
    }

    @Test
    fun theIaSplashPromptIsShownByItsOwnBuilder() {
        val feedback = FeedbackPromptManager()
        showFeed(feedback)

        feedback.enqueuePrompt(com.dranenor.speedtest.app.userprompt.IaSplashPrompt(feedback))
        // Fragment transactions run on the main looper, so the dialog only exists after idling.
        shadowOf(Looper.getMainLooper()).idle()

        // It is an ActionPromptView too, whose animated builder needs extras the splash has not.
        val dialog = activity.supportFragmentManager.findFragmentByTag("fragment_iasplash_prompt_view") as IaSplashPromptView
        // requireView throws if the dialog produced no view, so the test fails if the builder
        // could not inflate the splash.
        dialog.requireView()
    }

    @Test
    fun aFeedbackPromptIsShownAndItsOkButtonCompletesIt() {
        val feedback = FeedbackPromptManager()
        showFeed(feedback)

        feedback.createAndEnqueueFeedbackPrompt("Saved", "Your result was saved.")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("fragment_feedback_prompt_view") as FeedbackPromptView
        val view = dialog.requireView()
        assertEquals("Your result was saved.", view.findViewById<TextView>(R.id.message_text)!!.text.toString())
        // The click answers the prompt, and the manager drops it at once, before any animation.
        view.findViewById<Button>(R.id.primary_button)!!.performClick()

        // The manager got the answer and moved on; the dialog fades out and goes.
        assertNull(feedback.currentPrompt)
        // One second of looper time lets the fade-out finish and the fragment be removed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(activity.supportFragmentManager.findFragmentByTag("fragment_feedback_prompt_view"))
    }

    @Test
    fun aConfirmationPromptIsShownAndItsPositiveButtonReachesItsHandler() {
        val confirmations = UserConfirmationPromptManager()
        showFeed(confirmations)
        val answers = mutableListOf<String>()
        confirmations.createAndEnqueueConfirmationPrompt(
            R.string.update_available_install, null, R.string.ia_info_action,
            R.string.update_available_install, R.string.update_available_later,
            object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
                override fun onUserConfirmed() { answers += "confirmed" }
                override fun onUserRejected() { answers += "rejected" }
                override fun onUserDismissed() { answers += "dismissed" }
            })
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.supportFragmentManager.findFragmentByTag("fragment_user_ack")!!.requireView()
        // The third argument to createAndEnqueueConfirmationPrompt is the one expected to fill
        // prompt_message.
        assertEquals("Got it", view.findViewById<TextView>(R.id.prompt_message)!!.text.toString())
        view.findViewById<View>(R.id.primary_button)!!.performClick()
        assertEquals(listOf("confirmed"), answers)
    }

    @Test
    fun aChoicesPromptHandsTheCheckedChoicesToItsHandler() {
        val choices = ChoicesConfirmationPromptManager()
        showFeed(choices)
        var answer: List<Boolean>? = null
        choices.createAndEnqueueChoicesConfirmationPrompt(
            R.string.update_available_install, R.string.update_available_install, R.string.update_available_later,
            listOf(ChoiceData(1, R.string.close), ChoiceData(2, R.string.ia_info_action)),
            object : ChoicesConfirmationPromptManager.ChoicesConfirmationPromptHandler {
                override fun onUserConfirmed(data: List<ChoiceData>, selections: List<Boolean>) { answer = selections }
                override fun onUserRejected() {}
                override fun onUserDismissed() {}
            })
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.supportFragmentManager.findFragmentByTag("fragment_tag_choicesPromptView")!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.choices_recycler_view)!!
        // The RecyclerView creates no child views until measured and laid out. Child 1 is the
        // second choice, so clicking it gives the selections false and true.
        list.measure(0, 0); list.layout(0, 0, 400, 400)
        list.getChildAt(1).performClick()
        view.findViewById<View>(R.id.primary_button)!!.performClick()
        assertEquals(listOf(false, true), answer)
    }

    @Test
    fun anInputTextPromptHandsTheTypedTextToItsHandler() {
        val inputs = InputTextConfirmationPromptManager()
        showFeed(inputs)
        var answer: CharSequence? = null
        inputs.createAndEnqueueInputTextConfirmationPrompt(
            R.string.update_available_install, R.string.update_available_install, R.string.update_available_later,
            "Home", -1, 8,
            object : InputTextConfirmationPromptManager.InputTextConfirmationPromptHandler {
                override fun onUserConfirmed(updatedText: CharSequence) { answer = updatedText }
                override fun onUserRejected() {}
                override fun onUserDismissed() {}
            })
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.supportFragmentManager.findFragmentByTag("fragment_tag_inputTextPromptView")!!.requireView()
        val field = view.findViewById<EditText>(R.id.input_field)!!
        assertEquals("Home", field.text.toString())
        // The typed text has 16 characters, and the handler should receive only the first 8.
        field.setText("Home office wifi")
        view.findViewById<View>(R.id.primary_button)!!.performClick()
        // The layout's field takes the prompt's character limit.
        assertEquals("Home off", answer.toString())
    }
}
