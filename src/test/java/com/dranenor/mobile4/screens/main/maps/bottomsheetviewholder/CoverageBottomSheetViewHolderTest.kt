/*
 * Inflates the maps fragment layout and hands it to CoverageBottomSheetViewHolder with a callback
 * that stores the tapped item and the full list. After showCarriers, the test creates and binds
 * the second adapter row by hand and clicks it. It then reads the preview text, the no-provider
 * view and the callback's arguments.
 */
package com.dranenor.mobile4.screens.main.maps.bottomsheetviewholder

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.consumermapssdk.mvp.UICoverageCarrierItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The coverage tab's carriers sheet lists the carriers, previews the picked one and reports a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverageBottomSheetViewHolderTest {

    @Test
    fun listsCarriersAndReportsTap() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Applies the app theme before inflation so the layout's themed attributes resolve.
        context.setTheme(R.style.AppTheme)
        // attachToRoot is false, so the frame only supplies layout params and the inflated root
        // stays unattached.
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_maps, FrameLayout(context), false) as ViewGroup
        val alpha = UICoverageCarrierItem(1.0, 5.0, "Alpha", "US", true, true, false)
        val beta = UICoverageCarrierItem(2.0, 3.0, "Beta", "US", false, false, false)
        var tapped: Pair<UICoverageCarrierItem, List<UICoverageCarrierItem>>? = null
        val holder = CoverageBottomSheetViewHolder(context, root, context.resources) { item, all -> tapped = item to all }

        holder.showCarriers(listOf(alpha, beta), alpha)
        val list = root.findViewById<RecyclerView>(R.id.carriers_list)!!
        // Rows are built straight from the adapter rather than by laying out the RecyclerView;
        // binding position 1 makes this row beta's.
        val row = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(row, 1)
        row.itemView.performClick()

        assertEquals("Alpha", root.findViewById<TextView>(R.id.provider_preview)!!.text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.no_provider_text_view)!!.visibility)
        assertEquals(beta to listOf(alpha, beta), tapped)
    }
}
