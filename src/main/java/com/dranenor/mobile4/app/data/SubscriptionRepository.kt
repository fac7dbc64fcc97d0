package com.dranenor.mobile4.app.data

import io.reactivex.Observable

/**
 * Where the main screen reads whether its subscription data is still loading (MainScreenInteractor's
 * observeIsLoading).
 */
interface SubscriptionRepository {

    fun observeLoading(): Observable<Boolean>
}
