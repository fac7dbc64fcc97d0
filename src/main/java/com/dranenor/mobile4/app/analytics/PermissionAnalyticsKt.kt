/*
 * Turns Android runtime-permission outcomes into analytics: attributes recording whether each
 * permission is held, and allow or deny events for each permission. handlePermissionResults is the
 * main entry point. It hands the parallel permission and result arrays to parsePermissionResults,
 * which returns ordered (type, response) pairs, and then logs an attribute for every pair before
 * logging any event. trackPermissionsSnapshot instead reads the current grants from a
 * PermissionChecker and writes five attributes in one call. Attribute keys come from permissionKey
 * and event names come from grantedEventName or deniedEventName, so each PermissionType needs a
 * branch in all three.
 */
package com.dranenor.mobile4.app.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.dranenor.framework.VisibleForTesting
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Response as PermissionResponse
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission as PermissionType
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.BG_LOCATION
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.COARSE_LOCATION
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.FINE_LOCATION
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.NETWORK_SIGNAL_SCREEN
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.NOTIFICATION
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.ONBOARDING_IMPROVE_SPEEDTEST
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.ONBOARDING_PERSONALIZED_ADS
import com.dranenor.mobile4.app.analytics.PermissionAnalytics.Permission.PHONE
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.tools.logging.EventLogger

/**
 * Records the current state of each tracked permission as analytics attributes.
 */
fun trackPermissionsSnapshot(permissionsChecker: PermissionChecker) {
        // All values are the strings "true" or "false", except the background-location value below
        // Android Q.
        EventLogger.logAttributes(
            mapOf(
                COARSE_LOCATION.permissionKey to permissionsChecker.hasCoarseLocation().toString(),
                FINE_LOCATION.permissionKey to permissionsChecker.hasFineLocation().toString(),
                // Without separate background location support the value is reported as inherited
                BG_LOCATION.permissionKey to if (PermissionChecker.isAndroidQOrLater()) {
                    permissionsChecker.hasBackgroundLocation().toString()
                } else {
                    "inherited"
                },
                PHONE.permissionKey to permissionsChecker.hasPermission(Manifest.permission.READ_PHONE_STATE).toString(),
                NOTIFICATION.permissionKey to permissionsChecker.hasReadPhoneState().toString()
            )
        )
}

/**
 * Pairs each known permission of a request result with its allow/deny response.
 * Returns null when the permission and result arrays differ in length.
 */
private fun parsePermissionResults(context: Context,
        permissionStrings: Array<String>,
        permissionResultInts: IntArray): List<Pair<PermissionType, PermissionResponse>>? {
    // The two arrays are parallel: the result at index i belongs to the permission string at index
    // i.
    val stringQty = permissionStrings.size
    val resultQty = permissionResultInts.size

    // Make sure there are the same number of strings and results
    if (stringQty != resultQty) {
        return null
    }

    // The output order is fixed: coarse, fine and background location first, then phone, then
    // notification. This order does not depend on the order of the input arrays.
    return buildList {
        // A null means that permission did not appear in the request. Only non-null results
        // produce a pair.
        var coarsePermissionResult: Boolean? = null
        var finePermissionResult: Boolean? = null
        var phonePermissionResult: Boolean? = null
        var backgroundLocPermissionResult: Boolean? = null
        var notificationPermissionResult: Boolean? = null

        // If a permission string appears twice, the later index overwrites the earlier result.
        for (i in 0 until stringQty) {
            when (permissionStrings[i]) {
                Manifest.permission.ACCESS_COARSE_LOCATION ->
                    coarsePermissionResult = isGranted(permissionResultInts, i)

                Manifest.permission.ACCESS_FINE_LOCATION ->
                    finePermissionResult = isGranted(permissionResultInts, i)

                Manifest.permission.READ_PHONE_STATE ->
                    phonePermissionResult = isGranted(permissionResultInts, i)

                Manifest.permission.ACCESS_BACKGROUND_LOCATION ->
                    backgroundLocPermissionResult = isGranted(permissionResultInts, i)

                Manifest.permission.POST_NOTIFICATIONS ->
                    notificationPermissionResult = isGranted(permissionResultInts, i)

                else -> Unit
            }
        }

        // When background location was part of the request, all three location results are
        // reported straight from the arrays.
        if (backgroundLocPermissionResult != null) {
            if (coarsePermissionResult != null) {
                add(COARSE_LOCATION to coarsePermissionResult.toPermissionResponse())
            }
            if (finePermissionResult != null) {
                add(FINE_LOCATION to finePermissionResult.toPermissionResponse())
            }
            add(BG_LOCATION to backgroundLocPermissionResult.toPermissionResponse())
        } else {
            if (coarsePermissionResult != null) {
                add(COARSE_LOCATION to coarsePermissionResult.toPermissionResponse())
            }
            if (finePermissionResult != null) {
                add(FINE_LOCATION to finePermissionResult.toPermissionResponse())

                // Report background location when it is already granted along with fine location
                if (finePermissionResult && PermissionChecker.isAndroidQOrLater() &&
                    androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                    // For example, on Android Q or later with background location already held,
                    // the input [ACCESS_FINE_LOCATION] with [PERMISSION_GRANTED] yields
                    // [(FINE_LOCATION, ALLOW), (BG_LOCATION, ALLOW)], even though background
                    // location was not requested.
                    add(BG_LOCATION to true.toPermissionResponse())
                }
            }
        }

        if (phonePermissionResult != null) {
            add(PHONE to phonePermissionResult.toPermissionResponse())
        }
        if (notificationPermissionResult != null) {
            add(NOTIFICATION to notificationPermissionResult.toPermissionResponse())
        }
    }.toList()
}

