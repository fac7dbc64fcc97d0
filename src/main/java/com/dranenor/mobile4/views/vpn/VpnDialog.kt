package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.view.ViewGroup
import org.syrario.android.speedtest.china.R

/**
 * The VPN premium offer of the settings page's VPN-era generation, with its price: in
 * [VpnMode.STANDARD] the plain offer, in [VpnMode.CONNECTED] the offer noting the running VPN is
 * stopped before the purchase.
 */
class VpnDialog(context: Context, viewGroup: ViewGroup) : VpnStandardDialog(
    context, viewGroup, R.string.vpn_dialog_premium_title, R.string.vpn_dialog_premium_message
) {
    enum class VpnMode(val message: Int) {
        STANDARD(R.string.vpn_dialog_premium_message),
        CONNECTED(R.string.vpn_dialog_premium_connected_message)
    }

    private var mode = VpnMode.STANDARD

    fun setMode(mode: VpnMode) {
        this.mode = mode
    }

    fun setPrice(price: String) {
        binding.dialogMessage.text = context.getString(mode.message, price)
    }
}
