package com.dranenor.mobile4.compose.views

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.text.HtmlCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Compose link text (the premium page's EULA line): a tap on a link hands its URL to the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkedSpannedTextTest {

    @Test
    fun aTappedLinkReportsItsUrl() {
        val tapped = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val html = HtmlCompat.fromHtml("<a href=\"https://eula.example/terms\">Terms of use</a>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        activity.setContent { LinkedSpannedText(spannedText = html, onCustomAction = { tapped += it }) }
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // The text sits at the top left; the point is inside its first word.
        val x = 10f
        val y = 5f
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://eula.example/terms"), tapped)
    }
}
