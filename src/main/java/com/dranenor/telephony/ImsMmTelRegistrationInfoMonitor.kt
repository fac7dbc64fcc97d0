package com.dranenor.telephony

/**
 * Keeps the latest IMS MMTEL registration info of each subscription and the updates that came after
 * the first one, for reports.
 */
interface ImsMmTelRegistrationInfoMonitor {
    /** Registers a registration callback on each active subscription, where the device allows it. */
    fun initialize()

    /** Releases the callbacks and forgets everything recorded. */
    fun cleanUpListeners()

    fun clearImsRegistrationInfoEventList()

    /** The updates recorded for [subId], oldest first. */
    fun getImsRegistrationInfoEventList(subId: Int): List<ImsRegistrationInfoData>

    /** The latest registration info of [subId], or null before its first callback. */
    fun getImsRegistrationInfoFor(subId: Int): ImsRegistrationInfoData?
}
