package com.dranenor.mobile4.app.data.maps

import android.content.Context

import com.dranenor.android.AndroidVersion
import com.dranenor.android.subscriptionManager
import com.dranenor.androidcompat.SubscriptionCompat2
import com.dranenor.mobile4.app.permission.PermissionState
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.core.CoverageConfig
import com.dranenor.speedtest.consumermapssdk.core.CarrierStyle
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionStateProxy
import com.dranenor.speedtestengine.CarrierIdentity

import kotlin.Triple

/**
 * Only styleId 1 selects VietnamStyle. Every other value, including 0 and unknown ids, falls back
 * to ChinaStyle.
 */
private fun getMapStyle(styleId: Int): CarrierStyle = when (styleId) {
  1 -> CarrierStyle.VietnamStyle
  else -> CarrierStyle.ChinaStyle
}

//region Carrier

/**
 * Whether this carrier's MCC and MNC match the default data subscription.
 * Always `false` without the telephony permission or below API 22.
 */
private fun CarrierIdentity.isDefault(
  context: Context,
  permissionsChecker: PermissionsChecker,
): Boolean {
  // Only look up the default data subscription when the telephony permission is granted
  if (permissionsChecker.isTelephonyPermissionGranted() && AndroidVersion.getSdkVersion() >= 22) {
    // If no default data subscription id is available, the carrier is reported as not default.
    val subId = SubscriptionCompat2.getDefaultDataSubscriptionId().value
    if (subId != null) {
      val subscription = context.applicationContext.subscriptionManager()?.getActiveSubscriptionInfo(subId)
      // The carrier's mcc and mnc are converted with toInt(), which drops leading zeros, so "05"
      // matches mnc 5. A non-numeric or empty code throws NumberFormatException.
      if (subscription != null && subscription.mcc == mcc.toInt() && subscription.mnc == mnc.toInt()) {
        return true
      }
    }
  }
  return false
}

/**
 * Every mapped carrier is marked active, with lastVisitedAt 0.0 and an empty carrierUserId.
 */
fun CarrierIdentity.toCoverageCarrier(context: Context, permissionsChecker: PermissionsChecker) = CoverageCarrier(
  carrierId = id.toDouble(),
  testCount = 0.0,
  carrierName = name,
  countryCode = "",
  isUserCarrier = true,
  isDefault = isDefault(
    context = context,
    permissionsChecker = permissionsChecker,
  ),
)

// endregion

//region Permissions

fun PermissionState.toPermissionStateProxy() = PermissionStateProxy(
  permission = permission,
  granted = granted,
)

/**
 * Maps the engine's coverage config to the maps SDK config; all other SDK fields keep their defaults.
 */
fun com.dranenor.speedtestengine.config.CoverageConfig.toSdkCoverageConfig() = CoverageConfig(
  isDeviceCompatible = isDeviceCompatible,
  o2MapboxStyle = getMapStyle(styleId),
)

/**
 * The Triple is read positionally as (permission, granted, doNotAskAgain); the compiler will not
 * catch swapped booleans.
 */
fun Triple<String, Boolean, Boolean>.toSystemPermissionRequestResult() = SystemPermissionRequestResult(
  permission = first,
  grantResult = second,
  shouldShowRequestRationale = third,
)

// endregion
