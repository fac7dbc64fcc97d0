/*
 * Bottom-sheet holder for the VPN drawer's price-fetch error panel, whose continue button shows
 * the sheet.
 */
package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout

import org.syrario.android.speedtest.databinding.VpnDrawerBinding

class VpnErrorFetchPriceViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    /**
     * The stored value and the panel's visibility change together only through this setter; the
     * VISIBLE default is not applied to the panel at construction.
     */
    var visibility: Int = View.VISIBLE
        set(value) {
            field = value
            goPremiumError.setVisibility(value)
        }

    var drawerBinding: VpnDrawerBinding = VpnDrawerBinding.bind(rootView)
    @JvmField
    var goPremiumError: LinearLayout = drawerBinding.goPremiumError

    init {
        // The tap goes to onClick, which only calls show().
        drawerBinding.vpnErrorBottomDrawerContinue.setOnClickListener { onClick() }
    }

    fun onClick() {
        show()
    }

}
