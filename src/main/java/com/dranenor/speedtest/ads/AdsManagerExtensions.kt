package com.dranenor.speedtest.ads

/**
 * True when the ads state says the user is ad free (state 1); an unsupported state (0) is not ad
 * free.
 */
fun AdsManager.isAdsFree(): Boolean = adsState == AdsManager.ADS_STATE_AD_FREE
