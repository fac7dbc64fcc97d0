/*
 * Contract for a service that is started through initialize and then exposes best speed test
 * results in two groups, fixed and mobile, plus one for the current network. Each group can be
 * read once as a Single or watched as an Observable, either as a combined pair or split into
 * download and upload.
 */
package com.dranenor.mobile4.app.data.accounts.results.personalbest

import com.dranenor.speedtestengine.SpeedTestResult

import io.reactivex.Observable
import io.reactivex.Single

interface PersonalBestResultManager {
    fun initialize()
    fun getFixedPersonalBest(): Single<PersonalBestTestResults>
    fun getMobilePersonalBest(): Single<PersonalBestTestResults>
    fun observeCurrentNetworkPersonalBest(): Observable<PersonalBestTestResults>
    fun observeFixedPersonalBest(): Observable<PersonalBestTestResults>
    fun observeFixedPersonalBestDownload(): Observable<SpeedTestResult>
    fun observeFixedPersonalBestUpload(): Observable<SpeedTestResult>
    fun observeMobilePersonalBest(): Observable<PersonalBestTestResults>
    fun observeMobilePersonalBestDownload(): Observable<SpeedTestResult>
    fun observeMobilePersonalBestUpload(): Observable<SpeedTestResult>
}
