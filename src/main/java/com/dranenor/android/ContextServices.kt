package com.dranenor.android

import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.ims.ImsManager

/** The running device's API level, for this package's own version checks. */
fun getSdkVersion(): Int = AndroidVersion.sdkInt()

fun Context.getTelephonyManager(): TelephonyManager = telephonyManager

fun Context.telephonyManager(): TelephonyManager = telephonyManager

/** Null below API 22, where there is no SubscriptionManager. */
fun Context.getSubscriptionManager(): SubscriptionManager? = subscriptionManager

fun Context.subscriptionManager(): SubscriptionManager? = subscriptionManager

/** Null below API 30, where there is no ImsManager. */
fun Context.imsManager(): ImsManager? = getImsManager()

fun Context.isPermissionGranted(permission: String): Boolean = hasPermission(permission)
