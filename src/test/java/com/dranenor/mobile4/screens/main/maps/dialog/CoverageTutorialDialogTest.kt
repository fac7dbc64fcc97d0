/*
 * Creates CoverageTutorialDialog for the precise-location-off tutorial inside a new
 * ConstraintLayout, registers an OK handler and clicks the OK button. Nothing in the test adds the
 * dialog to that layout, so the parent check shows that the constructor does it.
 */
package com.dranenor.mobile4.screens.main.maps.dialog

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.PermissionsTutorialPrompt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The coverage map's permission tutorial joins the tab hidden; its OK button reaches the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverageTutorialDialogTest {

    @Test
    fun addedHiddenAndOkReported() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.AppTheme)
        val tab = ConstraintLayout(context)
        var accepted = false

        val dialog = CoverageTutorialDialog(context, tab, PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff)
        dialog.setOnOkButton { accepted = true }
        // performClick calls the click listener directly, with no touch or visibility check, so
        // the hidden button still runs the handler.
        dialog.findViewById<Button>(R.id.coverage_tutorial_ok_button)!!.performClick()

        assertEquals(tab, dialog.parent)
        assertEquals(View.GONE, dialog.visibility)
        assertTrue(accepted)
    }
}
