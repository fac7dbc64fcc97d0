package com.dranenor.telephony

import java.util.Date

/**
 * Every state carries subId, elapsedRealtime and date, so consumers can read them without matching
 * the subtype.
 */
sealed class ImsRegistrationState {
    abstract val subId: Int
    abstract val elapsedRealtime: Long
    abstract val date: Date

    /**
     * IMS transport is registered.  [imsTransportType] indicates whether the registration is over WLAN
     * or WWAN.
     */
    data class Registered(
        override val subId: Int,
        val imsTransportType: Int,
        val imsRegistrationAttributes: ImsRegistrationAttributes? = null,
        override val elapsedRealtime: Long,
        override val date: Date
    ) : ImsRegistrationState()

    /**
     * IMS transport connecting.  [imsTransportType] indicates whether the connection is over WLAN
     * or WWAN.
     */
    data class Registering(
        override val subId: Int,
        val imsTransportType: Int,
        val imsRegistrationAttributes: ImsRegistrationAttributes? = null,
        override val elapsedRealtime: Long,
        override val date: Date
    ) : ImsRegistrationState()

    /**
     * IMS transport is not registered.
     */
    data class Unregistered(
        override val subId: Int,
        val code: Int,
        val extraCode: Int,
        val extraMessage: String?,
        override val elapsedRealtime: Long,
        override val date: Date
    ) : ImsRegistrationState()

    /**
     * Indicates an IMS technology change failed.
     */
    data class TechnologyChangeFailed(
        override val subId: Int,
        val imsTransportType: Int,
        val code: Int,
        val extraCode: Int,
        val extraMessage: String?,
        override val elapsedRealtime: Long,
        override val date: Date
    ) : ImsRegistrationState()

}
