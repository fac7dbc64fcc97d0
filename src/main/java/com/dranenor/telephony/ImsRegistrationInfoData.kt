package com.dranenor.telephony

import java.util.Date

/**
 * One IMS registration callback for one subscription, as ImsManagerCompat reports it, stamped
 * with the monotonic (elapsedRealTimeMillis) and wall-clock (Date) time it arrived.
 */
sealed class ImsRegistrationInfoData {
    abstract val subId: Int
    abstract val elapsedRealTimeMillis: Long
    abstract val Date: Date

    /** Registered over the transport [imsTransportType] (WLAN or WWAN). */
    data class Registered(
        override val subId: Int,
        val imsTransportType: Int,
        val imsRegistrationAttributes: ImsRegistrationAttributes? = null,
        override val elapsedRealTimeMillis: Long,
        override val Date: Date
    ) : ImsRegistrationInfoData()

    /** Registering over the transport [imsTransportType]. */
    data class Registering(
        override val subId: Int,
        val imsTransportType: Int,
        val imsRegistrationAttributes: ImsRegistrationAttributes? = null,
        override val elapsedRealTimeMillis: Long,
        override val Date: Date
    ) : ImsRegistrationInfoData()

    /** Not registered, with the platform's reason. */
    data class Unregistered(
        override val subId: Int,
        val reasonCode: Int,
        val extraCode: Int,
        val extraMessage: String?,
        override val elapsedRealTimeMillis: Long,
        override val Date: Date
    ) : ImsRegistrationInfoData()

    /** A change to the transport [imsTransportType] failed, with the platform's reason. */
    data class TechnologyChangeFailed(
        override val subId: Int,
        val imsTransportType: Int,
        val reasonCode: Int,
        val extraCode: Int,
        val extraMessage: String?,
        override val elapsedRealTimeMillis: Long,
        override val Date: Date
    ) : ImsRegistrationInfoData()
}
