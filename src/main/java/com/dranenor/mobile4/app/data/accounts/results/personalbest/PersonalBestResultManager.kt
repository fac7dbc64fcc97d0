package com.dranenor.mobile4.app.data.accounts.results.personalbest

import com.dranenor.speedtestengine.TestResult

import io.reactivex.D
import io.reactivex.u

/**
 * Best download and upload results, tracked separately for fixed and mobile connections.
 */
interface PersonalBestResultManager {
    fun initialize()
    fun getFixedPersonalBest(): D<PersonalBestTestResults>
    fun getMobilePersonalBest(): D<PersonalBestTestResults>
    /**
     * Follows the fixed or mobile personal best, whichever matches the current network.
     */
    fun observeCurrentNetworkPersonalBest(): u<PersonalBestTestResults>
    fun observeFixedPersonalBest(): u<PersonalBestTestResults>
    fun observeFixedPersonalBestDownload(): u<TestResult>
    fun observeFixedPersonalBestUpload(): u<TestResult>
    fun observeMobilePersonalBest(): u<PersonalBestTestResults>
    fun observeMobilePersonalBestDownload(): u<TestResult>
    fun observeMobilePersonalBestUpload(): u<TestResult>
}
