/*
 * Wires the auto-selection chain from AutoSelectionModule over a real repository, a push manager
 * and a display layout set to tablet. It records which site each navigator shows and from which
 * origin. Each openList call builds a new navigator, presenter and user intent but keeps the
 * test's one repository and push manager, so a second list sees what the first left behind.
 * Presenter events are handed straight to the user intent, as the view would do. The main looper
 * is then idled so queued work runs before the checks.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteStatus
import com.dranenor.mobile4.app.DowndetectorModule
import com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSourceImpl
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManagerImpl
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorImpl
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Auto-selection on a tablet (AutoSelectionModule's manager, interactor, presenter and user intent
 * over the outage navigator): the first site list opens the details of the saved site, else the
 * one marked selected, else the first; a pending outage push takes the place of that pick and is
 * consumed once its site is in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoSelectionTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val module = AutoSelectionModule()
    /**
     * Marked as a tablet; the same layout goes to the push manager, every navigator and every
     * interactor.
     */
    private val layout = DowndetectorModule().providesDowndetectorDisplayLayout(context).apply { setTablet(true) }
    private val repository = DowndetectorAppDataSourceImpl()
    private val push = DDPushNotificationManagerImpl(layout)
    /**
     * Each shown site id with its navigation origin, in order, across all openList calls of a
     * test.
     */
    private val opened = mutableListOf<Pair<Int, NavigationOrigin>>()

    /**
     * Only the id and the selected flag vary; the name and the last field are built from the id.
     */
    private fun site(id: Int, selected: Boolean = false) =
        SiteItem(id, "site $id", SiteStatus.OK, emptyList(), selected, FavoriteState.HIDDEN, "site-$id")

    /** Runs the view's part: presenter events go to the user intent; then the list is handed in. */
    private fun openList(sites: List<SiteItem>) {
        val navigator = DowndetectorNavigatorImpl(object : NavigatorDelegate.Factory {
            override fun create() = object : NavigatorDelegate {
                override fun dismiss() = Unit
                override fun clear() = Unit
                override fun showSiteList() = Unit
                override fun showDetails(siteItem: SiteItem, origin: NavigationOrigin) { opened += siteItem.id to origin }
                override fun showTooltip(tooltip: Tooltip) = Unit
                override val destination = NavigationDestination.SiteList
            }
        }, layout).apply { attach() }
        val manager = module.provideAutoSelectionManager(repository, push)
        val presenter = module.providePresenter(module.provideInteractor(layout, manager))
        val userIntent = module.provideUserIntent(navigator, manager)
        // Casts every event to SiteDetailsAutoSelected, so an event of any other type would fail
        // the test with a ClassCastException.
        presenter.events().subscribe { userIntent.onAutoSelectItem((it as AutoSelectionEvent.SiteDetailsAutoSelected).detailToShow) }
        presenter.onReady()
        // The list is handed in only after the presenter is ready and its events are subscribed.
        userIntent.onSiteListOpen(sites)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstListOpensTheSelectedSiteOnATablet() {
        // In the first list site 2 is marked selected; the second list marks nothing. Both calls
        // share the repository and push manager, and the expected record is site 2 and then site
        // 1, each from the site list.
        openList(listOf(site(1), site(2, selected = true), site(3)))
        openList(listOf(site(1), site(2), site(3)))

        assertEquals(listOf(2 to NavigationOrigin.SITE_LIST, 1 to NavigationOrigin.SITE_LIST), opened)
    }

    @Test
    fun pendingPushReplacesThePickAndIsConsumed() {
        // A pending push for site "3" is set before the list is opened, and site 3 is in that
        // list.
        push.setRedirectPushNotificationData("3", "site 3")
        openList(listOf(site(1), site(3)))

        // With the push pending, nothing is expected to be shown through the navigator. The push's
        // redirect id is expected to be cleared to an empty string once consumed.
        assertEquals(emptyList<Pair<Int, NavigationOrigin>>(), opened)
        assertEquals("", push.getRedirectSiteId())
    }
}
