/*
 * Puts the results layout, in the app theme, into a set-up activity and gives it two rows built by
 * the item mapper. It then lets the main looper run so the list lays the rows out. A long press on
 * the second row opens a popup menu, and picking its Delete item must reach the details listener's
 * onItemSelected with that row's index.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SpeedTestResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import org.syrario.android.speedtest.china.R
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The results history list as the program shows it: a row per result with its speeds, and a long
 * press on a row opens the row's menu whose Delete picks that row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultsLayoutTest {

    @Test
    fun rowsShowTheResultsAndALongPressOffersDelete() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = ResultsLayout(ContextThemeWrapper(activity, R.style.AppTheme))
        // Attaching the layout to the activity's window gives the list a parent to be laid out in.
        activity.setContentView(layout)
        var deleted = -1
        // As the list presenter does: a highlighted row gets the row menu, a picked row is deleted.
        layout.setOnDetailsClickListener(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(ResultsListView.DetailsClickListener::class.java)) { _, m, args ->
            if (m.name == "onItemHighlighted") layout.removeItem(args[0] as Int)
            // Row positions arrive as the first argument; the proxy returns null for every call,
            // which fits only methods with no primitive result.
            if (m.name == "onItemSelected") deleted = args[0] as Int
            null
        } as ResultsListView.DetailsClickListener)
        // These formatters use the device time zone; no date is asserted here, so their output
        // does not matter.
        val mapper = ResultItemMapper(SimpleDateFormat("yyyy-MM-dd", Locale.US), SimpleDateFormat("HH:mm", Locale.US),
            ConnectionTypeIconFactory())
        // Bytes per second times 8 give bits: 1,250,000 B/s is 10 Mbps and 2,500,000 B/s is 20
        // Mbps, which is the second row's "20.0"; the upload of 250,000 B/s is 2 Mbps.
        layout.setResultItems(listOf(1_250_000L, 2_500_000L).map { bytesPerSecond ->
            mapper.createItem(SpeedTestResult().apply {
                resultGuid = "guid-$bytesPerSecond"
                timestamp = Date(0)
                connectionType = NetworkType.Wifi
                downloadBytesPerSecond = bytesPerSecond
                uploadBytesPerSecond = 250_000
            }, 1, "", false, false)
        })
        // Runs the work posted on the main looper, so the list has created both child rows before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = layout.requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.childCount)
        assertEquals("20.0", list.getChildAt(1).requireViewById<TextView>(R.id.table_cell_download).text.toString())
        list.getChildAt(1).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow calls the popup's click listener directly with the Delete item, as a tap on
        // that item would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.dranenor_popup_delete))
        assertEquals(1, deleted)
    }
}
