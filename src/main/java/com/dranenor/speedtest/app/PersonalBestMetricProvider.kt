/*
 * Declares the check for whether a speed test result counts as a personal best.
 */
package com.dranenor.speedtest.app

import com.dranenor.speedtestengine.SpeedTestResult

interface PersonalBestMetricProvider {
    fun isPersonalBest(testResult: SpeedTestResult): Boolean
}
