/*
 * Supplies an advertising identifier as a String to whoever needs it.
 */
package com.dranenor.speedtest.ads

interface AdsIdProvider {

    val adsId: String
}
