/*
 * Shows site details in a container beside the list instead of navigating between screens.
 * Construction immediately puts an empty detail fragment in siteDetailsFragmentContainer. Each
 * navigateToDetails then swaps in one built for the chosen site, with origin PUSH or SITE_LIST.
 * Going back to the list is unsupported and only reports an alarm. After unbind, every call does
 * nothing because the container reference is null.
 */
package com.dranenor.mobile4.screens.main.downdetector.navigation.delegates

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dranenor.mobile4.screens.main.downdetector.sitedetail.SiteDetailFragment
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorDelegate
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.tools.logging.O2DevMetrics
import org.syrario.android.speedtest.china.R

class TabletNavigatorDelegate(
        private var containerFragment: Fragment?
) : DowndetectorNavigatorDelegate {

    init {
        addOrReplaceDetailsFragment()
    }

    private fun addOrReplaceDetailsFragment(siteItem: SiteItem? = null, fromPush: Boolean = false) {
        // Returns silently once unbind has cleared the reference.
        val fragment = containerFragment ?: return
        val detailsFragment =
                if (siteItem == null)
                    SiteDetailFragment.newInstance()
                else SiteDetailFragment.newInstanceFor(siteItem, if (fromPush) NavigationOrigin.PUSH else NavigationOrigin.SITE_LIST)
        // replace keeps at most one detail fragment in the container. commit schedules the change
        // rather than applying it immediately.
        fragment.childFragmentManager
                .beginTransaction()
                .replace(
                        R.id.siteDetailsFragmentContainer,
                        detailsFragment,
                        "SiteDetailFragment"
                )
                .commit()
    }

    override fun navigateToDetails(siteItem: SiteItem, fromPush: Boolean) {
        addOrReplaceDetailsFragment(siteItem, fromPush)
    }

    override fun navigateToSiteList() {
        // Reports an alarm without navigating; the tablet list stays visible alongside the details
        // anyway.
        O2DevMetrics.alarm(UnsupportedOperationException("Back navigation not supported on tablets"))
    }

    override fun navigateToTooltipScreen(tooltip: Tooltip) {
        containerFragment?.activity?.let {
            when (tooltip) {
                is Tooltip.Methodology -> it.startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(tooltip.url)
                        )
                )
            }
        }
    }

    override fun unbind() {
        containerFragment = null
    }
}
