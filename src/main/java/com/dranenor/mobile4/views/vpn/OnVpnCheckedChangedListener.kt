package com.dranenor.mobile4.views.vpn

/** Told by [VpnSwitch] which state the user asks for when the switch is tapped. */
interface OnVpnCheckedChangedListener {
    fun onVpnCheckedChanged(isChecked: Boolean)
}
