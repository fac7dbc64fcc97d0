/*
 * Maps a main view tab index to a newly created Fragment, building a fresh instance on every call.
 */
package com.dranenor.mobile4.screens.main

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorFragment
import com.dranenor.mobile4.screens.main.maininternet.MainInternetFragment
import com.dranenor.mobile4.screens.main.maps.MapsFragment
import com.dranenor.mobile4.screens.main.navigation.NavigationFragment
import com.dranenor.mobile4.screens.main.vpn.VpnFragment
import org.syrario.android.speedtest.china.R

class MainViewNavigationAdapter : MainView.NavigationAdapter {

    /**
     * Only indices 0 through 4 are handled; any other value, such as 5, throws
     * IllegalArgumentException.
     */
    override fun createFragment(@MainView.NavigationItem navigationItem: Int): Fragment =
        when (navigationItem) {
            // Internet and VPN are wrapped in NavigationFragment. The video tab uses its own
            // NavHostFragment instead.
            0 ->
                NavigationFragment.newInstance(MainInternetFragment.newInstance())
            1 ->
                NavHostFragment.create(R.xml.video_test_navigation)
            // Index 3 is the maps tab and 2 the downdetector tab; both are plain fragments without
            // a NavigationFragment wrapper, and they are listed out of numeric order.
            3 ->
                MapsFragment.newInstance()
            2 ->
                DowndetectorFragment.newInstance()
            4 ->
                NavigationFragment.newInstance(VpnFragment.create())
            else -> throw IllegalArgumentException("nav tab not accounted for: $navigationItem")
        }
}
