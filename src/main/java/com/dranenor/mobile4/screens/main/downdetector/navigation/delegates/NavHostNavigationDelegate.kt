/*
 * Drives the Downdetector screens through the Navigation controller of the nav host nested inside
 * the given fragment. If the fragment is null or has no such host, the controller stays null and
 * navigation calls do nothing. showDetails and showSiteList keep the repository's selected site
 * and origin matched to the screen. destination is read live from the controller.
 */
package com.dranenor.mobile4.screens.main.downdetector.navigation.delegates

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository
import com.dranenor.mobile4.screens.main.downdetector.sitedetail.SiteDetailArgs
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import org.syrario.android.speedtest.china.R

class NavHostNavigationDelegate(
    private val tabBarNavigationManager: TabBarNavigationManager,
    private val downdetectorAppDataSource: DownDetectorRepository,
    private var fragment: Fragment?,
) : NavigatorDelegate {
    /**
     * Set only by findNavController during init and cleared by clear; nothing looks it up again.
     */
    private var navController: NavController? = null

    init {
        findNavController()
    }

    /**
     * Uses slide-right animations for forward moves and slide-left ones for pops. A new NavOptions
     * is built for each navigate call.
     */
    private fun buildNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.fragment_enter_slide_right)
        .setExitAnim(R.anim.fragment_exit_slide_right)
        .setPopEnterAnim(R.anim.fragment_enter_slide_left)
        .setPopExitAnim(R.anim.fragment_exit_slide_left)
        .build()

    private fun findNavController() {
        val fragment = this.fragment ?: return

        // Find the navigation host fragment
        val navHostFragment = fragment
            .childFragmentManager
            .findFragmentById(R.id.downdetectorNavHostFragment) as? NavHostFragment
        navController = navHostFragment?.navController
    }

    override fun dismiss() {
        tabBarNavigationManager.dismissTab()
    }

    override fun clear() {
        // Only the controller is dropped. The fragment stays referenced, so showTooltip still
        // works after clear.
        navController = null
    }

    override fun showSiteList() {
        // Clear the selected site
        downdetectorAppDataSource.saveSelectedSite(null)
        downdetectorAppDataSource.saveSelectedOrigin(null)
        // The selection is already cleared even when nothing pops, for example with a null
        // controller or an empty back stack.
        navController?.popBackStack()
    }

    override fun showTooltip(tooltip: Tooltip) {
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

        // If we are already on the sitedetail screen we don't need to navigate
        if (navController?.currentDestination?.id == R.id.siteDetailsFragment) return

        // Saving happens before the guard above, so picking a site again while on site details
        // only updates the repository. Otherwise it navigates to siteDetails with the item and
        // origin packed by SiteDetailArgs.
        navController?.run { navigate(
            R.id.siteDetails,
            SiteDetailArgs.createArgs(
                siteItem = siteItem,
                navOrigin = origin,
            ),
            buildNavOptions(),
        ) }
    }

    override val destination: NavigationDestination?
        get() {
        // siteDetailsFragment maps to SiteDetails and any other destination to SiteList. No
        // controller, or no current destination, gives null.
        val currentDestintion = navController
            ?.currentDestination
            ?.id
        return when (currentDestintion) {
            R.id.siteDetailsFragment -> NavigationDestination.SiteDetails
            null -> null
            else -> NavigationDestination.SiteList
        }
    }
}
