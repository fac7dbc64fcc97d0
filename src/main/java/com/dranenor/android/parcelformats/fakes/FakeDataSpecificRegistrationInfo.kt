/*
 * Sealed root for the per-API fakes below, holding the platform class name they mirror.
 */
package com.dranenor.android.parcelformats.fakes

/**
 * Fake for `android.telephony.DataSpecificRegistrationInfo`.
 *
 */
sealed class FakeDataSpecificRegistrationInfo {
    companion object {
        const val CLASS_NAME = "android.telephony.DataSpecificRegistrationInfo"
    }
}
