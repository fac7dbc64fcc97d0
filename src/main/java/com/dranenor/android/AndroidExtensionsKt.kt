/*
 * Kotlin extensions on Android Context, TelephonyManager, CellInfo, View and MotionEvent that
 * fetch system services, read telephony values through the compat helpers and install touch
 * listeners. Both tap listeners share one rule through isTouchInsideView. A press from a virtual
 * device (or any device before API 30) that lands within one pixel of the view's center is
 * reported with the automation flag set. Unless allowUiAutomatorClicks returns true, that press is
 * also consumed, so the view's own click never runs. All other touches pass through to the view.
 */
@file:JvmName("AndroidExtensionsKt")

package com.dranenor.android

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.CellIdentityLte
import android.telephony.CellInfo
import android.telephony.CellInfoLte
import android.telephony.CellSignalStrengthLte
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.ims.ImsManager
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dranenor.androidcompat.SubscriptionCompat2
import com.dranenor.androidcompat.TelephonyCompat2
import kotlin.math.abs

fun Context.getAndroidId(): String? {
    return Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
}

fun TelephonyManager.forActiveSubscription(): TelephonyManager {
    // Throws NullPointerException when the compat call gives no default data subscription id,
    // because valueOr(null) is followed by !!.
    return this.createForSubscriptionId(SubscriptionCompat2.getDefaultDataSubscriptionId().valueOr(null)!!)
}

/**
 * Null for any cell that is not LTE; getCellSignalStrengthLte below follows the same rule.
 */
val CellInfo.getCellIdentityLte: CellIdentityLte?
    get() = (this as? CellInfoLte)?.cellIdentity

fun CellInfo.getCellSignalStrengthLte(): CellSignalStrengthLte? {
    return (this as? CellInfoLte)?.cellSignalStrength
}

fun TelephonyManager.getSubscriptionSetting(subId: Int): String? {
    return TelephonyCompat2.getNetworkOperatorName2(this, subId).valueOr(null)
}

fun TelephonyManager.getSubscriptionIntValue(subId: Int, context: Context): Int? {
    return TelephonyCompat2.getPhoneType2(this, subId, context).valueOr(null)
}

fun TelephonyManager.getSubscriptionProperty(subId: Int): String? {
    return TelephonyCompat2.getSimOperatorName2(this, subId).valueOr(null)
}

val Context.connectivityManager: ConnectivityManager
    get() = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/**
 * Replaces any touch listener already set on the view, so it cannot be combined with another
 * setOnTouchListener call.
 */
fun View.setOnTapListener(allowUiAutomatorClicks: () -> Boolean, onViewWillClick: (TapMetadata) -> Unit): Unit {
    setOnTouchListener { view: View, motionEvent: MotionEvent ->
        handleTouch(allowUiAutomatorClicks, onViewWillClick, view, motionEvent)
    }
}

/**
 * Runs for every touch event, and allowUiAutomatorClicks is evaluated each time, so its answer can
 * change between the down and the up of one press. Returning true consumes the event before the
 * view's own onTouchEvent sees it.
 */
private fun handleTouch(allowUiAutomatorClicks: () -> Boolean, onViewWillClick: (TapMetadata) -> Unit, view: View, motionEvent: MotionEvent): Boolean {
    val allowAutomatorClicks = allowUiAutomatorClicks()
    return when (motionEvent.action) {
        MotionEvent.ACTION_DOWN -> {
            (motionEvent.isTouchInsideView(view) && !allowAutomatorClicks)
        }
        MotionEvent.ACTION_UP -> {
            // Milliseconds between down and up; for example, a down at 1000 and an up at 1001
            // gives 1.
            val touchDurationMillis = motionEvent.eventTime - motionEvent.downTime
            if (motionEvent.isTouchInsideView(view)) {
                onViewWillClick(TapMetadata(motionEvent.isVirtualTouch(), true, touchDurationMillis, motionEvent.rawX, motionEvent.rawY))
                !allowAutomatorClicks
            } else {
                // This listener runs before onTouchEvent handles the up, so isPressed still shows
                // the state left by earlier events. A press shorter than 2 ms, such as 1 ms, is
                // reported even when the view is not pressed.
                if (view.isPressed || touchDurationMillis < 2L) {
                    onViewWillClick(TapMetadata(motionEvent.isVirtualTouch(), false, touchDurationMillis, motionEvent.rawX, motionEvent.rawY))
                }
                // Returning false lets the view handle the up and fire its normal click.
                false
            }
        }
        else -> false
    }
}

fun View.setOnBooleanTapListener(allowUiAutomatorClicks: () -> Boolean, onViewWillClick: (Boolean) -> Unit): Unit {
    setOnTouchListener { view: View, motionEvent: MotionEvent ->
        handleBooleanTouch(allowUiAutomatorClicks, onViewWillClick, view, motionEvent)
    }
}

/**
 * Follows the same flow as handleTouch but reports only whether the tap was the centered virtual
 * kind, and the fallback has no duration check.
 */
private fun handleBooleanTouch(allowUiAutomatorClicks: () -> Boolean, onViewWillClick: (Boolean) -> Unit, view: View, motionEvent: MotionEvent): Boolean {
    val allowAutomatorClicks = allowUiAutomatorClicks()
    return when (motionEvent.action) {
        MotionEvent.ACTION_DOWN -> {
            (motionEvent.isTouchInsideView(view) && !allowAutomatorClicks)
        }
        MotionEvent.ACTION_UP -> {
            if (motionEvent.isTouchInsideView(view)) {
                onViewWillClick(true)
                !allowAutomatorClicks
            } else {
                if (view.isPressed) {
                    onViewWillClick(false)
                }
                false
            }
        }
        else -> false
    }
}

fun Context.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getImsManager(): ImsManager? {
    // Below Android R this returns null; the service is looked up by its string name.
    if (getSdkVersion() >= Build.VERSION_CODES.R) {
        return this.getSystemService("telephony_ims") as ImsManager
    }
    return null
}

// Whether the touch lands on the view's exact center from a virtual input device (any device below API 30).
fun MotionEvent.isTouchInsideView(view: View) = (this.device != null && (this.device.isVirtual || getSdkVersion() < 30) &&
        abs(this.x - (view.width / 2)) < 1.0f && abs(this.y - (view.height / 2)) < 1.0f)

fun MotionEvent.isVirtualTouch() = this.device?.isVirtual ?: false

fun Context.hasPermission(perm: String) = ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED

val Context.powerManager: PowerManager
    get() = this.getSystemService(Context.POWER_SERVICE) as PowerManager

val Context.subscriptionManager: SubscriptionManager?
    get() = if (getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        // Null before API 22 (LOLLIPOP_MR1).
        this.getSystemService("telephony_subscription_service") as SubscriptionManager
    } else null

val Context.telephonyManager: TelephonyManager
    get() = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
