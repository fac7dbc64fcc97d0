package com.dranenor.speedtest.app

import io.reactivex.B
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * isTargetingConsented is read inside the lambda, not captured when this function is called.
 */
fun ConsentManager.targetingConsentOnIo(): B<Boolean> = B
    .v { isTargetingConsented }
    .N(AndroidSchedulers.mainThread())
