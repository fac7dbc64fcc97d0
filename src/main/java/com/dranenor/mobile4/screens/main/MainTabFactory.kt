/*
 * Maps a main tab index to a newly built fragment on each call: 0 wraps the internet screen in a
 * navigation fragment, 1 hosts the video test navigation graph, and 2 and 3 create the
 * downdetector and maps screens.
 */
package com.dranenor.mobile4.screens.main

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorFragment
import com.dranenor.mobile4.screens.main.maininternet.MainInternetFragment
import com.dranenor.mobile4.screens.main.maps.MapsFragment
import com.dranenor.mobile4.screens.main.navigation.NavigationFragment
import org.syrario.android.speedtest.china.R

/**
 * Creates the fragment shown for each main screen tab.
 **/
public class MainTabFactory : MainView.FragmentFactory {
    public override fun createFragment(@MainView.TabDef tab: Int): Fragment {
        val it = tab
        return if (it == 0) {
            NavigationFragment.newInstance(MainInternetFragment.newInstance())
        } else if (it == 1) {
            NavHostFragment.create(R.xml.video_test_navigation)
        } else if (it == 2) {
            DowndetectorFragment.newInstance()
        } else if (it == 3) {
            MapsFragment.newInstance()
        } else {
            // Any index outside 0 to 3 throws instead of falling back to a default screen.
            throw IllegalArgumentException("nav tab not accounted for: ".plus(tab))
        }
    }
}
