/*
 * Chooses which navigator delegate to build for the host fragment given through setFragment.
 * create must come after setFragment, because the choice reads the fragment's view and each
 * delegate keeps the fragment it was built with. A later setFragment or clearFragment does not
 * change delegates already created.
 */
package com.dranenor.mobile4.screens.main.downdetector.navigation.delegates

import android.view.View
import androidx.fragment.app.Fragment
import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate
import org.syrario.android.speedtest.china.R

/**
 * The [fragment] is needed so that we can extract the host fragment navigation controller and
 * invoke the navigation action on the correct destination.
 */
class NavigationDelegateSelector(
    private val displayLayout: DisplayLayout,
    private val downdetectorAppDataSource: DownDetectorRepository,
    private val tabBarNavigationManager: TabBarNavigationManager,
) : NavigatorDelegate.Factory {
    private var fragment: Fragment? = null

    private fun shouldUseLegacyNav(): Boolean {
        // The legacy delegate is used only on tablets whose view lacks the nav host. A phone
        // always gets the nav-host delegate, even without that view. On a tablet, a null fragment
        // or view counts as lacking it and picks legacy.
        return displayLayout.isTablet() && fragment?.view?.findViewById<View?>(R.id.downdetectorNavHostFragment) == null
    }

    override fun create(): NavigatorDelegate {
        return if (shouldUseLegacyNav()) {
            FragmentSiteDetailNavigationDelegate(
                tabBarNavigationManager,
                downdetectorAppDataSource,
                fragment,
            )
        } else {
            NavHostNavigationDelegate(
                tabBarNavigationManager,
                downdetectorAppDataSource,
                fragment,
            )
        }
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun clearFragment() {
        fragment = null
    }
}
