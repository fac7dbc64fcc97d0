package com.dranenor.mobile4.app.data.firebase

import io.reactivex.Single
import io.reactivex.Observable

interface FirebaseRemoteConfigManager {
    fun initialize()
    /**
     * In the implementation, these three streams re-emit when their remote config keys update.
     */
    fun getEnableContextualIndicator(): Observable<Boolean>
    fun getWebviewCardUrl(): Observable<String>
    fun getEnablePersonalBest(): Observable<Boolean>
    fun getSurveyTestBucket(): Single<String>
    fun getCardLayoutOrderConfig(): Single<String>
    /** Whether Downdetector Pro (the side menu's premium products item) is offered. */
    fun observeDowndetectorProEnabled(): Observable<Boolean>

    /** Whether the fifty-billion-tests celebration may show, read at each subscription. */
    val enableFiftyBillionCelebration: Single<Boolean>
}
