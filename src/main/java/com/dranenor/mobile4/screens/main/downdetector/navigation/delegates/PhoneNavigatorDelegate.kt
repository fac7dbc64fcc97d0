/*
 * Navigates through the NavController of the NavHostFragment nested inside the given fragment. The
 * controller is looked up once, at construction. If the host is missing, an alarm is reported and
 * every navigation call quietly does nothing because the controller is null. Details navigation
 * passes site arguments, with origin PUSH when fromPush is true and SITE_LIST otherwise, plus
 * slide animations. Returning to the list uses navigateUp. Tooltips open the methodology URL
 * through an ACTION_VIEW intent.
 */
package com.dranenor.mobile4.screens.main.downdetector.navigation.delegates

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dranenor.mobile4.screens.main.downdetector.sitedetail.SiteDetailArgs
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorDelegate
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.tools.logging.O2DevMetrics
import org.syrario.android.speedtest.china.R

class PhoneNavigatorDelegate(
        private var fragment: Fragment?
) : DowndetectorNavigatorDelegate {

    private var navController: NavController? = null

    init {
        initialize()
    }

    /**
     * The enter and exit animations apply when moving forward to details. The pop animations apply
     * when that entry is popped by navigateUp.
     */
    private fun buildAnimationNavOptions(): NavOptions {
        return NavOptions.Builder()
                .setEnterAnim(R.anim.fragment_enter_slide_right)
                .setExitAnim(R.anim.fragment_exit_slide_right)
                .setPopEnterAnim(R.anim.fragment_enter_slide_left)
                .setPopExitAnim(R.anim.fragment_exit_slide_left)
                .build()
    }

    private fun initialize() {
        fragment?.let {
            val containerFragment = it.childFragmentManager
                    .findFragmentById(R.id.downdetectorNavHostFragment)
            // A safe cast leaves the controller null rather than throwing when the host is of
            // another type.
            navController = (containerFragment as? NavHostFragment)?.navController

            if (containerFragment !is NavHostFragment) {
                O2DevMetrics.alarm(IllegalStateException("Nav Host required"))
            }
        }
    }

    override fun navigateToDetails(siteItem: SiteItem, fromPush: Boolean) {
        navController?.navigate(
                R.id.siteDetails,
                SiteDetailArgs.createArgs(siteItem, if (fromPush) NavigationOrigin.PUSH else NavigationOrigin.SITE_LIST),
                buildAnimationNavOptions()
        )
    }

    override fun navigateToSiteList() {
        navController?.navigateUp()
    }

    override fun navigateToTooltipScreen(tooltip: Tooltip) {
        fragment?.activity?.let {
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

    /**
     * Only the controller is cleared; the fragment reference stays, so tooltip navigation still
     * opens URLs after unbind.
     */
    override fun unbind() {
        navController = null
    }
}
