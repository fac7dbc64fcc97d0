/*
 * Supplies the class loader that loaded NetworkRegistrationInfo, throwing if that loader is null.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.telephony.NetworkRegistrationInfo

internal object V29ClassLoader : (() -> ClassLoader) {
    override fun invoke(): ClassLoader {
        return NetworkRegistrationInfo::class.java.classLoader!!
    }
}
