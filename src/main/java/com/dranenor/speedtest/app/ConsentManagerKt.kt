@file:JvmName("ConsentManagerKt")

package com.dranenor.speedtest.app

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * isTargetingConsented is read inside the lambda, not captured when this function is called.
 */
fun ConsentManager.targetingConsentOnIo(): Single<Boolean> = Single
    .fromCallable { isTargetingConsented }
    .subscribeOn(AndroidSchedulers.mainThread())

/**
 * Whether the consent banner is still to be shown, read when subscribed (on the main thread, like
 * targetingConsentOnIo).
 */
fun ConsentManager.shouldShowBannerSingle(): Single<Boolean> = Single
    .fromCallable { shouldShowBanner() }
    .subscribeOn(AndroidSchedulers.mainThread())
