/*
 * Checks the spoken description of a ContextualIndicatorItemView while it shows its loading state.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** A contextual indicator is read out as its icon's description followed by its score state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextualIndicatorItemViewTest {

    @Test
    fun loadingIndicatorIsReadAsIconThenCalculating() {
        // A started Activity gives the view a real context to inflate into.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = ContextualIndicatorItemView(activity)
        // The description is set on the child icon, and the item's own description is expected to
        // be built from it.
        item.findViewById<View>(R.id.icon)!!.contentDescription = "Gaming"

        item.showLoading()
        val info = AccessibilityNodeInfo.obtain()
        // Fills a fresh node the way the accessibility framework would. The result is the icon
        // text, a space, then the loading text.
        item.onInitializeAccessibilityNodeInfo(info)

        assertEquals("Gaming Calculating score", info.contentDescription.toString())
    }
}
