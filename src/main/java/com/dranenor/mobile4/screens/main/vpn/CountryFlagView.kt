package com.dranenor.mobile4.screens.main.vpn

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The flag of a VPN server country: the two regional-indicator symbols of its ISO code, which
 * the system font draws as the flag; an empty or malformed code shows nothing.
 */
class CountryFlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setCountry(countryCode: String) {
        val code = countryCode.uppercase()
        text = if (code.length == 2 && code.all { it in 'A'..'Z' }) {
            code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        } else {
            ""
        }
    }
}
