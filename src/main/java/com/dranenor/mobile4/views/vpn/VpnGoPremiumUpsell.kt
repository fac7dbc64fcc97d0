package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The VPN bottom sheet's premium upsell panel (the view `goPremiumUpsell` in vpn_drawer that the
 * holder's ButterKnife binding reads): a vertical panel holding the upsell text and its upgrade
 * button (vpn_premium_upsell).
 */
class VpnGoPremiumUpsell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
