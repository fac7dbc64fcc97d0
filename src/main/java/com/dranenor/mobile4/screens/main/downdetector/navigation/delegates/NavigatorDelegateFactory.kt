/*
 * Decides whether the fragment passed to bind gets tablet or phone navigation. Tablet navigation
 * is chosen only when the display layout reports a tablet and no NavHostFragment sits at
 * downdetectorNavHostFragment. A tablet whose layout contains that host therefore still gets phone
 * navigation. bind must come before buildDelegate, which throws otherwise.
 */
package com.dranenor.mobile4.screens.main.downdetector.navigation.delegates

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorDelegate
import org.syrario.android.speedtest.china.R

class NavigatorDelegateFactory(
        private val displayLayout: DowndetectorDisplayLayout
) : DowndetectorNavigatorDelegate.Factory {

    private var fragmentHost: Fragment? = null

    private val isTablet: Boolean
        get() {
            val navHost = fragmentHost
                    ?.childFragmentManager
                    ?.findFragmentById(R.id.downdetectorNavHostFragment)
            val hasNavController = navHost is NavHostFragment
            return displayLayout.isTablet() && !hasNavController
        }

    fun bind(fragment: Fragment) {
        fragmentHost = fragment
    }

    override fun buildDelegate(): DowndetectorNavigatorDelegate {
        val host = fragmentHost
                ?: throw IllegalStateException("Trying to build a delegate without a fragment")
        return if (isTablet) {
            TabletNavigatorDelegate(host)
        } else {
            PhoneNavigatorDelegate(host)
        }
    }

    fun unBind() {
        fragmentHost = null
    }
}
