/*
 * Serializable VPN country choice, where a null country code means automatic selection.
 */
package com.dranenor.mobile4.screens.main.vpn

import kotlinx.serialization.Serializable

@Serializable
data class UiVpnCountry(
    val countryCode: String?, // null for auto
) {
    companion object {
        /**
         * Equality is structural, so any UiVpnCountry(null) equals this instance.
         */
        val AUTO_SELECT = UiVpnCountry(null)
    }
}
