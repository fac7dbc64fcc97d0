package com.dranenor.mobile4.screens.main.downdetector.sitelist

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteGraph
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.databinding.SiteListItemBinding

/**
 * The site list's rows as its adapter makes them: a site row binds whole (dimmed star when the
 * favourites are full, the details hint for a site with problems, the star's tap going to the
 * favourite listener only), and the trailing id -1 row is the loading row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteRowTest {

    @Test
    fun siteRowBindsAndPlaceholderIsTheLoadingRow() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Application>(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val parent = FrameLayout(context)
        var opened: SiteItem? = null
        var starred: SiteItem? = null
        val adapter = SiteListAdapter({ opened = it }, { starred = it })
        val site = SiteItem(4, "Mail", SiteStatus.WARNING, listOf(SiteGraph(0, 3), SiteGraph(1, 5)), false, FavoriteState.DISABLED, "mail")
        adapter.submitList(listOf(site, site.copy(id = -1)))

        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val row = SiteListItemBinding.bind(holder.itemView)
        assertEquals(0.3f, row.favoriteStar.alpha)
        assertTrue(holder.itemView.contentDescription.endsWith("Double tap to view details"))
        row.favoriteStarClickableView.performClick()
        assertEquals(site, starred)
        assertNull(opened)

        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) is SiteLoadingViewHolder)
    }
}
