package com.dranenor.mobile4.app.data.firebase

import io.reactivex.D
import io.reactivex.u

interface FirebaseRemoteConfigManager {
    fun initialize()
    /**
     * In the implementation, these three streams re-emit when their remote config keys update.
     */
    fun getEnableContextualIndicator(): u<Boolean>
    fun getWebviewCardUrl(): u<String>
    fun getEnablePersonalBest(): u<Boolean>
    fun getSurveyTestBucket(): D<String>
}
