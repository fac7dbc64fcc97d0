/*
 * Chooses an inspector by API level. Also supplies the READ_PHONE_STATE check that the inspectors
 * run before looking up active subscriptions.
 */
@file:JvmName("SubscriptionInspectors")

package com.dranenor.mobile4.app.data.network

import android.Manifest
import android.content.Context
import android.os.Build
import com.dranenor.android.isPermissionGranted
import io.reactivex.Completable

/**
 * Get a subscription inspector for API level
 */
fun compatSubscriptionInspector(context: Context, sdkInt: Int): SubscriptionInspector {
    // The branches are checked from the top against sdkInt, which is passed in rather than read
    // from the device. For example, 21 gives the unsupported inspector, 23 gives InspectorV22, 26
    // gives InspectorV24, and 28 or higher gives InspectorV28.
    return when {
        sdkInt < Build.VERSION_CODES.LOLLIPOP_MR1 -> unsupportedInspector()
        sdkInt < Build.VERSION_CODES.N -> InspectorV22(context)
        sdkInt < Build.VERSION_CODES.P -> InspectorV24(context)
        else -> InspectorV28(context)
    }
}

private fun unsupportedInspector(): SubscriptionInspector {
    return UnsupportedSubscriptionInspector()
}


internal fun checkPermission(context: Context): Completable {
    return Completable.create { emitter ->
        if (!context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            emitter.onError(IllegalStateException("permission check failed"))
            return@create
        }
        emitter.onComplete()
    }
}
