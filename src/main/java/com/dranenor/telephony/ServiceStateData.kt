/*
 * Pairs a ServiceState with a default-data-subscription flag and elapsed-realtime and wall-clock
 * timestamps.
 */
package com.dranenor.telephony

import android.telephony.ServiceState
import java.util.Date

data class ServiceStateData (
    val serviceState: ServiceState,
    val defaultDataSubscription: Boolean,
    val elapsedRealtime: Long,
    val date: Date
)
