/*
 * Chooses a NetworkClient by SDK level and provides a permission check that other providers chain
 * before reading subscriptions.
 */
package com.dranenor.mobile4.app.data.network

import android.Manifest
import android.content.Context
import com.dranenor.android.hasPermission
import io.reactivex.Completable

fun Context.checkPhoneStatePermission(): Completable = createPermissionCheck(this)

/**
 * The permission is checked on each subscribe, not when the Completable is built, so a later grant
 * is seen.
 */
private fun createPermissionCheck(context: Context): Completable =
    Completable.create { emitter ->
        if (!context.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            emitter.onError(IllegalStateException("permission check failed"))
            return@create
        }
        emitter.onComplete()
    }

fun createNetworkProvider(context: Context, versionSdkInt: Int): NetworkClient {
    // Branches are tested in ascending order, so the first bound passed wins; for example, 23
    // gives LegacyCarrierNameProvider and 28 or above gives CarrierIdNameProvider.
    return when {
        versionSdkInt < 22 -> createUnknownProvider()
        versionSdkInt < 24 ->
            LegacyCarrierNameProvider(context)
        versionSdkInt < 28 -> TelephonyNetworkProvider(context)
        else -> CarrierIdNameProvider(context)
    }
}

private fun createUnknownProvider(): NetworkClient = UnknownNetworkProvider()
