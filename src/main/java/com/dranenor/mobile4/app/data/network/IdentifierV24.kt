package com.dranenor.mobile4.app.data.network

import android.os.Build
import android.telephony.SubscriptionManager
import androidx.annotation.RequiresApi

/**
 * DefaultSubscriptionIdentifier for api levels 24 and up, where the platform names the default data
 * subscription itself.
 */
@RequiresApi(Build.VERSION_CODES.N)
internal class IdentifierV24 : DefaultSubscriptionIdentifier {
    override fun defaultDataSubscriptionId(): Int =
        SubscriptionManager.getDefaultDataSubscriptionId()
}
