/*
 * Checks that CrashlyticsManager turns CrashlyticsDevMetricsLogger on and off with each value of
 * the ConsentManager's Crashlytics consent stream.
 */
package com.dranenor.speedtest.app

import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** Crash reporting follows the Crashlytics consent flag, every change of it. */
class CrashlyticsConsentTest {

    @Test
    fun crashReportingIsSwitchedWithEachConsentChange() {
        val crashConsent = BehaviorSubject.createDefault(false)
        // The proxy answers only observeCrashlyticsConsentStatus, with a BehaviorSubject starting
        // at false. Any other call throws with its name, so initialize must use nothing else.
        val consent = Proxy.newProxyInstance(ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)) { _, m, _ ->
            if (m.name == "observeCrashlyticsConsentStatus") crashConsent else throw UnsupportedOperationException(m.name)
        } as ConsentManager
        val logger = CrashlyticsDevMetricsLogger()

        CrashlyticsManager(consent, logger).initialize()
        // The subject's initial false is delivered on subscription, so reporting starts off.
        assertFalse(logger.isEnabled())

        crashConsent.onNext(true)
        assertTrue(logger.isEnabled())

        crashConsent.onNext(false)
        assertFalse(logger.isEnabled())
    }
}
