package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder

import com.dranenor.mobile4.views.vpn.VpnGoPremiumUpsell
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout

import org.syrario.android.speedtest.databinding.VpnDrawerBinding
import org.syrario.android.speedtest.databinding.VpnPremiumUpsellBinding

class VpnGoPremiumUpsellViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources,
        val listener: View.OnClickListener
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    var drawerBinding: VpnDrawerBinding = VpnDrawerBinding.bind(rootView)
    var sunsetVpnVpn: VpnPremiumUpsellBinding = drawerBinding.goPremiumUpsell

    /** The upsell panel as the ButterKnife binding sets it. */
    @JvmField
    var goPremiumUpsell: VpnGoPremiumUpsell? = null
    private var isRemoved = false
    /**
     * This is saved just before removal so that VISIBLE can re-add the view with its original
     * constraints.
     */
    lateinit var sunsetVpnLayoutParams: ConstraintLayout.LayoutParams

    init {
        sunsetVpnVpn.vpnPremiumUpsellUpgradeButton.setOnClickListener(listener)
    }

    /** The upgrade button's tap, as the ButterKnife binding forwards it. */
    fun onClick() = listener.onClick(sunsetVpnVpn.vpnPremiumUpsellUpgradeButton)

    var visibility: Int
        get() = if (isRemoved) View.GONE else View.VISIBLE
        set(value) {
            // Only GONE and VISIBLE are handled, so INVISIBLE and other values are ignored. The
            // getter reports only GONE or VISIBLE.
            when (value) {
                View.GONE -> {
                    sunsetVpnVpn.root.visibility = View.GONE
                    if (!isRemoved) {
                        sunsetVpnLayoutParams = sunsetVpnVpn.root.layoutParams as ConstraintLayout.LayoutParams
                        // Removal is posted rather than done at once. The isRemoved check stops
                        // repeated GONE calls from saving the params again or posting another
                        // removal, and a VISIBLE that comes before the post runs cancels it.
                        bottomSheetLayout.post {
                            if (isRemoved) bottomSheetLayout.removeView(sunsetVpnVpn.root)
                        }
                    }
                    isRemoved = true
                }
                View.VISIBLE -> {
                    sunsetVpnVpn.root.visibility = View.VISIBLE
                    if (isRemoved && sunsetVpnVpn.root.parent == null) {
                        bottomSheetLayout.addView(sunsetVpnVpn.root, sunsetVpnLayoutParams)
                    }
                    isRemoved = false
                }
            }
        }




}
