// Stand-in for the OneTrust SDK core's network settings (the core is not in the tree): offline mode
// and offline fallback are the app's switches in the stand-in's preferences ("OT_OFFLINE_MODE",
// "OT_OFFLINE_FALLBACK"; unset: off); ProxyHelper asks the system whether a network is up.
package com.onetrust.otpublishers.headless.Internal.Network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    private fun flag(context: Context?, key: String) =
        context?.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)?.getBoolean(key, false) == true

    @JvmStatic
    fun isOfflineMode(context: Context?): Boolean = flag(context, "OT_OFFLINE_MODE")

    @JvmStatic
    fun isOfflineFallbackEnabled(context: Context?): Boolean = flag(context, "OT_OFFLINE_FALLBACK")
}

object ProxyHelper {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
