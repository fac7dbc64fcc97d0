/*
 * Converts between the speedtest engine, app permission and maps SDK models. Config conversion
 * picks a map style from a numeric id. Carrier conversion also decides whether the carrier is the
 * one serving the device's default data subscription. The permission helpers only repack values
 * positionally.
 */
package com.dranenor.mobile4.app.data.maps

import android.annotation.SuppressLint
import android.content.Context
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getSubscriptionManager
import com.dranenor.androidcompat.SubscriptionCompat2
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.speedtest.consumermapssdk.core.Carrier
import com.dranenor.speedtest.consumermapssdk.core.CarrierStyle
import com.dranenor.speedtest.consumermapssdk.core.CoverageConfig
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionStateProxy
import com.dranenor.speedtestengine.CarrierIdentity

/**
 * Only id 1 is recognized, so 1 gives VietnamStyle while 0, 2 or any other value falls back to
 * ChinaStyle.
 */
private fun styleFor(styleId: Int): CarrierStyle {
    return when (styleId){
        1 -> CarrierStyle.VietnamStyle
        else -> CarrierStyle.ChinaStyle
    }
}

internal fun com.dranenor.speedtestengine.config.CoverageConfig.toMapConfig(): CoverageConfig {
    return CoverageConfig(
        isDeviceCompatible = isDeviceCompatible,
        o2MapboxStyle = styleFor(styleId)
    )
}

@SuppressLint("MissingPermission")
private fun isCarrierActive(carrierIdentity: CarrierIdentity,
                    context: Context,
                    permissionsChecker: PermissionChecker): Boolean {
    // Subscription info lookups need API 22
    if(permissionsChecker.hasReadPhoneState() && AndroidVersion.getSdkVersion() >= 22) {
        // A missing default data subscription id skips the whole lookup and ends in false.
        val subscriptionId = SubscriptionCompat2.getDefaultDataSubscriptionId().value
        subscriptionId?.let {
            context.applicationContext.getSubscriptionManager()?.let { manager ->
                val subscriptionInfo = manager.getActiveSubscriptionInfo(it)
                subscriptionInfo?.let {
                    // This return exits isCarrierActive from inside the let lambdas. MCC and MNC
                    // are compared as integers, so carrier strings "310" and "026" match a
                    // subscription reporting 310 and 26.
                    return it.mcc == carrierIdentity.mcc.toInt() &&
                            it.mnc == carrierIdentity.mnc.toInt()
                }
            }
        }
    }
    // Reached when the permission is missing, the API level is below 22, or any lookup step gives
    // null.
    return false
}


fun CarrierIdentity.toCarrierModel(context: Context, permissionsChecker: PermissionChecker): Carrier {
    // isTestable is always true here, while isActive is worked out on each conversion through the
    // subscription check.
    return Carrier(this.id.toDouble(), 0.0, this.name, "", isTestable = true,
        isActive = isCarrierActive(this, context, permissionsChecker))
}

/**
 * The order is positional: first, second and third map straight onto the result's three
 * constructor arguments.
 */
fun Triple<String, Boolean, Boolean>.toPermissionResult() : SystemPermissionRequestResult {
    return SystemPermissionRequestResult(first, second, third)
}

internal fun com.dranenor.mobile4.app.permission.PermissionState.toPermissionState() : PermissionStateProxy {
    return PermissionStateProxy(permission, granted)
}
