package com.dranenor.androidcompat

import android.telephony.ServiceState

/**
 * Told of service-state changes; below API 31 the platform may pass null.
 */
interface ServiceStateListener {
    fun onServiceStateChanged(serviceState: ServiceState?)
}
