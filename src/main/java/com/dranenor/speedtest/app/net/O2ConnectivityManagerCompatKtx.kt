/*
 * Extensions that let Kotlin code call the compat registrations on the manager itself, passing it
 * on as the first argument.
 */
package com.dranenor.speedtest.app.net

import android.net.ConnectivityManager
import android.net.NetworkRequest

/** O2ConnectivityManagerCompat's main-thread registrations, called on the manager. */
internal fun ConnectivityManager.registerNetworkCallbackOnMainThread(
    networkRequest: NetworkRequest,
    networkCallback: ConnectivityManager.NetworkCallback
) = O2ConnectivityManagerCompat.registerNetworkCallbackOnMainThread(this, networkRequest, networkCallback)

/**
 * This form takes no request, because it follows the default network.
 */
internal fun ConnectivityManager.registerDefaultNetworkCallbackOnMainThread(
    networkCallback: ConnectivityManager.NetworkCallback
) = O2ConnectivityManagerCompat.registerDefaultNetworkCallbackOnMainThread(this, networkCallback)
