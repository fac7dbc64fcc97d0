package com.dranenor.speedtest.app

import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.ads.AdsManager
import com.ziffdavis.zdbbmobiletracker.MobileTracker
import org.apache.http.NameValuePair

/**
 * Sends a finished test's values to the tracker only while ZDBB consent is given and the user is
 * not on an ad-free account; until the consent flag first arrives nothing is sent.
 */
class ZDBBEventsImpl(
    private val tracker: MobileTracker,
    private val adsManager: AdsManager,
    private val consentManager: ConsentManager
) : ZDBBEvents {

    @Volatile
    private var consented = false

    override fun initialize() {
        consentManager.observeZdbbConsentStatus().subscribeWith(
            alarmingObserverOf { consented = it }
        )
    }

    override fun speedTestsComplete(data: List<NameValuePair>) {
        if (!consented || adsManager.adsState == AdsManager.ADS_STATE_AD_FREE) {
            return
        }
        tracker.trackEvent(EVENT_SPEED_TESTS_COMPLETE, data.associate { it.name to it.value })
    }

    companion object {
        const val EVENT_SPEED_TESTS_COMPLETE = "speedTestsComplete"
    }
}
