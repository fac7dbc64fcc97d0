/*
 * Navigates by swapping a SiteDetailFragment into siteDetailsFragmentContainer of the host
 * fragment's child manager. NavigationDelegateSelector uses it on tablets that have no nav host.
 * Construction at once shows the site last saved in the repository, or an empty detail screen when
 * none is saved. showDetails saves the new choice and then replaces the detail. After clear drops
 * the host fragment, calls that need it return quietly and destination becomes null.
 */
package com.dranenor.mobile4.screens.main.downdetector.navigation.delegates

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository
import com.dranenor.mobile4.screens.main.downdetector.sitedetail.SiteDetailFragment
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import org.syrario.android.speedtest.china.R

class FragmentSiteDetailNavigationDelegate(
    private val tabBarNavigationManager: TabBarNavigationManager,
    private val downdetectorAppDataSource: DownDetectorRepository,
    private var fragment: Fragment?,
) : NavigatorDelegate {
    init {
        val selectedItem = downdetectorAppDataSource.selectedSite()

        // selectedOrigin may be null, so it falls back to UNKNOWN and the detail screen always
        // gets an origin.
        showSiteDetail(selectedItem, downdetectorAppDataSource.selectedOrigin() ?: NavigationOrigin.UNKNOWN)
    }

    private fun showSiteDetail(
        selectedItem: SiteItem? = null,
        origin: NavigationOrigin = NavigationOrigin.UNKNOWN,
    ) {
        val containingFragment = this.fragment ?: return

        // Without a selected site the detail screen opens empty
        val fragment = selectedItem?.let { SiteDetailFragment.newInstanceFor(it, origin) } ?: SiteDetailFragment.newInstance()
        // replace with a fixed tag discards the previous detail fragment instead of stacking a new
        // one. No back-stack entry is added, so Back does not return to the earlier site, and
        // commit is applied asynchronously.
        containingFragment
            .childFragmentManager
            .beginTransaction()
            .replace(
                R.id.siteDetailsFragmentContainer,
                fragment,
                "SiteDetailFragment",
            )
            .commit()
    }

    override fun dismiss() {
        tabBarNavigationManager.dismissTab()
    }

    override fun clear() {
        fragment = null
    }

    override fun showSiteList() {
        // We don't do anything in the fragment version yet
    }

    override fun showTooltip(tooltip: Tooltip) {
        // With no host fragment, or one not attached to an activity, the tooltip is skipped.
        val context = fragment?.activity ?: return

        when (tooltip) {
            is Tooltip.Methodology -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(tooltip.url),
                )
                context.startActivity(intent)
            }
        }
    }

    override fun showDetails(siteItem: SiteItem, origin: NavigationOrigin) {
        downdetectorAppDataSource.saveSelectedSite(siteItem)
        downdetectorAppDataSource.saveSelectedOrigin(origin)
        showSiteDetail(siteItem, origin)
    }

    /**
     * Reports SiteDetails whenever a host fragment is held, whatever is actually on screen.
     */
    override val destination: NavigationDestination?
        get() {
        val localFragment = fragment
        return if (localFragment != null) {
            NavigationDestination.SiteDetails
        } else {
            null
        }
    }
}
