package com.dranenor.speedtest.app.net.override

import android.content.Context
import android.os.Build
import com.dranenor.androidcompat.DataActivityTracker
import com.dranenor.telephony.ServiceStateMonitor

object NetworkOverrideFactory {
    @JvmStatic
    fun create(context: Context,
               serviceStateMonitor: ServiceStateMonitor,
               overrideDispatcher5G: OverrideDispatcher,
               sdk: Int = Build.VERSION.SDK_INT,
               manufacturer: String = Build.MANUFACTURER): NetworkOverrideSource {
        // Order matters because the first present result wins: the ServiceState reflection is
        // tried first, then the Motorola subtype name, then the receiver.
        return if (sdk <= Build.VERSION_CODES.P) {
            NetworkOverrideChain(
                    ServiceStateNrOverride(serviceStateMonitor,
                            overrideDispatcher5G,
                            sdkInt = sdk,
                            manufacturer = manufacturer),
                    MotorolaNrOverride(manufacturer = manufacturer, sdkInt = sdk),
                    NetworkOverrideReceiver(context,
                            DataActivityTracker(),
                            overrideDispatcher5G)
            )
        } else {
            // An empty chain always returns Maybe.empty(), so Android 10 and later get no override
            // from here.
            NetworkOverrideChain()
        }
    }
}
