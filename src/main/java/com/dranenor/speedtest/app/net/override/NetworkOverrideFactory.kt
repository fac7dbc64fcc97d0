/*
 * Picks the network type override for the running API level. At 28 (P) or lower it returns a
 * CombinedOverride of three delegates; above P it returns a CombinedOverride with no delegates,
 * which always yields empty.
 */
package com.dranenor.speedtest.app.net.override

import android.content.Context
import android.os.Build
import com.dranenor.androidcompat.ContextCompatWrapperImpl
import com.dranenor.telephony.ServiceStateMonitor

object TelephonyNetworkTypeOverrideV28Factory {
    @JvmStatic
    fun create(context: Context,
               serviceStateMonitor: ServiceStateMonitor,
               overrideDispatcher5G: OverrideDispatcher,
               sdk: Int = Build.VERSION.SDK_INT,
               manufacturer: String = Build.MANUFACTURER): TelephonyNetworkTypeOverride {
        return if (sdk <= Build.VERSION_CODES.P) {
            // CombinedOverride calls every delegate on each request and keeps the first present
            // result, so this order decides precedence. The same sdk and manufacturer values are
            // forwarded so the delegates judge alike.
            CombinedOverride(
                    ServiceStateNrOverride(serviceStateMonitor,
                            overrideDispatcher5G,
                            sdkInt = sdk,
                            manufacturer = manufacturer),
                    MotorolaNrOverride(manufacturer = manufacturer, sdkInt = sdk),
                    NetworkOverrideReceiver(context,
                            ContextCompatWrapperImpl(),
                            overrideDispatcher5G)
            )
        } else {
            CombinedOverride()
        }
    }
}
