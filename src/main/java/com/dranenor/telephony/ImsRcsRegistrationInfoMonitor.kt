package com.dranenor.telephony

/**
 * Keeps the latest IMS RCS registration info of each subscription and the updates that came after
 * the first one, for reports.
 */
interface ImsRcsRegistrationInfoMonitor {
    /** Registers a registration callback on each active subscription, where the device allows it. */
    fun initialize()

    /** Releases the callbacks and forgets everything recorded. */
    fun cleanUpListeners()

    fun clearImsRegistrationInfoEventList()

    /** The updates recorded for [subId], oldest first. */
    fun getImsRegistrationInfoEventList(subId: Int): List<ImsRegistrationInfoData>

    /** The latest registration info of [subId], or null before its first callback. */
    fun getImsRegistrationInfoFor(subId: Int): ImsRegistrationInfoData?

    /** The latest registration info of [subId] ([getImsRegistrationInfoFor]), for a report. */
    fun latestState(subId: Int): ImsRegistrationInfoData? = getImsRegistrationInfoFor(subId)

    /** The updates recorded for [subId] and not yet cleared, oldest first. */
    fun eventsFor(subId: Int): List<ImsRegistrationInfoData> = getImsRegistrationInfoEventList(subId)

    /** Forgets the updates recorded for [subId], once a report holds them. */
    fun clearEvents(subId: Int)

    /**
     * Forgets the state held for [subId] and registers its callback anew, so the platform reports
     * its current state again.
     */
    fun clearRegistrationState(subId: Int)

    /** Registers a callback on [subId], which has no state yet, so its state gets recorded. */
    fun startMonitoring(subId: Int) = clearRegistrationState(subId)

    /** Releases the callback registered on [subId]. */
    fun stopMonitoring(subId: Int)
}
