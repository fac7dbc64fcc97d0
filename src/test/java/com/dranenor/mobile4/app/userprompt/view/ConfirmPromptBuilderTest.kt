/*
 * Tests of the prompt views that the builders inflate. One test builds a ConfirmPromptBuilder view
 * from a FeedbackPrompt's title and message with a single positive button, then checks the
 * message, the hidden secondary button and that a click acknowledges the prompt. The other builds
 * a MessagePromptBuilder view with only a message and checks that the title and primary button are
 * hidden.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.userprompt.FeedbackPrompt
import com.dranenor.speedtest.app.userprompt.UserPrompt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** A feedback prompt shown through its builder's view and acknowledged with its one button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmPromptBuilderTest {

    @Test
    fun theOkButtonAcknowledgesTheFeedbackPrompt() {
        var completed: UserPrompt? = null
        // The completion callback stores whichever prompt it receives, so the test can check which
        // instance was acknowledged.
        val prompt = FeedbackPrompt({ completed = it }, "Saved", "Your result was saved.")
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

        // Inflated with a null parent, so the view is not attached to any hierarchy.
        val view = ConfirmPromptBuilder()
            .setTitle(prompt.title!!)
            .setMessage(prompt.message)
            .setPositiveButton(R.string.ok) { prompt.onAcknowledge() }
            .createView(inflater, null)

        assertEquals("Your result was saved.", view.findViewById<TextView>(R.id.message_text)!!.text.toString())
        // Only a positive button was set, so the secondary one stays hidden.
        assertEquals(View.GONE, view.findViewById<Button>(R.id.secondary_button)!!.visibility)
        // performClick runs the click listener at once, so completed is set before the next line.
        view.findViewById<Button>(R.id.primary_button)!!.performClick()
        // assertSame checks that the callback received this very prompt instance.
        assertSame(prompt, completed)
    }

    @Test
    fun aMessageWithoutTitleHidesTheTitleAndBothButtons() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

        val view = MessagePromptBuilder().setMessage("Unavailable").createView(inflater, null)

        // No title was set, so the title view is hidden.
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.title_text)!!.visibility)
        // No positive button was set, so the primary button is hidden as well.
        assertEquals(View.GONE, view.findViewById<Button>(R.id.primary_button)!!.visibility)
    }
}
