/*
 * Inflates the personal-best dialog into a bare FrameLayout and feeds it one result in which
 * download is a new best and upload is not. It then looks up each tile by id under that parent.
 * The test checks which tile shows the trophy, that the download value is converted into the
 * megabit unit, and that the unit label also appears on the tile that is not a best.
 */
package com.dranenor.mobile4.screens.main.internet.dialog

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dranenor.commoncardsframework.adapters.NetworkType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The personal-best dialog marks only the tiles that are new bests, in the user's speed unit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalBestDialogTest {

    @Test
    fun onlyTheNewBestTileGetsTheTrophy() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val parent = FrameLayout(context)
        // The dialog builds its views into this parent, so every lookup below starts there.
        val dialog = PersonalBestDialog(context, parent)

        // 12.5 MB/s = 100 Mbps (unit "1")
        dialog.setDialogData(12_500_000L, 1_250_000L, true, false, NetworkType.WIFI, "1", false)

        // Each tile has its own trophy, value and unit views, so the lookups below are scoped to
        // the tile.
        val download = parent.findViewById<View>(R.id.download_result_view)!!
        val upload = parent.findViewById<View>(R.id.upload_result_view)!!
        assertEquals(View.VISIBLE, download.findViewById<View>(R.id.iv_personal_best_trophy)!!.visibility)
        // INVISIBLE, not GONE: the upload tile keeps its trophy's space, but the trophy is not
        // drawn.
        assertEquals(View.INVISIBLE, upload.findViewById<View>(R.id.iv_personal_best_trophy)!!.visibility)
        val value = download.findViewById<TextView>(R.id.txt_test_result_value)!!
        assertEquals(View.VISIBLE, value.visibility)
        // Only the leading digits are checked, so any decimal formatting after 100 still passes.
        assertEquals(true, value.text.startsWith("100"))
        // The upload tile, which is not a best, still labels its value in megabits per second.
        assertEquals(
            context.getString(R.string.dranenor_settings_speed_units_megabits_per_second_tab_label),
            upload.findViewById<TextView>(R.id.txt_test_result_speed_unit)!!.text.toString()
        )
    }
}
