package com.dranenor.mobile4.screens.main.vpn

/** A tap on a row of the VPN server-country list; the auto-select row gives a null code. */
interface CountryItemClickListener {
    fun onCountryItemClicked(countryCode: String?)
}
