/*
 * Shows a fixed VPN information screen. The fragment inflates a data-binding layout and returns
 * its root, binding no data or listeners, and a companion factory creates new instances.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.vpn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentVpnLearnMoreBinding

class VpnLearnMoreFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps the view unattached, because the fragment manager adds the returned
        // root to the container itself.
        val binding = DataBindingUtil.inflate<FragmentVpnLearnMoreBinding>(
            inflater,
            R.layout.fragment_vpn_learn_more,
            container,
            false
        )

        return binding.root
    }

    companion object {
        /**
         * Lets Java code call newInstance on the class without going through Companion.
         */
        @JvmStatic
        fun newInstance(): VpnLearnMoreFragment {
            return VpnLearnMoreFragment()
        }
    }
}
