package com.dranenor.speedtest.app

import com.dranenor.speedtestengine.TestResult

/**
 * Reports whether the given test result counts as a personal best.
 */
interface PersonalBestMetricProvider {
    fun isPersonalBest(testResult: TestResult): Boolean
}
