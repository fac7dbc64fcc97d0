/*
 * Builds CoveragePromptDialog for the background-location prompt inside a ConstraintLayout and
 * reads its body and disclaimer text views. The disclaimer must carry exactly one ClickableSpan,
 * and the text that span covers must equal the learn-more string resource.
 */
package com.dranenor.mobile4.screens.main.maps.dialog

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.BackgroundScansPrompt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The background-location prompt names the "Allow all the time" choice and links to learn more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoveragePromptDialogTest {

    @Test
    fun backgroundLocationBodyAndLearnMoreLink() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.AppTheme)

        val dialog = CoveragePromptDialog(context, ConstraintLayout(context), BackgroundScansPrompt.AllowBackgroundLocationPermission) {}
        val body = dialog.findViewById<TextView>(R.id.enable_feature_request_body)!!.text.toString()
        val disclaimer = dialog.findViewById<TextView>(R.id.enable_feature_request_disclaimer)!!.text as Spanned

        // Passing body as the message prints the actual text if the check fails.
        assertTrue(body, body.contains("Allow All The Time"))
        // single() fails on zero or several spans, and the span's start and end offsets cut the
        // linked words out of the disclaimer.
        assertEquals(context.getString(R.string.dranenor_learn_more),
            disclaimer.getSpans(0, disclaimer.length, ClickableSpan::class.java).single()
                .let { disclaimer.subSequence(disclaimer.getSpanStart(it), disclaimer.getSpanEnd(it)).toString() })
    }
}