/**
 * Maps true to ALLOW and false to DENY.
 */
private fun Boolean.toPermissionResponse(): PermissionResponse =
        if (this) PermissionResponse.ALLOW else PermissionResponse.DENY

/**
 * Records the "request permission cancel" analytics event.
 *
 * @param screen the screen name used for screen dependent permissions, else this should be a null value
 */
fun trackRequestCancel(screen: String?) {
    // With a null screen the event is logged with an empty map and no "screen" entry.
    val eventMap = if (screen != null) {
        AnalyticsEvents.toEventMap("screen", screen)
    } else {
        AnalyticsEvents.toEventMap()
    }

    EventLogger.logEvent("permissionsRequestCancel", eventMap)
}

/**
 * Records the state attribute and the "permission {allow/deny}" analytics event for this permission type.
 *
 * @param response the user's response to the permission request
 */
fun PermissionType.trackPermissionResponse(
        response: PermissionResponse
) {
    // Only ALLOW counts as held, so the attribute becomes "true" only then.
    val permissionState = response == PermissionResponse.ALLOW

    // The attribute is written before the event. The event is sent without a screen, so its map
    // stays empty.
    trackPermissionState(permissionState)
    trackPermissionEvent(this, response)
}



/**
 * Arrays of different lengths log nothing at all. Equal arrays with no recognised permission, such
 * as two empty arrays, log a cancel event with this screen instead.
 */
fun handlePermissionResults(context: Context,
        permissionStrings: Array<String>,
        permissionResultInts: IntArray,
        screenName: String,
        isReprompt: Boolean = false,
) {
    parsePermissionResults(context, permissionStrings, permissionResultInts)?.let {
        if (it.isEmpty()) {
            trackRequestCancel(screenName)
            return
        }

        // Track individual permission states
        for (permission in it) {
            // Every state attribute is written before any allow or deny event in the loop below.
            permission.first.trackPermissionState(permission.second == PermissionResponse.ALLOW)
        }

        // Track the allow/deny event of each permission
        for (permission in it) {
            // The screen name is never null here, so each event carries "screen", plus
            // "isReprompt"="true" when isReprompt is set.
            trackPermissionEvent(
                    permission.first, permission.second, screenName, isReprompt
            )
        }
    }
}

fun trackResetPrePrompt() {
    // These three reset trackers each log a fixed event with no map.
    EventLogger.logEvent("permissionResetPrePrompt")
}

fun trackResetNotNow() {
    EventLogger.logEvent("permissionResetNotNow")
}

fun trackResetContinue() {
    EventLogger.logEvent("permissionResetContinue")
}

fun PermissionType.trackPermissionState(permissionState: Boolean) {
    val permissionAttrKey = permissionKey

    // The attribute key comes from permissionKey, and the value is "true" or "false".
    EventLogger.logAttribute(permissionAttrKey, permissionState.toString())
}

