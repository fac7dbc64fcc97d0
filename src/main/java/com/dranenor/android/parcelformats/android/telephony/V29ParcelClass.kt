/*
 * Returns the Class object for NetworkRegistrationInfo, exposed as a no-argument function value
 * for callers.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.telephony.NetworkRegistrationInfo

internal object V29ParcelClass : () -> Class<NetworkRegistrationInfo> {
    override fun invoke(): Class<NetworkRegistrationInfo> {
        return NetworkRegistrationInfo::class.java
    }
}
