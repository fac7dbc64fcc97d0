/*
 * Holds one download test and one upload test, each possibly absent.
 */
package com.dranenor.mobile4.app.data.accounts.results.personalbest

import com.dranenor.speedtestengine.SpeedTestResult

data class PersonalBestTestResults(
    val downloadTest: SpeedTestResult? = null,
    val uploadTest: SpeedTestResult? = null
)