fun PermissionType.trackReprompt(isReprompt: Boolean) {
    // Only the true case writes anything, and it writes only for the four location and phone
    // types. No call here sets the attribute back to "false".
    if (isReprompt) {
        when (this) {
            COARSE_LOCATION,
            FINE_LOCATION,
            BG_LOCATION,
            PHONE -> EventLogger.logAttribute("isReprompt", "true")

            else -> Unit
        }
    }
}

/**
 * Records the "permission {allow/deny}" analytics event
 */
private fun trackPermissionEvent(permissionType: PermissionType, permissionResponse: PermissionResponse, screen: String? = null, isReprompt: Boolean? = false) {
    // ALLOW and DENY each select their own name table, so both tables must cover every
    // PermissionType.
    val analyticsEvent: String = when (permissionResponse) {
        PermissionResponse.ALLOW -> grantedEventName(permissionType)
        PermissionResponse.DENY -> deniedEventName(permissionType)
    }

    // With a null screen the map is empty whatever isReprompt is. A null isReprompt behaves like
    // false.
    val eventMap = if (screen != null) {
        if (isReprompt == true) {
            AnalyticsEvents.toEventMap("screen", screen, "isReprompt", "true")
        } else {
            AnalyticsEvents.toEventMap("screen", screen)
        }
    } else {
        AnalyticsEvents.toEventMap()
    }

    EventLogger.logEvent(analyticsEvent, eventMap)
}

/**
 * The index must be valid for the array. parsePermissionResults guarantees this by first checking
 * that the lengths match.
 */
private fun isGranted(permissionResultInts: IntArray, i: Int) =
        permissionResultInts[i] == PackageManager.PERMISSION_GRANTED

/**
 * Converts the internal permission type to it's corresponding analytics key
 */
@VisibleForTesting
val PermissionType.permissionKey: String
    get() = when (this) {
            // The same key is used by trackPermissionsSnapshot and trackPermissionState, so both
            // write to the same attribute for a given type.
            COARSE_LOCATION -> "coarseLocationPermission"
            FINE_LOCATION -> "fineLocationPermission"
            BG_LOCATION -> "bgLocationPermission"
            PHONE -> "phonePermission"
            NOTIFICATION -> "notificationPermission"
            NETWORK_SIGNAL_SCREEN -> "signalDataEnabled"
            ONBOARDING_IMPROVE_SPEEDTEST -> "improveSpeedtestSetting"
            ONBOARDING_PERSONALIZED_ADS -> "personalizedAds"
        }

/**
 * Maps internal permission type to its analytics event key
 */
private fun grantedEventName(permissionType: PermissionType) = when (permissionType) {
    // The non-runtime types, the network signal screen and the two onboarding settings, use
    // "Allow" suffixes instead of "PermissionGranted".
    COARSE_LOCATION -> "coarseLocationPermissionGranted"

    FINE_LOCATION -> "fineLocationPermissionGranted"

    BG_LOCATION -> "bgLocationPermissionGranted"

    PHONE -> "phonePermissionGranted"

    NETWORK_SIGNAL_SCREEN -> "networkSignalScreenAllow"

    ONBOARDING_IMPROVE_SPEEDTEST -> "onboardingImproveSpeedtestAllow"

    ONBOARDING_PERSONALIZED_ADS -> "onboardingPersonalizedAdsAllow"

    NOTIFICATION -> "notificationPermissionGranted"
}

/**
 * Maps internal permission type to its analytics event key
 */
private fun deniedEventName(permissionType: PermissionType) = when (permissionType) {
    // The suffixes mirror grantedEventName: "Denied" for the runtime permissions and "Deny" for
    // the screen and onboarding settings.
    COARSE_LOCATION -> "coarseLocationPermissionDenied"

    FINE_LOCATION -> "fineLocationPermissionDenied"

    BG_LOCATION -> "bgLocationPermissionDenied"

    PHONE -> "phonePermissionDenied"

    NETWORK_SIGNAL_SCREEN -> "networkSignalScreenDeny"

    ONBOARDING_IMPROVE_SPEEDTEST -> "onboardingImproveSpeedtestDeny"

    ONBOARDING_PERSONALIZED_ADS -> "onboardingPersonalizedAdsDeny"

    NOTIFICATION -> "notificationPermissionDenied"
}
