package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single

/**
 * Most streams are untyped, so consumers must cast. isFeatureEnabled is a Single and yields one
 * value per subscription.
 */
interface SiteListDataSource {
    val isTablet: Observable<*>
    val siteDetail: Observable<*>
    val isFeatureEnabled: Single<Boolean>
    val siteList: Observable<*>
    val accountInfo: Observable<*>
    val features: Observable<*>
    val favorites: Observable<*>
    val searchResults: Observable<*>
    val signInState: Observable<*>
    val preferences: Observable<*>
    val refreshState: Observable<*>
}
