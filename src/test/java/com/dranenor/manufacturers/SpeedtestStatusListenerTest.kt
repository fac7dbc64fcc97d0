/*
 * Checks how SpeedtestStatusListener passes a test's lifecycle to the connectivity policy: a start
 * turns device-specific monitoring on, and a completion or error turns it off. A listener on the
 * policy records each enabled value the policy reports. Visibility also holds monitoring on, so in
 * that case the end of the test reports true again.
 */
package com.dranenor.manufacturers

import org.junit.Assert.assertEquals
import org.junit.Test

class SpeedtestStatusListenerTest {

    @Test
    fun aRunningTestHoldsDeviceSpecificMonitoringOnUntilItEnds() {
        val status = SpeedtestStatusListener()
        val policy = DeviceSpecificConnectivityListenerFactory.createConnectivityListenerPolicy()
        val monitoring = mutableListOf<Boolean>()
        policy.addListener { enabled -> monitoring.add(enabled) }
        status.addListener(policy)

        status.onTestStarted(null)
        // onPhaseCount must add nothing, so the list holds only the start and end values.
        status.onPhaseCount(2)
        status.onTestComplete()
        assertEquals(listOf(true, false), monitoring)

        // A failed test releases it too; an error after the end changes nothing.
        status.onTestStarted(null)
        status.onTestError(null)
        // This second error comes after the test has ended, so no further value may be appended.
        status.onTestError(null)
        assertEquals(listOf(true, false, true, false), monitoring)
    }

    @Test
    fun theTestDoesNotTurnMonitoringOffWhileTheAppIsVisible() {
        val status = SpeedtestStatusListener()
        val policy = DeviceSpecificConnectivityListenerFactory.createConnectivityListenerPolicy()
        val monitoring = mutableListOf<Boolean>()
        policy.addListener { enabled -> monitoring.add(enabled) }
        status.addListener(policy)

        policy.onVisibilityChanged(true)
        status.onTestStarted(null)
        status.onTestComplete()
        // The three trues come from visibility, the test start and the test end. Each input change
        // is reported with the combined state, even when that state stays true.
        assertEquals(listOf(true, true, true), monitoring)
    }
}
