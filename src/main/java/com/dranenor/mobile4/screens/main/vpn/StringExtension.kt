/*
 * Maps a region code to its US-English name, so "DE" gives "Germany", and null yields "".
 */
package com.dranenor.mobile4.screens.main.vpn

import java.util.Locale

fun String?.localizedCountryName(): String = this?.let { Locale("", it).getDisplayCountry(Locale.US) ?: "" } ?: ""
